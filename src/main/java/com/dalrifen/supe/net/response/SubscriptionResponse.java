/*
 * Maps one subscription record with flags, amounts, a state string, times and an embedded
 * publisher and subscriber. The scalar values come through their annotated keys, and the nested
 * Embedded object is read from "_embedded".
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse {

    @SerializedName("id")
    private long mId;

    @SerializedName("following")
    private boolean mFollowing;

    @SerializedName("approved")
    private boolean mApproved;

    @SerializedName("earnings")
    private int mEarnings;

    /**
     * The JSON key is "spend", while the getter is getSpent().
     */
    @SerializedName("spend")
    private int mSpent;

    /**
     * Stored as a long, not a boolean, so blocked is read as a number; a missing key gives 0.
     */
    @SerializedName("blocked")
    private long mBlocked;

    @SerializedName("state")
    private String mState;

    @SerializedName("created")
    private long mCreated;

    @SerializedName("modified")
    private long mModified;

    @SerializedName("_embedded")
    private Embedded mEmbedded;

    public long getId() {
        return mId;
    }

    public boolean isFollowing() {
        return mFollowing;
    }

    public boolean isApproved() {
        return mApproved;
    }

    public int getEarnings() {
        return mEarnings;
    }

    public int getSpent() {
        return mSpent;
    }

    public long getBlocked() {
        return mBlocked;
    }

    public String getState() {
        return mState;
    }

    public long getCreated() {
        return mCreated;
    }

    public long getModified() {
        return mModified;
    }

    public Embedded getEmbedded() {
        return mEmbedded;
    }

    /**
     * Its fields have no annotations, so by default Gson matches them to keys named exactly
     * "publisher" and "subscriber".
     */
    public  class Embedded {

        private UserResponse publisher;
        private UserResponse subscriber;

        public Embedded() {
        }

        public UserResponse getPublisher() {
            return publisher;
        }

        /**
         * Setters let code assign either user after parsing, for example when building the object
         * by hand.
         */
        public void setPublisher(UserResponse publisher) {
            this.publisher = publisher;
        }

        public UserResponse getSubscriber() {
            return subscriber;
        }

        public void setSubscriber(UserResponse subscriber) {
            this.subscriber = subscriber;
        }

    }

}
