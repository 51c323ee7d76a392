/*
 * Generates a fresh 64-byte random key from SecureRandom on each call and returns it as 88 Base64
 * characters with no line breaks.
 */
package com.dalrifen.supe.util;

import android.util.Base64;

import java.security.SecureRandom;

public class EncryptionKeyProvider {
    public String generateKey() {
        byte[] key = new byte[64];
        SecureRandom random = new SecureRandom();
        random.nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }
}
