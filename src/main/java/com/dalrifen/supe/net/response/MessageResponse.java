/*
 * Gson model of one message: its sender and snap ids, type, caption and caption position, credit,
 * reply and earnings amounts, reply permission, timestamps, and the embedded media asset. Gson
 * fills the fields and the getters return them unchanged. Unlike AuthTokenResponse, no unit
 * conversion is done, so the timestamps stay the raw longs from the JSON.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @SerializedName("id")
    private long mId;

    @SerializedName("snapId")
    private long mSnapId;

    @SerializedName("userId")
    private long mUserId;

    @SerializedName("type")
    private String mType;

    @SerializedName("caption")
    private String mCaption;

    @SerializedName("captionPosition")
    private float mCaptionPosition;

    @SerializedName("credits")
    private int mCredits;

    @SerializedName("replyCost")
    private int mReplyCost;

    /**
     * A primitive boolean, so a missing canReply reads as false.
     */
    @SerializedName("canReply")
    private boolean mCanReply;

    @SerializedName("earnings")
    private int mEarnings;

    @SerializedName("created")
    private long mCreatedDateSecs;

    @SerializedName("modified")
    private long mLastModifiedDateSecs;

    @SerializedName("expires")
    private long mExpiresDateSecs;

    /**
     * A missing "viewed" key leaves 0, which cannot be told apart from a sent value of 0.
     */
    @SerializedName("viewed")
    private long mViewedDateSecs;

    /**
     * The asset sits at "_embedded"."asset". Either level is null when missing, so
     * getEmbedded().getAssetResponse() needs a null check at each step.
     */
    @SerializedName("_embedded")
    private Embedded mEmbedded;

    public long getId() {
        return mId;
    }

    public long getSnapId() {
        return mSnapId;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getType() {
        return mType;
    }

    public String getCaption() {
        return mCaption;
    }

    public float getCaptionPosition() {
        return mCaptionPosition;
    }

    public int getCredits() {
        return mCredits;
    }

    public int getReplyCost() {
        return mReplyCost;
    }

    public boolean getCanReply() {
        return mCanReply;
    }

    public int getEarnings() {
        return mEarnings;
    }

    public long getCreatedDateSecs() {
        return mCreatedDateSecs;
    }

    public long getLastModifiedDateSecs() {
        return mLastModifiedDateSecs;
    }

    public long getExpiresDateSecs() {
        return mExpiresDateSecs;
    }

    public long getViewedDateSecs() {
        return mViewedDateSecs;
    }

    public Embedded getEmbedded() {
        return mEmbedded;
    }

    public static class Embedded {

        @SerializedName("asset")
        private AssetResponse mAssetResponse;

        public AssetResponse getAssetResponse() {
            return mAssetResponse;
        }

    }

}
