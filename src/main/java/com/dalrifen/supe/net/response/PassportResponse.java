/*
 * Maps one passport entry from JSON: a numeric id, a provider string with its providerId, and
 * created and modified values. UserResponse.Embedded holds a list of these under "passports".
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class PassportResponse {

    @SerializedName("id")
    private int mId;

    @SerializedName("provider")
    private String mProvider;

    @SerializedName("providerId")
    private String mProviderId;

    /**
     * Absent created or modified keys leave 0.
     */
    @SerializedName("created")
    private long mCreated;

    @SerializedName("modified")
    private long mModified;

    public int getId() {
        return mId;
    }

    public String getProvider() {
        return mProvider;
    }

    public String getProviderId() {
        return mProviderId;
    }

    public long getCreated() {
        return mCreated;
    }

    public long getModified() {
        return mModified;
    }

}
