/*
 * Gson turns it into a JSON body with the given token under token.
 */
package com.dalrifen.supe.net.request;

import com.google.gson.annotations.SerializedName;

public class PushAssociateRequest {

    @SerializedName("token")
    private String mToken;

    public PushAssociateRequest(String token) {
        mToken = token;
    }

}
