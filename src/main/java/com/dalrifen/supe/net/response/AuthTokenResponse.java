/*
 * Gson model of a token reply: the access and refresh tokens plus their lifetime.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class AuthTokenResponse {

    @SerializedName("access_token")
    private String mAccessToken;

    @SerializedName("refresh_token")
    private String mRefreshToken;

    @SerializedName("expires_in")
    private long mExpiresIn;

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    /**
     * Converts the seconds sent by the server to milliseconds in long arithmetic, so 3600 becomes
     * 3600000; an absent expires_in gives 0.
     */
    public long getExpiresInMillis() {
        return mExpiresIn * 1000L; // received in seconds
    }

}
