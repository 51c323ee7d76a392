/*
 * Presenter for the phone-number step. It rejects a blank number at once; otherwise it shows
 * loading and asks the repository to resend the activation code. It then reacts to the job's
 * finished event from the EventBus by either moving on or showing a generic error.
 */
package com.dalrifen.supe.ui.auth.registration;

import com.dalrifen.supe.R;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.auth.jobs.ResendActivationCodeJob;
import com.dalrifen.supe.ui.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone-number step of the registration, after the account is created: asks for the activation code
 * to be sent, then hands on to the activation screen.
 */
public class RegisterPhoneNumberPresenter extends BasePresenter<RegisterPhoneNumberView> {

    private final AuthenticationRepository repository;

    public RegisterPhoneNumberPresenter(RegisterPhoneNumberView view, EventBus eventBus, AuthenticationRepository repository) {
        super(view, eventBus);
        this.repository = repository;
    }

    public void sendActivationCode(String phoneNumber) {
        // Null, empty or whitespace-only input such as "  " stops here, without showing loading or
        // calling the repository.
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            view.showInvalidPhoneNumber();
            return;
        }

        // Loading stays visible until onSendCodeFinished hides it, whatever the outcome.
        view.showLoading();
        repository.resendActivationCode();
    }

    /**
     * Delivered on the main thread, so the view can be touched directly; loading is hidden first
     * so it never outlives the job in either branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendCodeFinished(ResendActivationCodeJob.FinishedEvent event) {
        view.hideLoading();
        if (event.getSuccess()) {
            view.openActivationScreen();
        } else {
            view.showError(R.string.error_generic);
        }
    }
}
