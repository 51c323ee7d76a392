/*
 * Posts a plain notification that opens the direct message list when tapped. It is built in one
 * chain with the full default sound, vibration and lights. A private helper posts it under the
 * "NewView" tag, with count as the id.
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

public class NewViewNotification {

    /**
     * There is no grouping or summary here; each distinct count yields a separate notification,
     * and a repeated count replaces the earlier one.
     */
    public static void showNewView(final Context context, String ticker, String title, int count) {
        Intent intent = new Intent(context, DirectMessagesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Intent.filterEquals ignores flags, so this PendingIntent is the same one the reply
        // notification uses; FLAG_UPDATE_CURRENT refreshes it.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_stat_upload_success)
                .setContentTitle(ticker)
                .setContentIntent(pending)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentText(title)
                .setOnlyAlertOnce(true)
                .setTicker(title)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setAutoCancel(true)
                .build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notifyNewView(notificationManager, count, notification);
    }

    /**
     * The "NewView" tag keeps these ids apart from other tags, so a count equal to a reply's count
     * does not overwrite it.
     */
    private static void notifyNewView(NotificationManagerCompat notificationManager, int count, Notification notification) {
        notificationManager.notify("NewView", count, notification);
    }
}
