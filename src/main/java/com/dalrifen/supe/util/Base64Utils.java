package com.dalrifen.supe.util;

import android.util.Base64;

/**
 * Base64 decoding that accepts both alphabets: the parts of a JWS (the SafetyNet attestation) are
 * base64url without padding, which {@link Base64#DEFAULT} alone does not read.
 */
public class Base64Utils {

    public static byte[] decode(String input, int flags) {
        String standard = input.replace('-', '+').replace('_', '/');
        return Base64.decode(standard, flags & ~Base64.URL_SAFE);
    }
}
