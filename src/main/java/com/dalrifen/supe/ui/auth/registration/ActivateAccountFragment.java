/*
 * Screen where a newly registered user types an activation code, asks for it to be sent again, or
 * skips ahead. Button clicks and text edits go either to the presenter or straight to the main
 * screen. The presenter calls back through the ActivateAccountView methods, which forward loading
 * and error display to injected behaviour objects. The code typed so far lives in mActivationCode,
 * which survives state restoration through its @State marker.
 */
package com.dalrifen.supe.ui.auth.registration;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.dalrifen.supe.R;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import icepick.State;

public class ActivateAccountFragment extends BaseFragment implements ActivateAccountView {

    public static String TAG = ActivateAccountFragment.class.getSimpleName();
    @BindView(R.id.activate_button) Button mActivateButton;
    /**
     * Updated on every keystroke by onActivationTextChanged and read when the activate button is
     * pressed, so the presenter receives the trimmed text.
     */
    @State String mActivationCode;
    ShowErrorBehaviour errorBehaviour;
    WaitingBehaviour waitingBehaviour;
    KeyboardBehaviour keyboardBehaviour;
    ActivateAccountPresenter presenter;

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static ActivateAccountFragment newInstance() {
        Bundle args = new Bundle();
        ActivateAccountFragment fragment = new ActivateAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.activate_button)
    public void onActivate() {
        presenter.activateAccount(mActivationCode);
    }

    @OnClick(R.id.resend_code_button)
    public void onResendCode() {
        presenter.resendActivationCode();
    }

    @OnClick(R.id.skip_button)
    public void onSkip() {
        goToApp();
    }

    @OnTextChanged(R.id.activation_code_input)
    public void onActivationTextChanged(CharSequence sequence) {
        // Trimming first means " 123456 " yields "123456", of length 6, which enables the button,
        // while "12345" leaves it disabled.
        mActivationCode = sequence.toString().trim();
        // Activation is only possible once a six-character code has been entered
        mActivateButton.setEnabled(mActivationCode.length() == 6);
    }

    @OnFocusChange(R.id.activation_code_input)
    public void onFocusChanged(boolean focused) {
        // The keyboard is hidden only on focus loss; gaining focus does nothing here.
        if (!focused) {
            keyboardBehaviour.hideKeyboard();
        }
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
    public void showError(int resId, Object... args) {
        errorBehaviour.showError(resId, args);
    }

    @Override
    public void showError(String error) {
        errorBehaviour.showError(error);
    }

    /**
     * Both this success callback and onSkip end in goToApp, so a skipped activation opens the same
     * main screen as a confirmed one.
     */
    @Override
    public void onActivationSuccess() {
        goToApp();
    }

    private void goToApp() {
        SupeApplication.openMainScreen(getActivity());
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        // Up navigation is turned off, so the action bar offers no way to step back out of this
        // screen.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.show();
    }

    @Override
    protected void injectDependencies(UIComponent component) {
        component.injectActivateAccountFragment(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_activation;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }
}
