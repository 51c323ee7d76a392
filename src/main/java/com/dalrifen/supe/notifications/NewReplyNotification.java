/*
 * Posts the notification for new direct replies; tapping it opens the direct message list. The
 * builder shows title as both content text and ticker. When the caller-supplied sum exceeds one,
 * the notification becomes an inbox-style group summary. It is posted under the "NewReply" tag
 * with count as the id.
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
import com.dalrifen.supe.ui.inbox.DirectMessagesActivity;

public class NewReplyNotification {

    /**
     * Unlike the broadcast variant, sum arrives already totalled from the caller. count only picks
     * the id, so repeating a count overwrites that notification.
     */
    public static void showNewReply(final Context context, String ticker, String title, int count, int sum) {
        Intent intent = new Intent(context, DirectMessagesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent targets the same activity with request code 0, which matches the view
        // notification's intent. Both therefore resolve to one shared PendingIntent, updated by
        // whichever posts last.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_reply_white_24dp)
                .setContentIntent(pending)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentText(title)
                .setOnlyAlertOnce(true)
                .setTicker(title)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setAutoCancel(true)
                .setContentTitle(ticker);

        // A sum of 1 or less keeps the single-line layout. For example, sum 3 shows the summary
        // string formatted with 3.
        if (sum > 1) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            String summary = context.getString(R.string.messages_new_replies, sum);
            inboxStyle.addLine(title)
                    .setSummaryText(summary)
                    .setBigContentTitle(ticker);
            mBuilder.setGroupSummary(true)
                    .setGroup("NewReply")
                    .setStyle(inboxStyle);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify("NewReply", count, mBuilder.build());
    }
}
