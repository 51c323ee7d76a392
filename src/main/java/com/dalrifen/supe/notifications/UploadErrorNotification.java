/*
 * Shows and removes upload-failure notifications. The title uses the file name when one is given
 * and a default string otherwise. The body text comes from a string resource id passed by the
 * caller. Posting and cancelling pick their key through the same SDK check, so cancelUploadError
 * with the same count removes what showUploadError posted.
 */
package com.dalrifen.supe.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dalrifen.supe.R;

public class UploadErrorNotification {

    /**
     * message must be a valid string resource id; Resources.getString throws NotFoundException
     * otherwise. count serves both as the displayed number and as the notification id.
     */
    public static void showUploadError(final Context context, String file, int count, int message) {
        Resources resources = context.getResources();
        String title;
        final String text;

        // A null or empty name falls back to the default title.
        if (file == null || file.isEmpty()) {
            title = resources.getString(R.string.notification_upload_error_title_default);
        } else {
            title = resources.getString(R.string.notification_upload_error_title, file);
        }

        text = resources.getString(message);

        Notification notification = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_stat_upload_error)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(Notification.PRIORITY_MAX)
                .setTicker(file)
                .setNumber(count)
                .setAutoCancel(false)
                .build();
        notifyUploadError(context, count, notification);
    }

    @TargetApi(5)
    private static void notifyUploadError(Context context, int count, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 5 and later, the tag and count form the key. On older versions, one fixed id
        // derived from the tag is used, so each error replaces the previous one and count is
        // ignored.
        if (Build.VERSION.SDK_INT >= 5) {
            notificationManager.notify("UploadError", count, notification);
        } else {
            notificationManager.notify("UploadError".hashCode(), notification);
        }
    }

    @TargetApi(5)
    public static void cancelUploadError(Context context, int count) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This branch must stay in step with notifyUploadError, or the cancel would target a
        // different key.
        if (Build.VERSION.SDK_INT >= 5) {
            notificationManager.cancel("UploadError", count);
        } else {
            notificationManager.cancel("UploadError".hashCode());
        }
    }
}
