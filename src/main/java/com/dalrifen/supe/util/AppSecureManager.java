/*
 * Groups app-level protections around an injected context and root-detection receiver. It can mark
 * an activity window as secure, hook the receiver to in-process broadcasts of the root detection
 * action, and start the root detector service. The receiver only hears broadcasts sent while it is
 * registered, so register and unregister bracket the period in which detection results are
 * received.
 */
package com.dalrifen.supe.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;

import com.dalrifen.supe.receivers.RootDetectorReceiver;
import com.dalrifen.supe.services.RootDetectorService;

import javax.inject.Inject;

public class AppSecureManager {
    private Context context;
    private RootDetectorReceiver rootReceiver;

    @Inject
    public AppSecureManager(Context context, RootDetectorReceiver rootReceiver) {
        this.context = context;
        this.rootReceiver = rootReceiver;
    }

    /**
     * FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays; it
     * has to be set on each activity that needs it.
     */
    public void preventScreenshots(Activity activity) {
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void registerRootReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.dalrifen.supe.services.ROOTDETECTION");
        LocalBroadcastManager.getInstance(context).registerReceiver(rootReceiver, intentFilter);
    }

    public void unregisterRootReceiver() {
        if(rootReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(rootReceiver);
        }
    }

    public void startRootDetectorService() {
        Intent intent = RootDetectorService.newIntent(context);
        context.startService(intent);
    }
}
