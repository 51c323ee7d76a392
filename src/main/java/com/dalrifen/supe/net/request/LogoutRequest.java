/*
 * Gson turns it into a JSON body holding the refresh token under refresh_token.
 */
package com.dalrifen.supe.net.request;

import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("refresh_token")
    private String mRefreshToken;

    public LogoutRequest(String refreshToken) {
        mRefreshToken = refreshToken;
    }

}
