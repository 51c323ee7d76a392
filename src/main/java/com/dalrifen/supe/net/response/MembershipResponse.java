/*
 * Gson model holding only a membership state string, kept exactly as received.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class MembershipResponse {

    @SerializedName("state")
    private String mState;

    public String getState() {
        return mState;
    }

}
