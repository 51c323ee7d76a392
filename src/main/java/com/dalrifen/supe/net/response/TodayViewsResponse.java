/*
 * Maps a single view count with its modified value; both are longs that read as 0 when their keys
 * are absent.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class TodayViewsResponse {

    @SerializedName("count")
    private long mCount;

    @SerializedName("modified")
    private long mModified;

    public long getCount() {
        return mCount;
    }

    public long getModified() {
        return mModified;
    }

}
