/*
 * The settings screen: it loads the account into its two switches and reply-cost field, and sends
 * each change or button press to SettingsPresenter. The presenter answers through showAccount,
 * navigateToLogin, showMessage and the error and waiting names, and errors and waiting go to
 * injected behaviours. Buttons open the transaction history and about screens, log out, or ask for
 * account deletion.
 */
package com.dalrifen.supe.ui.settings;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.auth.AuthActivity;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.settings.about.AboutFragment;
import com.dalrifen.supe.ui.settings.transaction.TransactionHistoryFragment;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements SettingsView {

    public static final String TAG = SettingsFragment.class.getCanonicalName();

    @BindView(R.id.push_notifications_switch) SwitchCompat mPushSwitch;
    @BindView(R.id.private_profile_switch) SwitchCompat mPrivateSwitch;
    @BindView(R.id.reply_cost_input) EditText mReplyCostInput;

    @Inject SettingsPresenter presenter;
    @Inject ShowErrorBehaviour errorBehaviour;
    @Inject WaitingBehaviour waitingBehaviour;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The account is loaded once the activity is created, when the bound views exist for
        // showAccount to fill.
        presenter.loadAccount();
    }

    @OnClick(R.id.push_notifications_switch)
    public void onPushClicked() {
        // The switch has already toggled when the click arrives, so its new state is sent.
        presenter.setPushEnabled(mPushSwitch.isChecked());
    }

    @OnClick(R.id.private_profile_switch)
    public void onPrivateClicked() {
        presenter.setEmailEnabled(mPrivateSwitch.isChecked());
    }

    @OnClick(R.id.save_reply_cost_button)
    public void onSaveReplyCostClicked() {
        String replyCost = mReplyCostInput.getText().toString();
        // Empty input saves nothing. Example: "12" sends 12 and "-5" sends -5, while "abc" or a
        // value past the int range such as "3000000000" throws NumberFormatException and is
        // dropped without a message.
        if (!TextUtils.isEmpty(replyCost)) {
            try {
                presenter.setPreference(Integer.parseInt(replyCost));
            } catch (NumberFormatException e) {
                // input is not a valid reply cost; nothing is saved
            }
        }
    }

    @OnClick(R.id.transaction_history_button)
    public void onTransactionHistoryClicked() {
        showFragment(TransactionHistoryFragment.newInstance(), TransactionHistoryFragment.TAG);
    }

    @OnClick(R.id.about_button)
    public void onAboutClicked() {
        // The about screen is handed the presenter's auth token.
        showFragment(AboutFragment.newInstance(presenter.getAuthToken()), AboutFragment.CANONICAL_NAME);
    }

    @OnClick(R.id.logout_button)
    public void onLogoutClicked() {
        presenter.logout();
    }

    @OnClick(R.id.delete_account_button)
    public void onDeleteAccountClicked() {
        presenter.requestAccountDeletion();
    }

    @OnClick(R.id.show_config_button)
    public void onShowConfigClicked() {
        presenter.showConfig();
    }

    @OnClick(R.id.clear_data_button)
    public void onClearDataClicked() {
        presenter.unsubscribeMessaging();
    }

    @Override
    public void showAccount(Account account) {
        mPushSwitch.setChecked(account.isVerified());
        mPrivateSwitch.setChecked(account.isActive());
        mReplyCostInput.setText(String.valueOf(account.getLifetimeTotal()));
    }

    @Override
    public void navigateToLogin() {
        startActivity(AuthActivity.newIntent(getActivity(), false));
        // Finishing the activity keeps the back button from returning to this screen.
        getActivity().finish();
    }

    @Override
    public void showMessage(int message) {
        // Shows a short toast of the given string resource.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(R.string.action_settings);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.show();
    }

    @Override
    protected void injectComponent(UIComponent component) {
        component.injectSettingsFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showErrorRes(int messageResId, Object... formatArgs) {
        // Forwards to the injected behaviour under the same name, as the next override does for
        // text errors.
        errorBehaviour.showErrorRes(messageResId, formatArgs);
    }

    @Override
    public void showErrorMessage(String message) {
        errorBehaviour.showErrorMessage(message);
    }

    @Override
    public void showWaiting() {
        // Waiting is shown and hidden by the injected behaviour.
        waitingBehaviour.showWaiting();
    }

    @Override
    public void hideWaiting() {
        waitingBehaviour.hideWaiting();
    }
}
