/*
 * On any received broadcast, obtains the messaging repository through the application's injection
 * component and clears it.
 */
package com.dalrifen.supe.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.repository.messaging.MessagingRepository;

public class PruneFilesReceiver extends BroadcastReceiver {

    /**
     * Left null until onReceive runs the injection. It is package-private so the same-package
     * injector can assign it.
     */
    MessagingRepository mMessagingRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((SupeApplication) context.getApplicationContext()).getApplicationComponent().inject(this);
        mMessagingRepository.clearAll();
    }
}
