/*
 * Body of a token request carrying the grant type, client credentials and user credentials. Gson
 * writes the fields under the snake_case names given in SerializedName, and with no setters they
 * are set only through the constructor.
 */
package com.dalrifen.supe.net.request;

import com.google.gson.annotations.SerializedName;

public class AuthTokenRequest {

    @SerializedName("grant_type")
    private String mGrantType;

    @SerializedName("client_id")
    private String mClientId;

    @SerializedName("client_secret")
    private String mClientSecret;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("password")
    private String mPassword;

    public AuthTokenRequest(String grantType, String clientId, String clientSecret, String username, String password) {
        mGrantType = grantType;
        mClientId = clientId;
        mClientSecret = clientSecret;
        mUsername = username;
        mPassword = password;
    }

}
