/*
 * Gson turns it into a JSON body with the address under the key email.
 */
package com.dalrifen.supe.net.request;

import com.google.gson.annotations.SerializedName;

public class PasswordResetRequestRequest {

    @SerializedName("email")
    private String mEmail;

    public PasswordResetRequestRequest(String email) {
        mEmail = email;
    }

}
