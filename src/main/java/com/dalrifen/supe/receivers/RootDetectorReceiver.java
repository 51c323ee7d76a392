/*
 * On any received broadcast, launches the root-detected screen as the only activity of a fresh
 * task.
 */
package com.dalrifen.supe.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalrifen.supe.ui.RootDetectedActivity;

public class RootDetectorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent rootIntent = new Intent(context, RootDetectedActivity.class);
        // NEW_TASK is required to start an activity from a receiver's non-activity context.
        // CLEAR_TASK, combined with it, removes the app's existing activities from the task first.
        rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(rootIntent);
    }
}
