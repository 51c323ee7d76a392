/*
 * Adds a distance string to all of the UserResponse fields. NearbyResponse reads its items into
 * this type.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class UserNearbyResponse extends UserResponse {

    @SerializedName("distance")
    private String mDistance;

    public String getDistance() {
        return mDistance;
    }

}
