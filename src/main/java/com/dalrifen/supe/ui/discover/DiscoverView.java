/*
 * Callbacks the discovery presenters use to drive the screen. They add profile navigation, list
 * refresh and clearing, empty-state toggling and deep-link handling to the base view, error and
 * waiting contracts.
 */
package com.dalrifen.supe.ui.discover;

import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface DiscoverView extends IView, ShowErrorBehaviour, WaitingBehaviour {

    void openUserProfile(User user);

    void notifyAdapterChanged();

    void showEmptyState();

    void hideEmptyState();

    void clearAdapter();

    void showFollowConfirmation(String username);

    void clearDeepLinkingState();
}
