/*
 * Gson turns it into a JSON body with one boolean field, blocked.
 */
package com.dalrifen.supe.net.request;

import com.google.gson.annotations.SerializedName;

public class BlockUserRequest {

    @SerializedName("blocked")
    private boolean mBlocked;

    public BlockUserRequest(boolean blocked) {
        mBlocked = blocked;
    }

}
