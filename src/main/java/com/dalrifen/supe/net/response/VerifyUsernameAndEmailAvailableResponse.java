/*
 * Maps two availability booleans from "username" and "email". A missing key reads as false, so the
 * name or email is reported as unavailable.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class VerifyUsernameAndEmailAvailableResponse {

    @SerializedName("username")
    boolean mUsername;

    @SerializedName("email")
    boolean mEmail;

    public boolean isUsernameAvailable() {
        return mUsername;
    }

    public boolean isEmailAvailable() {
        return mEmail;
    }

}
