// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a push message read from the
// extras of the Intent it arrived in, with the key layout of the real one ("from", data keys, "gcm.notification.*").
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A message with only a title still yields a Notification, but its getBody() is then null and no
 * title is kept, whereas the library's Notification also offers getTitle().
 */
public class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<String, String>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null && (bundle.containsKey(Notification.KEY_BODY) || bundle.containsKey(Notification.KEY_TITLE))) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    public static class Notification {

        static final String KEY_TITLE = "gcm.notification.title";
        static final String KEY_BODY = "gcm.notification.body";

        private final String body;

        Notification(Bundle bundle) {
            this.body = bundle.getString(KEY_BODY);
        }

        public String getBody() {
            return body;
        }
    }
}
