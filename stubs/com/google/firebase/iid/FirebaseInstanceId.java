// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid, served only by Google's repository):
// the device's push token, made once on this device and kept in SharedPreferences, as the real one keeps it.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

/**
 * Makes the token locally from random bytes, so getToken() never returns null, whereas the
 * library's getToken() can return null until its registration with Firebase completes.
 */
public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "|T|fcm_token";

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public synchronized String getToken() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = randomPart(8) + ":APA91b" + randomPart(105);
            preferences.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    private static String randomPart(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
