/*
 * Loads one user's profile and keeps the profile view in step with follow, unfollow and block
 * jobs. loadUser records the key, starts a fetch and shows any cached user at once. EventBus
 * results then arrive on the main thread and refresh the view through showUser, which reads the
 * relationship state back from UserRepository. The follow, unfollow, block and send-message calls
 * all read the user field, so they expect a user to have been loaded.
 */
package com.dalrifen.supe.ui.userprofile;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.user.BlockUserJob;
import com.dalrifen.supe.repository.user.FollowUserJob;
import com.dalrifen.supe.repository.user.GetUserJob;
import com.dalrifen.supe.repository.user.UnFollowUserJob;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class UserPresenter extends BasePresenter<UserView> {

    private final UserRepository userRepository;
    private final AccountRepository accountRepository;

    /**
     * The key passed to loadUser, used both for the repository lookup and to match GetUserJob
     * events.
     */
    private String userId;
    private User user;

    public UserPresenter(UserView view, EventBus eventBus, UserRepository userRepository, AccountRepository accountRepository) {
        super(view, eventBus);
        this.userRepository = userRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * Example: a cached user is shown straight away while the fetch refreshes it; with nothing
     * cached, the view waits until onGetUserFinished.
     */
    public void loadUser(String userId) {
        this.userId = userId;
        userRepository.fetchUser(userId);

        this.user = userRepository.getUserByUsername(userId);

        if (this.user == null) {
            view.showWaiting();
        } else {
            showUser();
        }
    }

    /**
     * Returns an empty string when there is no account or the account has no user; otherwise the
     * account user's username.
     */
    String getCurrentUsername() {
        Account account = accountRepository.getAccount();
        if (account != null) {
            User accountUser = account.getUser();
            if (accountUser != null) {
                return accountUser.getUsername();
            }
        }
        return "";
    }

    public void sendMessage() {
        view.openSendMessage(user.getUserId());
    }

    public void showUser() {
        view.setUsername(user.getUsername());
        view.setBio(user.getBio());
        showUserImage();
        Asset backgroundAsset = user.getBackgroundAsset();
        if (backgroundAsset != null) {
            view.setBackgroundImage(backgroundAsset.getUrl());
        }

        // Two separate flags: the toggle follows hasActiveRelationship and the send-message button
        // follows isFollowing, so an active relationship with isFollowing false shows a checked
        // toggle and no button.
        boolean hasActiveRelationship = userRepository.hasActiveRelationship(user.getUserId());
        boolean isFollowing = userRepository.isFollowing(user.getUserId());

        if (hasActiveRelationship) {
            view.showFollowing();
        } else {
            view.showNotFollowing();
        }

        if (isFollowing) {
            view.showSendMessageButton();
        } else {
            view.hideSendMessageButton();
        }
    }

    private void showUserImage() {
        // Defaults to an empty string, so the view gets "" rather than nothing when there is no
        // profile asset.
        String userImageUrl = "";
        Asset profileAsset = user.getProfileAsset();
        if (profileAsset != null) {
            userImageUrl = profileAsset.getUrl();
        }
        view.setUserImage(userImageUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings(value = "unused")
    public void onGetUserFinished(GetUserJob.FinishedEvent event) {
        // Only events for this presenter's key are handled; after a failure with a cached user it
        // still re-reads and shows what the repository has, and the error appears only when
        // nothing was ever shown.
        if (userId.equals(event.getUserId())) {
            view.hideWaiting();
            if (!event.getSuccess() && this.user == null) {
                view.showErrorMessage(R.string.error_unexpected);
            } else {
                this.user = userRepository.getUserByUsername(userId);
                showUser();
            }
        }
    }

    public void followUser() {
        userRepository.followUser(this.user.getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings(value = "unused")
    public void onFollowFinished(FollowUserJob.FinishedEvent event) {
        // Matches by user id so events for other profiles are ignored; a failure flips the toggle
        // back, and a success re-runs showUser so the button state comes from the repository.
        if (this.user != null && this.user.getUserId() == event.getUserId()) {
            if (!event.getSuccess()) {
                view.toggleFollowState();
                view.showErrorMessage(R.string.error_unexpected);
            } else {
                showUser();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings(value = "unused")
    public void onUnFollowFinished(UnFollowUserJob.FinishedEvent event) {
        if (this.user != null && this.user.getUserId() == event.getUserId()) {
            if (!event.getSuccess()) {
                view.toggleFollowState();
                view.showErrorMessage(R.string.error_unexpected);
            } else {
                showUser();
            }
        }

    }

    public void unfollowUser() {
        userRepository.unfollowUser(this.user.getUserId());
    }

    public void blockUser() {
        // Waiting is shown here and hidden in onBlockUserFinished on either outcome.
        view.showWaiting();
        userRepository.blockUser(this.user.getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings(value = "unused")
    public void onBlockUserFinished(BlockUserJob.FinishedEvent event) {
        Timber.d("onBlockUserFinished: %s", event.getSuccess());
        view.hideWaiting();
        if (!event.getSuccess()) {
            view.showErrorMessage(R.string.error_unexpected);
        } else {
            view.onUserBlocked();
        }

    }
}
