/*
 * Gson writes both values under username and email; with default settings a null one is left out.
 */
package com.dalrifen.supe.net.request;

import com.google.gson.annotations.SerializedName;

public class VerifyAvailableRequest {

    @SerializedName("username")
    private String mUsername;

    @SerializedName("email")
    private String mEmail;

    public VerifyAvailableRequest(String username, String email) {
        mUsername = username;
        mEmail = email;
    }

}
