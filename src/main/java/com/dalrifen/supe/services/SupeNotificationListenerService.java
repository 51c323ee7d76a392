/*
 * On every posted or removed notification, hands the full current set of active status-bar
 * notifications to the application through updateActiveNotifications. The application therefore
 * always receives a complete snapshot rather than only the single entry that changed.
 */
package com.dalrifen.supe.services;

import android.content.Context;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.dalrifen.supe.SupeApplication;

import timber.log.Timber;

public class SupeNotificationListenerService extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Timber.d(sbn.toString());
        ((SupeApplication) getApplication()).updateActiveNotifications(getActiveNotifications());
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        ((SupeApplication) getApplication()).updateActiveNotifications(getActiveNotifications());
    }

    /**
     * Builds an explicit intent that targets this service class.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SupeNotificationListenerService.class);
    }
}
