/*
 * Shows and clears a progress bar for an upload. The title uses the file name when present. The
 * byte counts drive a determinate or indeterminate bar. The notification is posted under the
 * "UploadProgress" tag, keyed by messageId, so repeated calls with the same messageId update one
 * notification in place. cancelUploadProgress removes it.
 */
package com.dalrifen.supe.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.NotificationCompat;

import com.dalrifen.supe.R;

public class UploadProgressNotification {

    /**
     * Callers are expected to call this repeatedly as bytes are sent. messageId is both the badge
     * number and the id.
     */
    public static void showUploadProgress(final Context context, String filename, int messageId, long numBytes, long totalBytes,
                                          boolean indeterminate) {
        Resources resources = context.getResources();
        String title;

        // A null or empty filename falls back to the default title.
        if (filename == null || filename.isEmpty()) {
            title = resources.getString(R.string.notification_upload_progress_title_default);
        } else {
            title = resources.getString(R.string.notification_upload_progress_title, filename);
        }

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(title)
                .setProgress((int)totalBytes, (int)numBytes, indeterminate)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setTicker(filename)
                .setOngoing(false)
                .setWhen(System.currentTimeMillis())
                .setNumber(messageId)
                .setAutoCancel(true)
                .build();
        notifyUploadProgress(context, messageId, notification);
    }

    private static void notifyUploadProgress(Context context, int messageId, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify("UploadProgress", messageId, notification);
    }

    /**
     * The tag and id must match the notify call for the removal to hit.
     */
    public static void cancelUploadProgress(Context context, int messageId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel("UploadProgress", messageId);
    }
}
