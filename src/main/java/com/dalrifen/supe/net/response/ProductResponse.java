/*
 * Maps one product record read by Gson. It has separate Apple and Google identifiers, a name and
 * description, a credit amount with bonus credits, a price string, type and promotion strings, an
 * enabled flag and two times. ProductsResponse carries a list of these.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class ProductResponse {

    @SerializedName("id")
    private long mId;

    /**
     * Both store ids are strings, and either is null when its key is absent.
     */
    @SerializedName("appleId")
    private String mAppleId;

    @SerializedName("googleId")
    private String mGoogleId;

    @SerializedName("name")
    private String mName;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("credits")
    private long mCredits;

    /**
     * Kept as the raw string from "creditsUsd" and never parsed into a number, so no rounding
     * happens here.
     */
    @SerializedName("creditsUsd")
    private String mCreditsUSD;

    /**
     * Held apart from mCredits; nothing here adds the two.
     */
    @SerializedName("bonusCredits")
    private long mBonusCredits;

    @SerializedName("type")
    private String mType;

    @SerializedName("promotion")
    private String mPromotion;

    /**
     * A missing "enabled" key reads as false.
     */
    @SerializedName("enabled")
    private boolean mEnabled;

    @SerializedName("created")
    private long mCreated;

    @SerializedName("modified")
    private long mModified;

    public long getId() {
        return mId;
    }

    public String getAppleId() {
        return mAppleId;
    }

    public String getGoogleId() {
        return mGoogleId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public long getCredits() {
        return mCredits;
    }

    public String getCreditsUSD() {
        return mCreditsUSD;
    }

    public long getBonusCredits() {
        return mBonusCredits;
    }

    public String getType() {
        return mType;
    }

    public String getPromotion() {
        return mPromotion;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public long getCreated() {
        return mCreated;
    }

    public long getModified() {
        return mModified;
    }

}
