// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, served only by Google's
// repository): a Service to which a push arrives as an Intent (action com.google.android.c2dm.intent.RECEIVE or
// com.google.firebase.MESSAGING_EVENT); its extras become the RemoteMessage handed to onMessageReceived().
// Unlike the real one, the message is handled on the thread that starts the Service.
// send(token, data) is Firebase's own part, the app server's send by token: a push for the token this device holds
// reaches the app's service for MESSAGING_EVENT through startService; other tokens are dropped, as FCM drops them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    /** The "from" of every push: the sender id (project number) of a made-up Firebase project. */
    static final String SENDER_ID = "100000000001";

    /**
     * Sends a data message to {@code token}, from any thread. On this device's main thread, when the token is the one
     * its FirebaseInstanceId made, the message goes as an explicit Intent (the data keys as extras) to the app's own
     * service declared for MESSAGING_EVENT, handed to startService; otherwise it is dropped.
     */
    public static void send(final String token, final Map<String, String> data) {
        final Context context;
        try {
            context = FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException noAppHere) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
                List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
                if (services.isEmpty() || !token.equals(FirebaseInstanceId.getInstance().getToken())) {
                    return;
                }
                intent.setClassName(context, services.get(0).serviceInfo.name).putExtra("from", SENDER_ID);
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
                context.startService(intent);
            }
        });
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null
                && (ACTION_RECEIVE.equals(intent.getAction()) || ACTION_MESSAGING_EVENT.equals(intent.getAction()))) {
            String messageType = intent.getStringExtra("message_type");
            if (messageType == null || "gcm".equals(messageType)) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
