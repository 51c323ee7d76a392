package com.dalrifen.supe.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Checks the values typed on the log-in and registration screens before they are sent to the server.
 */
public class Validator {

    private static final int MIN_PASSWORD_LENGTH = 6;

    // Letters, digits, '_' and '.', 3 to 30 characters
    private static final Pattern USERNAME_PATTERN = Pattern.compile("^[A-Za-z0-9_.]{3,30}$");

    public boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    public boolean isValidUsername(String username) {
        return !TextUtils.isEmpty(username) && USERNAME_PATTERN.matcher(username.trim()).matches();
    }
}
