/*
 * Drives the login screen. login and resetPassword validate their input and hand the work to
 * AuthenticationRepository, whose results come back as EventBus events handled on the main thread.
 * A successful login triggers an account refresh, and only a successful account result fetches
 * both publisher lists and opens the main screen. Progress shown at the start stays visible until
 * a login failure or the account result arrives.
 */
package com.dalrifen.supe.ui.auth.login;

import com.dalrifen.supe.R;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.account.GetAccountJob;
import com.dalrifen.supe.repository.auth.AuthEventFactory;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.auth.jobs.ResetPasswordJob;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.util.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter<LoginView> {

    private final AuthenticationRepository authenticationRepository;
    private final AccountRepository accountRepository;
    private final MessagingRepository messagingRepository;
    private final Validator validator;

    private String email;

    public LoginPresenter(LoginView viewDelegate, EventBus eventBus, AuthenticationRepository authenticationRepository,
                          AccountRepository accountRepository, MessagingRepository messagingRepository, Validator validator) {
        super(viewDelegate, eventBus);
        this.authenticationRepository = authenticationRepository;
        this.accountRepository = accountRepository;
        this.messagingRepository = messagingRepository;
        this.validator = validator;
    }

    public void login(String email, String password) {
        view.clearErrors();
        this.email = email;

        // Both checks always run, so an invalid email and an invalid password show two errors at
        // once, and no request is sent.
        boolean cancel = false;
        // Check for a valid password.
        if (!validator.isValidPassword(password)) {
            view.showPasswordError();
            cancel = true;
        }

        // Check for a valid email address.
        if (!validator.isValidEmail(email)) {
            view.showEmailError();
            cancel = true;
        }

        if(!cancel) {
            // Progress is shown before the request and hidden later in handleAuthFailure or
            // onRequestAccountFinished.
            view.showProgress();
            authenticationRepository.logIn(email, password);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so view calls can be made even if the
     * event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinished(AuthEventFactory.AuthFinishedEvent event){
        if(event.getSuccess()){
            // Progress stays visible here; it is hidden when the account refresh reports back.
            accountRepository.refreshAccount();
        } else {
            handleAuthFailure(event);
        }
    }

    private void handleAuthFailure(AuthEventFactory.AuthFinishedEvent event) {
        view.hideProgress();
        // The failure reason's code is shown directly as the error message text.
        view.showErrorMessage(event.getFailReason().getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestAccountFinished(GetAccountJob.FinishedEvent event){
        // hideProgress runs for both outcomes, so a failed account fetch only hides the spinner
        // and shows no message.
        if(event.getSuccess()){
            messagingRepository.fetchDirectPublishers(true);
            messagingRepository.fetchBroadcastPublishers(true);
            view.openMainScreen();
        }
        view.hideProgress();
    }

    /**
     * Only the email is validated; an invalid one shows the email error and no request is sent.
     */
    public void resetPassword(String email){
        view.clearErrors();

        if (!validator.isValidEmail(email)) {
            view.showEmailError();
        } else {
            view.showProgress();
            authenticationRepository.resetPassword(email);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPasswordFinished(ResetPasswordJob.FinishedEvent event) {
        // Progress is hidden first, then either outcome is reported through showError with the
        // email as the format argument.
        view.hideProgress();
        if (event.getSuccess()) {
            view.showError(R.string.chat_get_started_reset_password_success, event.getEmail());
        } else {
            view.showError(R.string.chat_get_started_reset_password_failure, event.getEmail());
        }
    }
}
