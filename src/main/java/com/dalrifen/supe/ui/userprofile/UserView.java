/*
 * Callbacks UserPresenter uses to drive the profile screen, plus the error and waiting behaviours,
 * which UserFragment implements by delegating to injected helpers.
 */
package com.dalrifen.supe.ui.userprofile;

import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface UserView extends IView, ShowErrorBehaviour, WaitingBehaviour {

    void openSendMessage(long id);

    void setUserImage(String userImageUrl);

    void setUsername(String username);

    void setBio(String bio);

    void showSendMessageButton();

    void setBackgroundImage(String url);

    void hideSendMessageButton();

    void onUserBlocked();

    void showFollowing();

    void showNotFollowing();

    void toggleFollowState();
}
