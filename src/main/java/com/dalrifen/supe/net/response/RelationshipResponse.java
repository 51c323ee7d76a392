/*
 * Maps an id and a state string. UserResponse.Embedded uses it for both "publisher" and
 * "subscriber", and its setters let callers change either value after parsing.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class RelationshipResponse {

    @SerializedName("id")
    private long mId;

    @SerializedName("state")
    private String mState;

    public long getId() {
        return mId;
    }

    public String getState() {
        return mState;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setState(String state) {
        mState = state;
    }

}
