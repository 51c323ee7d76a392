/*
 * Posts a one-off notification saying an upload finished, titled with the file name or a default.
 * It is posted under the "UploadSuccess" tag with messageId as the id.
 */
package com.dalrifen.supe.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.NotificationCompat;

import com.dalrifen.supe.R;

public class UploadSuccessNotification {

    /**
     * The filename may be null or empty; messageId is shown as the number and also used as the id.
     */
    public static void showUploadSuccess(final Context context, String filename, int messageId) {
        Resources resources = context.getResources();
        String title;

        if (filename == null || filename.isEmpty()) {
            title = resources.getString(R.string.notification_upload_success_title_default);
        } else {
            title = resources.getString(R.string.notification_upload_success_title, filename);
        }

        Notification notification = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_stat_upload_success)
                .setContentTitle(title)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setTicker(filename)
                .setNumber(messageId)
                .setAutoCancel(true)
                .build();
        notifyUploadSuccess(context, messageId, notification);
    }

    /**
     * Because this tag differs from "UploadProgress", posting success does not replace the
     * progress notification of the same messageId. It has to be cancelled separately.
     */
    private static void notifyUploadSuccess(Context context, int messageId, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify("UploadSuccess", messageId, notification);
    }
}
