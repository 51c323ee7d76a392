/*
 * Login screen that acts as the view for LoginPresenter. On the sign-in button or a keyboard
 * action it reads the email and password fields and passes them to the presenter; it also requests
 * a password reset for the typed email and opens registration. The presenter calls back through
 * LoginView methods to flag field errors, toggle progress and open the main screen, and these
 * methods delegate to injected behaviour objects. The presenter and behaviour fields are filled
 * through inject, and the text fields through view binding.
 */
package com.dalrifen.supe.ui.auth.login;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.dalrifen.supe.R;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.auth.registration.RegisterEmailAndPasswordFragment;
import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.util.EditTextUtil;

public class LoginFragment extends BaseFragment implements LoginView {

    /**
     * Package-private so the members injector can assign them; they are null until inject has run.
     */
    LoginPresenter presenter;
    WaitingBehaviour waitingBehaviour;
    ShowErrorBehaviour showErrorBehaviour;
    KeyboardBehaviour keyboardBehaviour;

    /**
     * Set by the view binder and cleared again when the bindings are unbound.
     */
    @BindView(R.id.email) TextInputEditText mEmailView;
    @BindView(R.id.password) TextInputEditText mPasswordView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        // Hides the action bar while the login form is shown.
        actionBar.hide();
    }

    @OnClick(R.id.sign_in_button)
    public void onSignInClicked(){
        signIn();
    }

    @OnEditorAction(R.id.password)
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The action id set for the password field, or IME_NULL (sent for the Enter key), triggers
        // sign-in; returning true consumes the action, and other actions fall through.
        if (actionId == R.id.login || actionId == EditorInfo.IME_NULL) {
            signIn();
            return true;
        }
        return false;
    }

    @OnClick(R.id.register_button)
    public void onRegisterClicked(){
        // The tag "register_part_1" is passed so the registration fragment can be identified
        // later.
        showFragment(new RegisterEmailAndPasswordFragment(), "register_part_1");
    }

    @OnClick(R.id.forgot_password_button)
    public void onForgotPasswordClicked(){
        // Sends whatever the email field holds; the presenter validates it and shows the email
        // error if it is invalid.
        presenter.resetPassword(mEmailView.getText().toString());
    }

    @OnFocusChange({ R.id.email, R.id.password})
    public void onFocusChanged(View view, boolean hasFocus) {
        // The keyboard is hidden only when either field loses focus; gaining focus does nothing.
        if (!hasFocus) {
            keyboardBehaviour.hideKeyboard();
        }
    }

    private void signIn() {
        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();

        // The presenter validates both values before any request is made.
        presenter.login(email, password);
    }

    @Override
    public void showEmailError() {
        String errorString = getString(R.string.error_invalid_email);
        // EditTextUtil receives the application context from the getContext override below.
        EditTextUtil.showError(mEmailView, errorString, getContext());
    }

    @Override
    public void showPasswordError() {
        String errorString = getString(R.string.error_invalid_password);
        EditTextUtil.showError(mPasswordView, errorString, getContext());
    }

    @Override
    public void clearErrors() {
        // Passing null removes any error indicator from both fields.
        mEmailView.setError(null);
        mPasswordView.setError(null);

    }

    @Override
    public void openMainScreen() {
        SupeApplication.startMainActivity(getActivity());
    }

    @Override
    public void showError(int errorResource, Object... args) {
        showErrorBehaviour.showError(errorResource, args);
    }

    @Override
    public void showErrorMessage(String message) {
        showErrorBehaviour.showErrorMessage(message);
    }

    @Override
    protected void inject(UIComponent uiComponent) {
        uiComponent.injectLoginFragment(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showProgress() {
        waitingBehaviour.showProgress();
    }

    @Override
    public void hideProgress() {
        waitingBehaviour.hideProgress();
    }

    @Override
    public Context getContext() {
        // Returns the activity's application context instead of the activity; getActivity must be
        // non-null, so this only works while the fragment is attached.
        return getActivity().getApplicationContext();
    }
}
