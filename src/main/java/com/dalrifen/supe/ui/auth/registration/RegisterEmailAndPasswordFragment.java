/*
 * First registration step, where the user types an email and password. Pressing next hands both to
 * the presenter for validation and an availability check. The presenter answers through the
 * RegisterEmailAndPasswordView methods, which show errors and loading through injected behaviours
 * or move on to the username and gender step. email and password are stored on the fragment at the
 * click so that the later screen change can carry them forward.
 */
package com.dalrifen.supe.ui.auth.registration;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public class RegisterEmailAndPasswordFragment extends BaseFragment implements RegisterEmailAndPasswordView {

    /**
     * Set only in onNextClicked and read in openUsernameScreen, so they hold the values submitted
     * with the most recent press of next.
     */
    String email;
    String password;

    @BindView(R.id.password) TextInputEditText mPasswordEditText;
    @BindView(R.id.email_address) TextInputEditText mEmailEditText;
    @BindView(R.id.next_button) Button mNextButton;

    RegisterEmailAndPasswordPresenter presenter;
    WaitingBehaviour waitingBehaviour;
    KeyboardBehaviour keyboardBehaviour;
    ShowErrorBehaviour errorBehaviour;

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(R.string.title_register);
        actionBar.show();
    }

    @OnClick(R.id.terms_view_button)
    public void onTermsViewRequest() {
        // The target address comes from a string resource and is handed to the system as an
        // ACTION_VIEW intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getString(R.string.terms_and_conditions_url)));
        startActivity(intent);
    }

    @OnClick(R.id.next_button)
    public void onNextClicked() {
        // Neither value is trimmed here, so surrounding spaces reach the validator unchanged.
        email = mEmailEditText.getText().toString();
        password = mPasswordEditText.getText().toString();
        presenter.register(email, password);
    }

    @OnFocusChange({R.id.email_address, R.id.password})
    public void onFocusChanged(boolean focused) {
        if (!focused) {
            keyboardBehaviour.hideKeyboard();
        }
    }

    @Override
    protected void injectDependencies(UIComponent component) {
        component.injectRegisterEmailAndPasswordFragment(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_register_email_and_password;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void clearErrors() {
        // Clears any inline error shown on either text field.
        mEmailEditText.setError(null);
        mPasswordEditText.setError(null);
    }

    @Override
    public void showInvalidEmail() {
        // The message is resolved from a resource here and passed on as a plain string.
        errorBehaviour.showError(getString(R.string.error_invalid_email));
    }

    @Override
    public void showInvalidPassword() {
        errorBehaviour.showError(getString(R.string.error_invalid_password));
    }

    @Override
    public void showLoading() {
        waitingBehaviour.showLoading();
    }

    @Override
    public void hideLoading() {
        waitingBehaviour.hideLoading();
    }

    @Override
    public void openUsernameScreen() {
        // Uses the email and password captured at the last next click, so this must follow
        // onNextClicked.
        showFragment(RegisterUsernameAndGenderFragment.newInstance(email, password), RegisterUsernameAndGenderFragment.TAG);
    }

    @Override
    public void showEmailTaken() {
        errorBehaviour.showError(getString(R.string.error_email_taken));
    }

    @Override
    public void showError(int resId, Object... args) {
        errorBehaviour.showError(resId, args);
    }

    @Override
    public void showError(String error) {
        errorBehaviour.showError(error);
    }
}
