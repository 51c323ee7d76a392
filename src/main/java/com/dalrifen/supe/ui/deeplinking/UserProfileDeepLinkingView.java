/*
 * Screen operations that the deep-linking presenter calls, on top of the shared error and waiting
 * behaviours.
 */
package com.dalrifen.supe.ui.deeplinking;

import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface UserProfileDeepLinkingView extends IView, ShowErrorBehaviour, WaitingBehaviour {
    /**
     * The presenter checks this before acting on clicks and fetch results, and skips them when it
     * is false.
     */
    boolean isViewReady();

    void showProfile();

    void showProfileImage(String profileAssetFilename);

    void showSubscribersCount(String subscribersCount);

    void showSubscriptionsCount(String subscriptionsCount);

    void showBio(String bio);

    void showFollowedState();

    void showLoading();

    void showLoginScreen();

    void showFollowConfirmation(String username);

    void hideProfile();

    void showProfileError();

    void showLoginPrompt();

    void showSignInForUser(String username);

    void showFollowPrompt();
}
