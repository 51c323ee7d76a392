/*
 * Target type for Gson when reading an account from JSON: Gson fills the private fields by
 * reflection using the SerializedName keys, and the getters only read them back. A key missing
 * from the JSON leaves its field at the Java default: numbers read 0, pushNotification reads
 * false, and strings and nested objects read null. Related data sits one level down, in the
 * _embedded object, which holds the profile and background assets, the membership and a Balances
 * object with four long amounts.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class AccountResponse {

    @SerializedName("id")
    private long mId;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("bio")
    private String mBio;

    @SerializedName("visibility")
    private String mVisibility;

    @SerializedName("pushNotification")
    private boolean mPushNotification;

    @SerializedName("replyCost")
    private int mReplyCost;

    @SerializedName("subscriptionsCount")
    private int mSubscriptionsCount;

    @SerializedName("subscribersCount")
    private int mSubscribersCount;

    /**
     * Null when the response has no _embedded key, so check it before calling its getters; the
     * same holds for each object inside it.
     */
    @SerializedName("_embedded")
    private Embedded mEmbedded;

    public long getId() {
        return mId;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getBio() {
        return mBio;
    }

    public String getVisibility() {
        return mVisibility;
    }

    public boolean isPushNotification() {
        return mPushNotification;
    }

    public int getReplyCost() {
        return mReplyCost;
    }

    public int getSubscriptionsCount() {
        return mSubscriptionsCount;
    }

    public int getSubscribersCount() {
        return mSubscribersCount;
    }

    public Embedded getEmbedded() {
        return mEmbedded;
    }

    public static class Embedded {

        @SerializedName("profileAsset")
        private AssetResponse mProfileAsset;

        @SerializedName("backgroundAsset")
        private AssetResponse mBackgroundAsset;

        @SerializedName("balances")
        private Balances mBalances;

        @SerializedName("membership")
        private MembershipResponse mMembership;

        public AssetResponse getProfileAsset() {
            return mProfileAsset;
        }

        public AssetResponse getBackgroundAsset() {
            return mBackgroundAsset;
        }

        public Balances getBalances() {
            return mBalances;
        }

        public MembershipResponse getMembership() {
            return mMembership;
        }

    }

    /**
     * All four amounts are longs, so values beyond int range read correctly; an absent key reads
     * as 0, which looks the same as a real zero.
     */
    public static class Balances {

        @SerializedName("credits")
        private long mCredits;

        @SerializedName("earnings")
        private long mEarnings;

        @SerializedName("bonus")
        private long mBonus;

        @SerializedName("balance")
        private long mBalance;

        public long getCredits() {
            return mCredits;
        }

        public long getEarnings() {
            return mEarnings;
        }

        public long getBonus() {
            return mBonus;
        }

        public long getBalance() {
            return mBalance;
        }

    }

}
