/*
 * Keeps an encryption key and a decryption key as strings in the private SUPE_KEY_PREFS
 * SharedPreferences file, reached through a lazily created shared instance.
 */
package com.dalrifen.supe.domain.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SupeKeyPreferences {

    private static SupeKeyPreferences instance;
    private SharedPreferences preferences;

    public SupeKeyPreferences(Context context) {
        this.preferences = context.getSharedPreferences("SUPE_KEY_PREFS", Context.MODE_PRIVATE);
    }

    /**
     * The first call builds the instance from the given context, and later calls return that
     * instance and ignore the context. The null check is repeated inside the lock so that two
     * racing threads don't both create one.
     */
    public static SupeKeyPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPreferences.class) {
                if (instance == null) {
                    return instance = new SupeKeyPreferences(context);
                }
            }
        }
        return instance;
    }

    public String getEncryptionKey() {
        return preferences.getString("SUPE_EN_KEY", "");
    }

    public String getDecryptionKey() {
        return preferences.getString("SUPE_DEC_KEY", "");
    }

    public void setEncryptionKey(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SUPE_EN_KEY", key);
        editor.apply();
    }

    public void setDecryptionKey(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SUPE_DEC_KEY", key);
        editor.apply();
    }

    /**
     * Removes every entry in this file, so both keys go.
     */
    public void clearKeys() {
        preferences.edit().clear().apply();
    }

    /**
     * Drops the shared instance so the next getInstance builds a fresh one. This object must not
     * be used after the call.
     */
    public void reset() {
        preferences = null;
        instance = null;
    }
}
