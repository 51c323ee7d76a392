/*
 * Handles the username step of registration: it validates a username locally, asks the
 * authentication repository whether it is free, and later registers the user. Repository answers
 * come back as EventBus events delivered on the main thread, where the loading indicator started
 * by each request is hidden and the outcome is mapped to a view call.
 */
package com.dalrifen.supe.ui.auth.registration;

import com.dalrifen.supe.R;
import com.dalrifen.supe.repository.auth.AuthEventFactory;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.auth.jobs.VerifyEmailAndUserNameAvailableJob;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.util.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterUsernameAndGenderPresenter extends BasePresenter<RegisterUsernameAndGenderView> {

  private final AuthenticationRepository authenticationRepository;
  private final Validator validator;

  public RegisterUsernameAndGenderPresenter(RegisterUsernameAndGenderView view, EventBus eventBus,
                                            AuthenticationRepository authenticationRepository,
                                            Validator validator) {
    super(view, eventBus);
    this.authenticationRepository = authenticationRepository;
    this.validator = validator;
  }

  /**
   * An invalid username stops here, without showing loading or contacting the repository.
   */
  public void verifyUsername(String username) {
    if (!validator.isValidUsername(username)) {
      view.showInvalidUsername();
      return;
    }

    view.showLoading();
    // Only the username is checked; the email argument is passed as null. The answer is handled in
    // onVerifyEmailEvent.
    authenticationRepository.verifyAvailability(null, username);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onVerifyEmailEvent(VerifyEmailAndUserNameAvailableJob.FinishedEvent event) {
    view.hideLoading();
    // Checks run in order: a taken email on a successful check, then any failure, then a taken
    // username; a success with both available only hides loading.
    if (event.getSuccess() && !event.isEmailAvailable()) {
      view.showEmailTaken();
    } else if (!event.getSuccess()) {
      view.showError(R.string.error_occurred);
    } else if (!event.isUsernameAvailable()) {
      view.showUsernameTaken();
    }
  }

  public void registerUser(String email, String password, String username, String countryCode, String gender) {
    view.showLoading();
    authenticationRepository.register(email, password, username, countryCode, gender);
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAuthFinished(AuthEventFactory.AuthFinishedEvent event) {
    view.hideLoading();
    if (event.getSuccess()) {
      view.onRegistrationComplete();
    } else {
      // The failure reason's code is handed to the view's showError.
      view.showError(event.getFailReason().getCode());
    }
  }

}
