/*
 * Gson model of one media asset as the server sends it: its id, file name, MIME type, byte size,
 * pixel dimensions, duration, created and modified values, and the URL to fetch it from. Each
 * field is filled by Gson and read through its getter, and nothing here is computed or converted.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class AssetResponse {

    @SerializedName("id")
    private long mId;

    @SerializedName("filename")
    private String mFilename;

    @SerializedName("mimeType")
    private String mMimeType;

    @SerializedName("size")
    private long mSize;

    @SerializedName("width")
    private int mWidth;

    /**
     * A key missing from the JSON leaves a primitive field at its default, so a width, height or
     * duration of 0 can also mean the value was absent.
     */
    @SerializedName("height")
    private int mHeight;

    @SerializedName("duration")
    private int mDuration;

    @SerializedName("created")
    private long mCreated;

    @SerializedName("modified")
    private long mModified;

    @SerializedName("url")
    private String mUrl;

    public long getId() {
        return mId;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public long getSize() {
        return mSize;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getDuration() {
        return mDuration;
    }

    public long getCreated() {
        return mCreated;
    }

    public long getModified() {
        return mModified;
    }

    public String getUrl() {
        return mUrl;
    }

}
