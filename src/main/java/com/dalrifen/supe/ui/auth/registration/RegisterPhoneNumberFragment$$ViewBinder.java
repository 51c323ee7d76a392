/*
 * Binds RegisterPhoneNumberFragment's phone field and two buttons. The field is stored on the
 * fragment and its focus changes are forwarded. Send-code and skip clicks go through debounced
 * listeners. Every bound view is kept on the unbinder so that unbind can remove each listener and
 * clear the field.
 */
package com.dalrifen.supe.ui.auth.registration;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class RegisterPhoneNumberFragment$$ViewBinder<T extends RegisterPhoneNumberFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the focus listener, so a missing id produces an error
    // naming both.
    view = (View) finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumberEditText' and method 'onFocusChanged'");
    target.mPhoneNumberEditText = (TextInputEditText) finder.castView(view, R.id.phone_number, "field 'mPhoneNumberEditText'");
    unbinder.phoneNumberFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        // Only the new focus state is passed on: true when the field gains focus, false when it
        // loses it.
        target.onFocusChanged(p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.send_code_button, "method 'onSendCodeClicked'");
    unbinder.sendCodeButtonView = view;
    // Debounced so a quick double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendCodeClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.skip_button, "method 'onSkip'");
    unbinder.skipButtonView = view;
    // Skip is debounced the same way, so a repeated tap calls onSkip only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSkip();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterPhoneNumberFragment> implements Unbinder {
    private T target;

    View phoneNumberFocusView;
    View sendCodeButtonView;
    View skipButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes all three listeners so none of the anonymous classes keeps a reference to the
     * fragment, then clears the field.
     */
    protected void unbindViews(T target) {
      phoneNumberFocusView.setOnFocusChangeListener(null);
      target.mPhoneNumberEditText = null;
      sendCodeButtonView.setOnClickListener(null);
      skipButtonView.setOnClickListener(null);
    }
  }
}
