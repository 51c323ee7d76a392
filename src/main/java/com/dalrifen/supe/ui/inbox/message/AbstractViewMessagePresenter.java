package com.dalrifen.supe.ui.inbox.message;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.DownloadAssetJob;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.messaging.SendFailureReason;
import com.dalrifen.supe.repository.messaging.SendMessageJob;
import com.dalrifen.supe.repository.messaging.UnlockSnapJob;
import com.dalrifen.supe.repository.user.FollowUserJob;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.repository.view.ViewRepository;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.util.DateUtil;
import com.dalrifen.supe.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives a ViewMessageView for one message. It binds the locked or unlocked state and tracks
 * download, unlock, reply and follow results from the event bus. Rendering of loaded content is
 * left to subclasses.
 */
public abstract class AbstractViewMessagePresenter<T extends ViewMessageView>
        extends BasePresenter<T> {

    protected final AccountRepository accountRepository;
    protected final MessagingRepository messagingRepository;
    protected final ViewRepository viewRepository;
    private final UserRepository userRepository;
    protected final ConfigRepository configRepository;

    private Message mMessage;
    protected String messageId;

    private String threadId;

    private MessageRecipientType recipientType;

    /**
     * -1 means no sender is known yet; follow checks and actions are skipped until loadMessage
     * sets it.
     */
    private long senderId = -1;

    public AbstractViewMessagePresenter(
            T view,
            EventBus eventBus,
            AccountRepository accountRepository,
            MessagingRepository messagingRepository,
            UserRepository userRepository,
            ViewRepository viewRepository,
            ConfigRepository configRepository) {
        super(view, eventBus);
        this.accountRepository = accountRepository;
        this.messagingRepository = messagingRepository;
        this.userRepository = userRepository;
        this.viewRepository = viewRepository;
        this.configRepository = configRepository;
    }

    public void loadMessage(String messageId, MessageRecipientType recipientType) {
        attach(); // listen before the download starts: it may finish before the fragment resumes

        this.recipientType = recipientType;

        this.messageId = messageId;
        // The result is used without a null check, so the id must refer to a stored message.
        mMessage = messagingRepository.findMessage(this.messageId);
        threadId = mMessage.getTitle();
        String message = mMessage.getGroupId();
        // The sender is looked up by the message's getTimestamp value. The same value becomes
        // senderId and is matched against follow events.
        User user = userRepository.getUser(mMessage.getTimestamp());
        senderId = mMessage.getTimestamp();
        view.setUserName(user.getUsername());
        showSender(user);
        view.setTimeRemaining(DateUtil.formatRelativeTime(mMessage.getDate()));

        if (isMessageUnlocked(mMessage)) {
            bindLockedMessage(mMessage);
        } else {
            bindUnlockedMessage(mMessage);
        }

        // The caption is set only when the group id is non-empty.
        if (!StringUtils.isEmpty(message)) {
            view.setCaption(message);
        }
    }

    private void showSender(User user) {
        String avatarUri;
        Asset profileAsset = user.getProfileAsset();
        if (profileAsset != null) {
            avatarUri = profileAsset.getUrl();
        } else {
            // Without a profile asset the view receives an empty string.
            avatarUri = "";
        }
        view.setAvatarUri(avatarUri);
    }

    public void updateCaptionPosition(boolean canSeekBackward) {
        if (canSeekBackward) {
            // Example: a duration of 0, below 0 or NaN becomes 0.1; 0.6 stays 0.6. Values above 1
            // pass through unchanged.
            float f = mMessage.getDuration();
            float fraction = clampFraction(f);
            view.setCaptionOffset(fraction);
        }
    }

    private float clampFraction(float f) {
        return !(f > 0.f) ? 0.1f : f;
    }

    public void requestReply(String messageId) {
        Message message = messagingRepository.findMessage(messageId);
        // Billing opens instead of the composer when the account value is below the message's
        // getMaxAttempts.
        if (accountRepository.getAccount().getLastLoginTime() < message.getMaxAttempts()) {
            view.openBillingForMessage();
        } else {
            view.openSendMessage(message.getTitle());
        }
    }

    public void unlockMessage(String mMessageId) {
        Message message = messagingRepository.findMessage(mMessageId);
        Account account = accountRepository.getAccount();

        // With subscriptions on, broadcast or featured messages for non-members go to the
        // subscription dialog instead of a coin unlock.
        if (configRepository.isSubscriptionEnabled() && requiresUnlock(message)) {
            view.showSubscriptionDialog();
        } else {
            // The waiting indicator stays up until onUnlockFinishedEvent for this message hides
            // it.
            if (message.getAttempts() > account.getLastLoginTime()) {
                view.openBillingForCoins();
            } else {
                view.showWaiting();
                messagingRepository.deleteStory(mMessageId);
            }
        }
    }

    private void bindUnlockedMessage(Message message) {
        view.showUnlockedState();
        if (message.isEnabled()) {
            messagingRepository.deleteStory(messageId);
        }
        if (message.isSelected()) {
            view.hideReplyButtons();
        } else {
            view.setReplyCount(message.getMaxAttempts());
        }
        // Marks the message read and records the view every time the unlocked state is bound,
        // including after a successful unlock event.
        messagingRepository.markStoryRead(messageId);
        recordView(message, recipientType);
        if (ensureAssetReady(message)) {
            onMessageLoaded(message);
        }
    }

    private void bindLockedMessage(Message message) {
        view.showLockedState();
        if (configRepository.isSubscriptionEnabled() && requiresUnlock(message)) {
            view.setUnlockButtonText();
        } else {
            view.setUnlockCost(message.getAttempts());
        }
        if (ensureAssetReady(message)) {
            onMessageLoaded(message);
        }
    }

    protected boolean isMessageUnlocked(Message message) {
        return message.isSendable() || configRepository.isSubscriptionEnabled() && requiresUnlock(message);
    }

    /**
     * True only for broadcast or featured messages when the account has no active membership.
     */
    private boolean requiresUnlock(Message message) {
        return (message.getRecipientType() == MessageRecipientType.broadcast ||
                message.getRecipientType() == MessageRecipientType.featured) &&
                !accountRepository.getAccount().isMembershipActive();
    }

    /**
     * When the file is missing, waiting is shown and onMessageLoaded waits for onAssetIsCached.
     * When the file is present, the caller runs it at once.
     */
    private boolean ensureAssetReady(Message message) {
        boolean hasFile = message.getAsset().hasFile();
        if (!hasFile) {
            view.showWaiting();
            messagingRepository.saveAssetRecord(message.getId(), message.getId(), 2);
        }
        return hasFile;
    }

    private void recordView(Message message, MessageRecipientType recipientType) {
        long publisherId = message.getTimestamp();
        userRepository.recordMessageRecipient(publisherId, message.getDate(), recipientType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetIsCached(DownloadAssetJob.FinishedEvent event) {
        // Events for other messages are ignored. A finished download sets the bar to 100 whether
        // or not it succeeded.
        if (event.getAssetId().equals(messageId)) {
            view.setDownloadProgress(100);
            view.hideWaiting();
            if (!event.getSuccess()) {
                view.showDownloadError();
            } else {
                onMessageLoaded(messagingRepository.findMessage(event.getAssetId()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSendFinished(SendMessageJob.FinishedEvent event) {
        // Reply buttons hide on success, or when the failure is ALREADY_REPLIED for this thread.
        if (event.getRecipientId().equals(threadId) &&
                (event.getSuccess() || event.getFailureReason() == SendFailureReason.ALREADY_REPLIED)) {
            view.hideReplyButtons();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockFinishedEvent(UnlockSnapJob.FinishedEvent event) {
        if (event.getMessageId().equals(messageId)) {
            view.hideWaiting();
            if (event.getSuccess()) {
                bindUnlockedMessage(messagingRepository.findMessage(event.getMessageId()));
            } else {
                // Any other failure reason only hides the waiting indicator.
                switch (event.getFailureReason()) {
                    case DOES_NOT_HAVE_FUNDS:
                        view.openBillingForCoins();
                        break;
                    case GENERIC_ERROR:
                        view.showError(R.string.something_went_wrong);
                        break;
                    case MESSAGE_NOT_FOUND:
                        view.showError(R.string.unable_to_send_message);
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadProgress(DownloadAssetJob.DownloadProgressEvent event) {
        // Example: 450 of 1000 bytes gives 90 × 450 / 1000 = 40 with integer division. The long
        // multiplication keeps large byte counts from overflowing int.
        if (event.getAssetId().equals(messageId)) {
            // the download fills the first 90% of the progress bar
            int progress = (int) (90L * event.getDownloadedBytes() / event.getTotalBytes());
            view.setDownloadProgress(progress);
        }
    }

    public boolean isFollowing() {
        // False until a sender is known.
        return senderId != -1 && userRepository.hasActiveRelationship(senderId);
    }

    public void followUser() {
        if (senderId != -1) {
            userRepository.followUser(senderId);
            view.showFollowingProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowFinished(FollowUserJob.FinishedEvent event) {
        // Only follow results for this message's sender are handled.
        if (senderId == event.getUserId()) {
            if (event.getSuccess()) {
                view.hideFollowControls();
            } else {
                view.hideFollowingProgress();
                view.showError(R.string.error_following_contact);
            }
        }
    }

    /**
     * Called once the asset file is available, either directly from binding or after a successful
     * download.
     */
    protected abstract void onMessageLoaded(Message message);
}
