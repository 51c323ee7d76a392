/*
 * Wires the activation fragment to its layout. It looks up the activate, resend and skip buttons
 * and the code input, stores the activate button into the fragment, and routes clicks, focus
 * changes and text edits to the fragment's handlers. Each looked-up view is also kept in the
 * returned unbinder, so that unbind can later detach the same listeners and drop the field
 * reference.
 */
package com.dalrifen.supe.ui.auth.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class ActivateAccountFragment$$ViewBinder<T extends ActivateAccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // each of these four ids must exist there.
    view = (View) finder.findRequiredView(source, R.id.activate_button, "field 'mActivateButton' and method 'onActivate'");
    target.mActivateButton = (Button) finder.castView(view, R.id.activate_button, "field 'mActivateButton'");
    unbinder.activateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActivate();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.resend_code_button, "method 'onResendCode'");
    unbinder.resendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onResendCode();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.skip_button, "method 'onSkip'");
    unbinder.skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSkip();
      }
    });
    // This one view carries two listeners, for focus and for text, so it is looked up once and
    // cast to TextView for the text watcher.
    view = (View) finder.findRequiredView(source, R.id.activation_code_input, "method 'onFocusChanged' and method 'onActivationTextChanged'");
    unbinder.codeInputView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      // Only onTextChanged forwards anything, passing the full current text; the before and after
      // callbacks are left empty.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onActivationTextChanged(p0);
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActivateAccountFragment> implements Unbinder {
    private T target;

    View activateButtonView;
    View resendButtonView;
    View skipButtonView;
    View codeInputView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind may run once per binding; a second call finds target null and throws rather than
     * touching the views again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Only mActivateButton was assigned into the fragment during bind, so it is the only field
     * cleared here; the other three views only lose their listeners.
     */
    protected void unbindViews(T target) {
      activateButtonView.setOnClickListener(null);
      target.mActivateButton = null;
      resendButtonView.setOnClickListener(null);
      skipButtonView.setOnClickListener(null);
      codeInputView.setOnFocusChangeListener(null);
      ((TextView) codeInputView).addTextChangedListener(null);
    }
  }
}
