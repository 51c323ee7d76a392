/*
 * Validates the first registration step and checks whether the email is available. register either
 * reports bad input to the view or starts a repository check. The check's FinishedEvent is
 * delivered on the main thread and decides whether to move on.
 */
package com.dalrifen.supe.ui.auth.registration;

import com.dalrifen.supe.R;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.auth.jobs.VerifyEmailAndUserNameAvailableJob;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.util.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterEmailAndPasswordPresenter extends BasePresenter<RegisterEmailAndPasswordView> {

    private final Validator validator;
    private final AuthenticationRepository repository;

    public RegisterEmailAndPasswordPresenter(RegisterEmailAndPasswordView view, EventBus eventBus,
                                             AuthenticationRepository repository, Validator validator) {
        super(view, eventBus);
        this.repository = repository;
        this.validator = validator;
    }

    public void register(String email, String password) {
        view.clearErrors();

        // Both checks run even after one fails, so an invalid password and an invalid email are
        // reported together; cancel only blocks the repository call.
        boolean cancel = false;

        if (!validator.isValidPassword(password)) {
            view.showInvalidPassword();
            cancel = true;
        }

        if (!validator.isValidEmail(email)) {
            view.showInvalidEmail();
            cancel = true;
        }

        if (!cancel) {
            view.showLoading();
            // Only the email is sent for checking; the second argument is null.
            repository.verifyAvailability(email, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyEmailEvent(VerifyEmailAndUserNameAvailableJob.FinishedEvent event) {
        view.hideLoading();
        // Availability is tested before the success flag, so an available email always opens the
        // username screen. Otherwise, a failed check shows the generic error and a successful one
        // means the email is taken.
        boolean emailAvailable = event.isEmailAvailable();
        if (emailAvailable) {
            view.openUsernameScreen();
        } else if (!event.getSuccess()) {
            view.showError(R.string.error_generic);
        } else {
            view.showEmailTaken();
        }
    }
}
