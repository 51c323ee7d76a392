/*
 * Screen that takes a phone number, hands it to its presenter, and moves on to the activation
 * fragment when the presenter says so. The edit text and the click and focus handlers are bound to
 * the layout by Butter Knife. The presenter and the three behaviours are filled in through the
 * component's injectRegisterPhoneNumberFragment. Both must have happened before any handler runs,
 * since every handler dereferences those fields. The view contract is met by delegating loading
 * and general errors to the behaviours and the invalid-number message to the edit text itself.
 */
package com.dalrifen.supe.ui.auth.registration;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;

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

public class RegisterPhoneNumberFragment extends BaseFragment implements RegisterPhoneNumberView {

    public static final String TAG = RegisterPhoneNumberFragment.class.getSimpleName();

    @BindView(R.id.phone_number) TextInputEditText mPhoneNumberEditText;

    RegisterPhoneNumberPresenter presenter;
    ShowErrorBehaviour errorBehaviour;
    WaitingBehaviour waitingBehaviour;
    KeyboardBehaviour keyboardBehaviour;

    /**
     * The argument bundle is empty but still attached, so getArguments() on this fragment returns
     * a bundle rather than null.
     */
    public static RegisterPhoneNumberFragment newInstance() {
        Bundle args = new Bundle();
        RegisterPhoneNumberFragment fragment = new RegisterPhoneNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(R.string.title_register);
        actionBar.show();
    }

    /**
     * Hides the keyboard first, then passes the raw, untrimmed text; the presenter decides whether
     * it is blank.
     */
    @OnClick(R.id.send_code_button)
    public void onSendCodeClicked() {
        keyboardBehaviour.hideKeyboard();
        presenter.sendActivationCode(mPhoneNumberEditText.getText().toString());
    }

    /**
     * Goes straight to activation without asking the presenter to send anything, so no loading or
     * error is shown on this path.
     */
    @OnClick(R.id.skip_button)
    public void onSkip() {
        openActivationScreen();
    }

    @OnFocusChange(R.id.phone_number)
    public void onFocusChanged(boolean focused) {
        // Only losing focus hides the keyboard; gaining focus leaves it alone.
        if (!focused) {
            keyboardBehaviour.hideKeyboard();
        }
    }

    @Override
    public void showInvalidPhoneNumber() {
        // Shown inline on the field rather than through errorBehaviour, so it stays next to the
        // input until the text changes.
        mPhoneNumberEditText.setError(getString(R.string.auth_failure_code_invalid_phone_number));
    }

    @Override
    public void openActivationScreen() {
        // Called by the presenter after a successful send, and directly by onSkip.
        showFragment(ActivateAccountFragment.newInstance(), ActivateAccountFragment.TAG);
    }

    @Override
    protected void injectDependencies(UIComponent component) {
        component.injectRegisterPhoneNumberFragment(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_register_phone_number;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Null until injection has run, since nothing else assigns the field.
        return presenter;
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
}
