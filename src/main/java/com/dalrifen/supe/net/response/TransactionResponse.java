/*
 * Maps one transaction entry. It holds an id, the target id it refers to, an event type and
 * description, bonus and credit amounts, earnings, the balance after the transaction, and two
 * times.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class TransactionResponse {

    @SerializedName("id")
    private long mId;

    @SerializedName("targetId")
    private long mTargetId;

    @SerializedName("eventType")
    private String mEventType;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("bonus")
    private int mBonus;

    @SerializedName("credits")
    private int mCredits;

    /**
     * Earnings arrive as a string, unlike the int bonus and credits, so the formatting stays as
     * the server sent it.
     */
    @SerializedName("earnings")
    private String mEarnings;

    /**
     * Nothing here checks postBalance against credits or bonus; the value is taken as given.
     */
    @SerializedName("postBalance")
    private int mPostBalance;

    @SerializedName("created")
    private long mCreated;

    @SerializedName("modified")
    private long mModified;

    public long getId() {
        return mId;
    }

    public long getTargetId() {
        return mTargetId;
    }

    public String getEventType() {
        return mEventType;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getBonus() {
        return mBonus;
    }

    public int getCredits() {
        return mCredits;
    }

    public String getEarnings() {
        return mEarnings;
    }

    public int getPostBalance() {
        return mPostBalance;
    }

    public long getCreated() {
        return mCreated;
    }

    public long getModified() {
        return mModified;
    }

}
