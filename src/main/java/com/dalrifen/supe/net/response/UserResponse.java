/*
 * Maps a user record. It holds profile fields, a subscriber count, a summary of the last message,
 * message counters and earnings, and an "_embedded" object with assets, passports and relationship
 * records. Gson fills the fields from the annotated keys, and the setters let code build or adjust
 * a user locally. UserNearbyResponse inherits all of these fields and adds a distance.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserResponse {

    @SerializedName("id")
    private long mId;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("bio")
    private String mBio;

    @SerializedName("subscribersCount")
    private int mSubscribersCount;

    /**
     * Returned exactly as read, with no unit conversion; 0 when the key is missing.
     */
    @SerializedName("lastMessageDate")
    private long mLastMessageDateInSeconds;

    /**
     * lastMessageId is 0 when absent, so here a 0 id can't be told apart from a missing message.
     */
    @SerializedName("lastMessageId")
    private long mLastMessageId;

    @SerializedName("lastMessageCaption")
    private String mLastMessageCaption;

    @SerializedName("lastMessageType")
    private String mLastMessageType;

    /**
     * These counters are read independently; nothing here checks that delivered, read and unread
     * add up to messageCount.
     */
    @SerializedName("messageCount")
    private int mMessageCount;

    @SerializedName("messageDeliveredCount")
    private int mMessageDeliveredCount;

    @SerializedName("messageReadCount")
    private int mMessageReadCount;

    @SerializedName("messageEarnings")
    private int mMessageEarnings;

    @SerializedName("messageUnreadCount")
    private int mMessageUnreadCount;

    /**
     * Null when "_embedded" is absent, so callers must check it before reading assets or
     * relationships.
     */
    @SerializedName("_embedded")
    private Embedded mEmbedded;

    @SerializedName("created")
    private long mCreated;

    @SerializedName("modified")
    private long mModified;


    public long getId() {
        return mId;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getGender() {
        return mGender;
    }

    public String getBio() {
        return mBio;
    }

    public int getSubscribersCount() {
        return mSubscribersCount;
    }

    public long getLastMessageDateInSeconds() {
        return mLastMessageDateInSeconds;
    }

    public long getLastMessageId() {
        return mLastMessageId;
    }

    public long getCreated() {
        return mCreated;
    }

    public long getModified() {
        return mModified;
    }

    public int getMessageCount() {
        return mMessageCount;
    }

    public int getMessageUnreadCount() {
        return mMessageUnreadCount;
    }

    public int getMessageReadCount() {
        return mMessageReadCount;
    }

    public int getMessageDeliveredCount() {
        return mMessageDeliveredCount;
    }

    public int getMessageEarnings() {
        return mMessageEarnings;
    }

    public Embedded getEmbedded() {
        return mEmbedded;
    }

    /**
     * Setters cover only identity, profile, times and embedded data; the message summary fields
     * have no setters and change only through parsing.
     */
    public void setId(long id) {
        mId = id;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public void setBio(String bio) {
        mBio = bio;
    }

    public void setSubscribersCount(int subscribersCount) {
        mSubscribersCount = subscribersCount;
    }

    public void setCreated(long created) {
        mCreated = created;
    }

    public void setModified(long modified) {
        mModified = modified;
    }

    public void setEmbedded(Embedded embedded) {
        mEmbedded = embedded;
    }

    /**
     * Caption and type are strings returned exactly as sent.
     */
    public String getLastMessageCaption() {
        return mLastMessageCaption;
    }

    public String getLastMessageType() {
        return mLastMessageType;
    }

    /**
     * A static nested type, so Gson can create it without a UserResponse instance.
     */
    public static class Embedded {

        @SerializedName("profileAsset")
        private AssetResponse mProfileAsset;

        @SerializedName("backgroundAsset")
        private AssetResponse mBackgroundAsset;

        /**
         * Null when "passports" is missing; an empty JSON array gives an empty list.
         */
        @SerializedName("passports")
        private List<PassportResponse> mPassports;

        /**
         * Both relationships use RelationshipResponse, each holding an id and a state.
         */
        @SerializedName("publisher")
        private RelationshipResponse mPublisher;

        @SerializedName("subscriber")
        private RelationshipResponse mSubscriber;

        public AssetResponse getProfileAsset() {
            return mProfileAsset;
        }

        public AssetResponse getBackgroundAsset() {
            return mBackgroundAsset;
        }

        public List<PassportResponse> getPassports() {
            return mPassports;
        }

        public RelationshipResponse getPublisher() {
            return mPublisher;
        }


        public RelationshipResponse getSubscriber() {
            return mSubscriber;
        }

        /**
         * Setters store the given references directly; passing a list keeps that same list object.
         */
        public void setProfileAsset(AssetResponse profileAsset) {
            mProfileAsset = profileAsset;
        }

        public void setBackgroundAsset(AssetResponse backgroundAsset) {
            mBackgroundAsset = backgroundAsset;
        }

        public void setPassports(List<PassportResponse> passports) {
            mPassports = passports;
        }

        public void setPublisher(RelationshipResponse publisher) {
            mPublisher = publisher;
        }

        public void setSubscriber(RelationshipResponse subscriber) {
            mSubscriber = subscriber;
        }

    }

}
