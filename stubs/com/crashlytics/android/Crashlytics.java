// Stand-in for com.crashlytics.android.Crashlytics (Fabric's crash reporter, served only by Fabric's repository):
// keeps the user it is told about and the lines it is given (also written to logcat), readable back through getLog().
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Crashlytics {

    private static final String TAG = "Crashlytics";
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());

    public static void setUserIdentifier(String identifier) {
        record(Log.INFO, TAG, "user identifier: " + identifier);
    }

    public static void setUserName(String name) {
        record(Log.INFO, TAG, "user name: " + name);
    }

    public static void log(int priority, String tag, String msg) {
        record(priority, tag, msg);
    }

    /** Stand-in only: what was given to Crashlytics, oldest first. */
    public static List<String> getLog() {
        synchronized (LOG) {
            return new ArrayList<String>(LOG);
        }
    }

    private static void record(int priority, String tag, String msg) {
        LOG.add(tag + ": " + msg);
        Log.println(Math.max(priority, Log.VERBOSE), tag, String.valueOf(msg));
    }
}
