/*
 * Handles incoming Firebase Cloud Messaging pushes by reading "tag", "title" and "body" from the
 * data payload and branching on the tag. For message and reply tags it first asks the messaging
 * repository to refresh publishers. Then, if the stored account is verified, it shows a local
 * notification built from the title, body and repository counts. A viewed tag only shows a
 * notification. Every push is logged before anything else.
 */
package com.dalrifen.supe.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.notifications.NewMessageNotification;
import com.dalrifen.supe.notifications.NewReplyNotification;
import com.dalrifen.supe.notifications.NewViewNotification;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;

import java.util.Map;

import timber.log.Timber;

public class SupeMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        logReceivedMessage(message);
        Map<String, String> data = message.getData();
        String tag = data.get("tag");
        String title = data.get("title");
        String body = data.get("body");
        // A push with no "tag" key, such as a notification-only push, gets no handling beyond the
        // logging above.
        if (tag != null) {
            SupeApplication supeApplication = (SupeApplication) getApplication();
            MessagingRepository messagingRepository = supeApplication.getApplicationComponent().getMessagingRepository();
            AccountRepository accountRepository = supeApplication.getApplicationComponent().getAccountRepository();
            // Notifications stay off when no account is stored and turn on only for a verified
            // one. The repository refreshes below run either way.
            boolean areNotificationsEnabled = false;
            if (accountRepository.getAccount() != null) {
                areNotificationsEnabled = accountRepository.getAccount().isVerified();
            }
            // Read once before the switch and passed to both the message and the reply
            // notifications.
            int pendingCount = messagingRepository.getPendingCount();
            switch (tag) {
                case "new_message":
                    // "new_message" refreshes both direct and broadcast publishers, while the
                    // reply tags refresh only direct ones.
                    messagingRepository.fetchDirectPublishers(true);
                    messagingRepository.fetchBroadcastPublishers(true);
                    if (areNotificationsEnabled) {
                        int messageCount = messagingRepository.getMessageCount();
                        NewMessageNotification.showNewMessage(getApplicationContext(), title, body, 0, messageCount, pendingCount);
                    }
                    break;
                case "new_reply":
                // Both "new_reply" and "message_reply" fall through to the same handling.
                case "message_reply":
                    messagingRepository.fetchDirectPublishers(true);
                    if (areNotificationsEnabled) {
                        NewReplyNotification.showNewReply(getApplicationContext(), title, body, 1, pendingCount);
                    }
                    break;
                case "message_viewed":
                    if (areNotificationsEnabled) {
                        NewViewNotification.showNewView(getApplicationContext(), title, body, 2);
                    }
                    break;
                default:
                    // Any other tag is only logged as a warning, with the whole data map.
                    Timber.w("Unprocessed messsage: %s", data);
            }
        }
    }

    /**
     * Debug-logs the sender, then the data map only when it is non-empty, then the notification
     * body only when a notification payload is present.
     */
    private void logReceivedMessage(RemoteMessage remoteMessage) {
        Timber.d("From: %s", remoteMessage.getFrom());

        // Check if message contains a data payload.
        Map<String, String> data = remoteMessage.getData();
        if (data.size() > 0) {
            Timber.d("Message data payload: %s", data);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Timber.d("Message Notification Body: %s", remoteMessage.getNotification().getBody());
        }
    }
}
