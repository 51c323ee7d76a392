/*
 * Posts the notification shown when new broadcast messages arrive; tapping it opens the broadcast
 * message list. The single static method builds the notification. When more than one message is
 * waiting, it switches to a grouped inbox layout. It then posts the result under the "NewMessage"
 * tag, using count as the id.
 */
package com.dalrifen.supe.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.inbox.BroadcastMessagesActivity;

public class NewMessageNotification {

    /**
     * count is the id within the "NewMessage" tag, so a later call with the same count replaces
     * the earlier notification instead of adding one.
     */
    public static void showNewMessage(final Context context, String ticker, String title, int count, int unread, int pending) {
        Intent intent = new Intent(context, BroadcastMessagesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for
        // this activity and refresh it rather than create another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The ticker argument becomes the visible content title, while title is used as the
        // status-bar ticker and as the inbox line.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_inbox_white_24dp)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOnlyAlertOnce(true)
                .setTicker(title)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setAutoCancel(true)
                .setContentTitle(ticker);

        // For example, unread 1 plus pending 1 gives 2 and switches to the inbox layout, while 1
        // plus 0 keeps the plain one.
        int sum = unread + pending;
        if (sum > 1) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            String summary = context.getString(R.string.messages_new_mail, sum);
            inboxStyle.addLine(title)
                    .setSummaryText(summary)
                    .setBigContentTitle(ticker);
            // Marks this notification as the summary of the "NewMessage" group.
            mBuilder.setGroupSummary(true)
                    .setGroup("NewMessage")
                    .setStyle(inboxStyle);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify("NewMessage", count, mBuilder.build());
    }
}
