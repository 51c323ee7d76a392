/*
 * Lists what the message viewer's presenter can ask its screen to do: show a message locked or
 * unlocked, set its caption, sender, reply count, remaining time and download progress, and open
 * billing, the subscription dialog or the send screen. Error display and the waiting indicator
 * come from the two behaviours it extends.
 */
package com.dalrifen.supe.ui.inbox.message;

import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface ViewMessageView extends IView, ShowErrorBehaviour, WaitingBehaviour {

    void showDownloadError();

    void showUnlockedState();

    void showLockedState();

    void setUnlockButtonText();

    void showSubscriptionDialog();

    void setCaptionOffset(float offset);

    void showFollowingProgress();

    void hideFollowingProgress();

    void hideFollowControls();

    void openBillingForMessage();

    void openSendMessage(String recipientId);

    void setReplyCount(int count);

    void setAvatarUri(String avatarUri);

    void setUserName(String userName);

    void setTimeRemaining(String timeRemaining);

    void hideReplyButtons();

    void setCaption(String caption);

    void setDownloadProgress(int progress);

    void setUnlockCost(int messageCost);

    void openBillingForCoins();
}
