// Stand-in for com.newrelic.agent.android.NewRelic (New Relic's Android agent, not served here): keeps the user id and
// the attributes it is given (also written to logcat), readable back through getAttributes().
package com.newrelic.agent.android;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NewRelic {

    private static final String TAG = "NewRelic";
    private static final Map<String, Object> ATTRIBUTES = Collections.synchronizedMap(new LinkedHashMap<String, Object>());

    public static boolean setUserId(String userId) {
        return put("userId", userId);
    }

    public static boolean setAttribute(String name, String value) {
        return put(name, value);
    }

    public static boolean setAttribute(String name, double value) {
        return put(name, value);
    }

    public static boolean setAttribute(String name, boolean value) {
        return put(name, value);
    }

    /** Stand-in only: the session attributes set so far (the user id under "userId"). */
    public static Map<String, Object> getAttributes() {
        synchronized (ATTRIBUTES) {
            return new LinkedHashMap<String, Object>(ATTRIBUTES);
        }
    }

    private static boolean put(String name, Object value) {
        if (name == null || value == null) {
            return false;
        }
        ATTRIBUTES.put(name, value);
        Log.d(TAG, "Attribute " + name + " = " + value);
        return true;
    }
}
