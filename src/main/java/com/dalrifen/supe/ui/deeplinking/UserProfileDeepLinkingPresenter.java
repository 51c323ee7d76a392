/*
 * Drives a screen that opens a user's profile from a deep link and lets the visitor follow that
 * user. Following by username starts a profile fetch through UserRepository. The fetch result
 * arrives as a GetUserDeepLinkingJob event, which fills the view and stores userId. For a
 * logged-in user with no existing relationship, that event also starts a follow, whose
 * FollowUserJob event then updates the view. Visitors who are not logged in are sent to login,
 * with the username saved in preferences. Event handlers run on the main thread, as the view calls
 * need.
 */
package com.dalrifen.supe.ui.deeplinking;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.user.FollowUserJob;
import com.dalrifen.supe.repository.user.GetUserDeepLinkingJob;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserProfileDeepLinkingPresenter extends BasePresenter<UserProfileDeepLinkingView> {

    private final SupePreferences preferences;
    private final AuthenticationRepository authenticationRepository;
    private final UserRepository userRepository;

    /**
     * Id of the last profile loaded; 0 means none has loaded yet, and follow results for any other
     * id are ignored.
     */
    private long userId = 0;

    public UserProfileDeepLinkingPresenter(
            final UserProfileDeepLinkingView view,
            final EventBus bus,
            final SupePreferences preferences,
            final AuthenticationRepository authenticationRepository,
            final UserRepository userRepository) {
        super(view, bus);
        this.preferences = preferences;
        this.authenticationRepository = authenticationRepository;
        this.userRepository = userRepository;
    }

    public void onFollowClicked(final String username) {
        if (view.isViewReady()) {
            if (isAuthenticated()) {
                view.showFollowConfirmation(username);
            } else {
                view.showSignInForUser(username);
                view.showLoginScreen();
            }
        }

    }

    private boolean isAuthenticated() {
        return authenticationRepository.isLoggedIn();
    }

    public void onFollowWithUsername(final String username) {
        if (view.isViewReady()) {
            view.showWaiting();
            // The fetch result comes back later in onUserRequestedFinished; the view updates below
            // run before it arrives.
            userRepository.fetchUserDeepLinking(username);
            view.showLoading();
            if (isAuthenticated()) {
                view.showFollowedState();
            } else {
                // Kept in preferences until onCancel or onContinue clears it.
                preferences.setDeepLinkingUsername(username);
                view.showLoginScreen();
            }
        }
    }

    private void loadUser() {
        view.showWaiting();
        // Issues the follow request for the loaded user; with no loaded id it shows a not-found
        // error instead.
        if (userId != 0) {
            userRepository.followUser(userId);
        } else {
            view.showError(R.string.error_user_not_found);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowFinished(final FollowUserJob.FinishedEvent event) {
        // Waiting is hidden for every follow result, but the view only changes when the event's id
        // matches userId.
        view.hideWaiting();

        if (userId == event.getUserId()) {
            view.showProfile();
            if (!event.getSuccess()) {
                view.showError(R.string.generic_error);
            } else {
                view.showFollowedState();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRequestedFinished(final GetUserDeepLinkingJob.FinishedEvent event) {
        if (view.isViewReady()) {
            view.hideWaiting();

            if (!event.getSuccess()) {
                view.showError(R.string.generic_error);
                view.hideProfile();
            } else {
                final UserProfileDeepLinkingViewModel viewModel = event.getViewModel();
                this.userId = viewModel.getId();
                view.showBio(viewModel.getBio());
                view.showSubscribersCount(String.valueOf(viewModel.getSubscribersCount()));
                view.showSubscriptionsCount(String.valueOf(viewModel.getSubscriptionsCount()));
                view.showProfileImage(viewModel.getProfileAssetFilename());

                // A logged-in visitor with no existing relationship to this user follows them
                // automatically; everyone else just sees the profile.
                if (isAuthenticated() && !userRepository.hasActiveRelationship(userId)) {
                    loadUser();
                } else {
                    view.showProfile();
                }
            }
        }
    }

    public void onCancel() {
        preferences.clearDeepLinking();
        view.hideProfile();
        view.showProfileError();
    }

    public void onContinue() {
        preferences.clearDeepLinking();
        view.hideProfile();

        if (!authenticationRepository.isLoggedIn()) {
            view.showLoginPrompt();
        } else {
            view.showFollowPrompt();
        }
    }

    /**
     * Unlike onCancel and onContinue, this keeps the saved deep-link data.
     */
    public void onError() {
        view.hideProfile();
        view.showLoginPrompt();
    }
}
