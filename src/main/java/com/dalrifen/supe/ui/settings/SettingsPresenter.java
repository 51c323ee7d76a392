/*
 * Connects the settings screen to the account, authentication, messaging and config repositories.
 * loadAccount shows any cached account at once and then asks the repository to refresh. Results of
 * refresh, patch and delete jobs come back later as EventBus events, handled on the main thread,
 * and the view is redrawn from the repository's stored account. Account deletion takes two steps:
 * requestAccountDeletion shows a waiting indicator and requests an auth token, and the
 * DeleteAccountJob result event hides it and either shows a generic error or clears the token and
 * returns to login.
 */
package com.dalrifen.supe.ui.settings;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.account.DeleteAccountJob;
import com.dalrifen.supe.repository.account.GetAccountJob;
import com.dalrifen.supe.repository.account.PatchAccountPropertyJob;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.ui.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    private final AccountRepository accountRepository;
    private final AuthenticationRepository authenticationRepository;
    private final MessagingRepository messagingRepository;
    private final ConfigRepository configRepository;

    public SettingsPresenter(SettingsView view, EventBus eventBus, AccountRepository accountRepository, AuthenticationRepository repository, MessagingRepository messagingRepository, ConfigRepository configRepository) {
        super(view, eventBus);
        this.accountRepository = accountRepository;
        authenticationRepository = repository;
        this.messagingRepository = messagingRepository;
        this.configRepository = configRepository;
    }

    public void loadAccount() {
        Account account = accountRepository.getAccount();

        // The cached account can be null before the first fetch, so the view is drawn here only
        // when one exists; the refresh below runs either way and its result arrives through
        // onGetAccountFinished.
        if (account != null) {
            view.showAccount(account);
        }
        accountRepository.refreshAccount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAccountFinished(GetAccountJob.FinishedEvent finishedEvent) {
        // The waiting indicator is hidden on both outcomes; on success the account is reread from
        // the repository rather than taken from the event.
        view.hideWaiting();
        if (!finishedEvent.getSuccess()) {
            view.showError(R.string.error_generic);
        } else {
            view.showAccount(accountRepository.getAccount());
        }
    }

    public void logout() {
        authenticationRepository.logout();
        view.navigateToLogin();
    }

    public void setEmailEnabled(boolean checked) {
        accountRepository.setVisibility(checked);
    }

    public void setPushEnabled(boolean checked) {
        accountRepository.setPushNotification(checked);
    }

    public void setPreference(int type) {
        accountRepository.setReplyCost(type);
    }

    public void requestAccountDeletion() {
        view.showWaiting();

        // The waiting indicator stays visible until onDeleteUser hides it when a DeleteAccountJob
        // finishes.
        authenticationRepository.requestAuthToken();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUser(final DeleteAccountJob.FinishedEvent event) {
        view.hideWaiting();

        if (!event.getSuccess()) {
            view.showError(R.string.error_generic);
        } else {
            // The token is cleared and login opened only on success; on failure the user stays on
            // this screen with an error.
            authenticationRepository.clearAuthToken();
            view.navigateToLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountPatched(final PatchAccountPropertyJob.FinishedEvent event) {
        view.hideWaiting();
        if (!event.getSuccess()) {
            view.showError(R.string.error_generic);
        } else {
            view.showAccount(accountRepository.getAccount());
        }
    }

    public void unsubscribeMessaging() {
        messagingRepository.clearAll();
    }

    public void showConfig() {
        view.showMessage(configRepository.getConfigMessage());
    }

    public String getAuthToken() {
        return authenticationRepository.getTokenPrefix();
    }
}
