/*
 * Holds the sign-up fields that Gson writes under country, email, username, password and gender.
 * They are set once in the constructor, and with Gson's default settings a null argument leaves
 * its key out.
 */
package com.dalrifen.supe.net.request;

import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {

    @SerializedName("country")
    private String mCountry;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("gender")
    private String mGender;

    public RegistrationRequest(String country, String email, String username, String password, String gender) {
        mCountry = country;
        mEmail = email;
        mUsername = username;
        mPassword = password;
        mGender = gender;
    }

}
