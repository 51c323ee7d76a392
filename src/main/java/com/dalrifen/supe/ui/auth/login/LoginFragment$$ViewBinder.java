/*
 * Binds LoginFragment's views and listeners to a view hierarchy. bind looks up each required view
 * by id through the Finder, stores the email and password fields on the target, and attaches
 * focus, editor-action and click listeners that forward to the fragment's handlers. Every bound
 * view is also recorded in an InnerUnbinder. Calling unbind on the returned object detaches those
 * listeners and clears the two fields, and a second call throws.
 */
package com.dalrifen.supe.ui.auth.login;

import android.support.design.widget.TextInputEditText;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

/**
 * <p>
 * WARNING: This class is generated automatically. Modify {@link LoginFragment}, and regenerate
 * the code.
 *
 */
public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
      View view;
      // findRequiredView fails if the id is absent; the description string names the field and
      // method that need the view, for the error message.
      view = finder.findRequiredView(source, R.id.email, "field 'mEmailView' and method 'onFocusChanged'");
    target.mEmailView = (TextInputEditText) finder.castView(view, R.id.email, "field 'mEmailView'");
    inner.emailView = view;
      ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
      // The password field gets two listeners, one for editor actions and one for focus changes,
      // and both are removed in unbindViews.
      view = finder.findRequiredView(source, R.id.password, "field 'mPasswordView', method 'onEditorAction', and method 'onFocusChanged'");
    target.mPasswordView = (TextInputEditText) finder.castView(view, R.id.password, "field 'mPasswordView'");
    inner.passwordView = view;
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's return value is passed back to the framework, so true consumes the editor
        // action.
        return target.onEditorAction(p0, p1, p2);
      }
    });
      ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
      view = finder.findRequiredView(source, R.id.sign_in_button, "method 'onSignInClicked'");
    inner.signInButton = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not call onSignInClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignInClicked();
      }
    });
      view = finder.findRequiredView(source, R.id.register_button, "method 'onRegisterClicked'");
    inner.registerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
      view = finder.findRequiredView(source, R.id.forgot_password_button, "method 'onForgotPasswordClicked'");
    inner.forgotPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    return inner;
  }
  
  /**
   * Protected hook so that a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and every view that received a listener, so unbind can undo exactly what bind
   * set up.
   */
  protected static class InnerUnbinder<T extends LoginFragment> implements Unbinder {
    @SuppressWarnings("unused")
    private T target;
    View emailView;
    View passwordView;
    View signInButton;
    View registerButton;
    View forgotPasswordButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");          
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      emailView.setOnFocusChangeListener(null);
      target.mEmailView = null;
      ((TextView) passwordView).setOnEditorActionListener(null);
      passwordView.setOnFocusChangeListener(null);
      target.mPasswordView = null;
      signInButton.setOnClickListener(null);
      registerButton.setOnClickListener(null);
      forgotPasswordButton.setOnClickListener(null);
    }
  }
}
