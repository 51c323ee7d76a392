/*
 * Holds the four fields of a token refresh body, which Gson writes under grant_type, client_id,
 * client_secret and refresh_token. With Gson's default settings, a null argument leaves its key
 * out of the body.
 */
package com.dalrifen.supe.net.request;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequest {

    @SerializedName("grant_type")
    private String mGrantType;

    @SerializedName("client_id")
    private String mClientId;

    @SerializedName("client_secret")
    private String mClientSecret;

    @SerializedName("refresh_token")
    private String mRefreshToken;

    public RefreshTokenRequest(String grantType, String clientId, String clientSecret, String refreshToken) {
        mGrantType = grantType;
        mClientId = clientId;
        mClientSecret = clientSecret;
        mRefreshToken = refreshToken;
    }

}
