/*
 * Connects the email and password registration fragment to its layout. It fills the two text-field
 * references and the next button, and sends focus changes, next clicks and terms clicks to the
 * fragment. The views are recorded in the returned unbinder, whose unbind detaches every listener
 * and nulls the three fragment fields, and which may be called only once per binding.
 */
package com.dalrifen.supe.ui.auth.registration;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class RegisterEmailAndPasswordFragment$$ViewBinder<T extends RegisterEmailAndPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Password and email share one focus handler, so losing focus in either field hides the
    // keyboard the same way.
    view = (View) finder.findRequiredView(source, R.id.password, "field 'mPasswordEditText' and method 'onFocusChanged'");
    target.mPasswordEditText = (TextInputEditText) finder.castView(view, R.id.password, "field 'mPasswordEditText'");
    unbinder.passwordFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.email_address, "field 'mEmailEditText' and method 'onFocusChanged'");
    target.mEmailEditText = (TextInputEditText) finder.castView(view, R.id.email_address, "field 'mEmailEditText'");
    unbinder.emailFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p1);
      }
    });
    // The next button is both stored in the fragment and wired to a click handler, which is why
    // its description names a field and a method.
    view = (View) finder.findRequiredView(source, R.id.next_button, "field 'mNextButton' and method 'onNextClicked'");
    target.mNextButton = (Button) finder.castView(view, R.id.next_button, "field 'mNextButton'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // The terms button is never kept in a fragment field; only its listener is set here and
    // cleared later.
    view = (View) finder.findRequiredView(source, R.id.terms_view_button, "method 'onTermsViewRequest'");
    unbinder.termsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTermsViewRequest();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterEmailAndPasswordFragment> implements Unbinder {
    private T target;

    View passwordFocusView;
    View emailFocusView;
    View nextButtonView;
    View termsButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat unbind throws because target was set to null by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Views are cleared in the order they were bound: each listener first, then the matching
     * field.
     */
    protected void unbindViews(T target) {
      passwordFocusView.setOnFocusChangeListener(null);
      target.mPasswordEditText = null;
      emailFocusView.setOnFocusChangeListener(null);
      target.mEmailEditText = null;
      nextButtonView.setOnClickListener(null);
      target.mNextButton = null;
      termsButtonView.setOnClickListener(null);
    }
  }
}
