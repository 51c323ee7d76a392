/*
 * Enumerates why an authentication request failed, and each constant carries the Android string
 * resource id of the message to show for it.
 */
package com.dalrifen.supe.repository.auth;

import com.dalrifen.supe.R;

public enum AuthFailReason {
    USERNAME_PASSWORD_DONT_MATCH(R.string.auth_failure_code_username_password_dont_match),
    NETWORK_ERROR(R.string.auth_failure_code_network_error),
    DATABASE_ERROR(R.string.auth_failure_code_database_error),
    SERVICE_ERROR(R.string.auth_failure_code_service_error),
    TIMEOUT_ERROR(R.string.auth_failure_code_network_error),
    INVALID_EMAIL_ADDRESS(R.string.auth_failure_code_invalid_email_address),
    USERNAME_ALREADY_USED(R.string.auth_failure_code_username_already_used),
    INVALID_USERNAME(R.string.auth_failure_code_invalid_username),
    EMAIL_ALREADY_USED(R.string.auth_failure_code_email_already_used),
    PHONE_ALREADY_USED(R.string.auth_failure_code_phone_already_used),
    INVALID_PHONE_NUMBER(R.string.auth_failure_code_invalid_phone_number),
    UNKNOWN(R.string.auth_failure_code_database_error);

    /**
     * Holds a string resource id, not an HTTP status; several constants share the same id, so
     * getCode cannot be used to tell reasons apart.
     */
    private int code;

    AuthFailReason(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
