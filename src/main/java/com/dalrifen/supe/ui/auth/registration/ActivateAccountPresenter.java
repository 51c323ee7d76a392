/*
 * Drives account activation. It starts repository work to activate the account or resend the code,
 * and when the matching FinishedEvent arrives on the event bus it translates the outcome into view
 * calls. Both handlers run on the main thread because of ThreadMode.MAIN, so they can touch the
 * view directly.
 */
package com.dalrifen.supe.ui.auth.registration;

import com.dalrifen.supe.R;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.auth.jobs.ActivateAccountJob;
import com.dalrifen.supe.repository.auth.jobs.ResendActivationCodeJob;
import com.dalrifen.supe.ui.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivateAccountPresenter extends BasePresenter<ActivateAccountView> {

    private final AuthenticationRepository repository;

    public ActivateAccountPresenter(ActivateAccountView view, EventBus eventBus, AuthenticationRepository repository) {
        super(view, eventBus);
        this.repository = repository;
    }

    public void activateAccount(String activationCode) {
        // The loading shown here is closed only in onActivationFinished, so every activation
        // request relies on a finished event arriving.
        view.showLoading();
        repository.activateAccount(activationCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivationFinished(ActivateAccountJob.FinishedEvent event) {
        view.hideLoading();
        if (event.getSuccess()) {
            view.onActivationSuccess();
        } else {
            view.showError(R.string.activate_account_error);
        }
    }

    public void resendActivationCode() {
        repository.resendActivationCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResendFinished(ResendActivationCodeJob.FinishedEvent event) {
        // Resend results are reported through showError in both cases, as a success message or a
        // generic error, and no loading indicator is involved.
        if (event.getSuccess()) {
            view.showError(R.string.resend_activation_code_success);
        } else {
            view.showError(R.string.error_generic);
        }
    }
}
