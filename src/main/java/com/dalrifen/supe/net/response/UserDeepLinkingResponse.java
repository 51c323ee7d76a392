/*
 * Maps a public user profile. It holds the id, username, gender, bio, subscriber and subscription
 * counts, whether a subscription is active, visibility, an explicit marker, two times, and the
 * profile and background assets under "_embedded". It stands apart from UserResponse and inherits
 * no fields from it.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class UserDeepLinkingResponse {

    @SerializedName("id")
    private long id;

    @SerializedName("username")
    private String username;

    @SerializedName("gender")
    private String gender;

    @SerializedName("bio")
    private String bio;

    @SerializedName("subscribersCount")
    private int subscribersCount;


    @SerializedName("subscriptionsCount")
    private int subscriptionsCount;

    /**
     * Unlike the camelCase keys around it, this key is snake_case, so the annotation must match it
     * exactly.
     */
    @SerializedName("has_active_subscription")
    private boolean isActiveSubscription;

    @SerializedName("created")
    private long created;

    @SerializedName("modified")
    private long modified;

    @SerializedName("visibility")
    private String visibility;

    /**
     * explicit is an int, not a boolean; a missing key gives 0.
     */
    @SerializedName("explicit")
    private int explicit;

    @SerializedName("_embedded")
    private Embedded embedded;

    public int getSubscriptionsCount() {
        return subscriptionsCount;
    }

    public String getVisibility() {
        return visibility;
    }

    public int getExplicit(){
        return explicit;
    }

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getGender() {
        return gender;
    }

    public String getBio() {
        return bio;
    }

    public boolean isActiveSubscription() {
        return isActiveSubscription;
    }

    public int getSubscribersCount() {
        return subscribersCount;
    }

    public long getCreated() {
        return created;
    }

    public long getModified() {
        return modified;
    }

    public Embedded getEmbedded(){
        return embedded;
    }

    /**
     * Static, so Gson can build it without an outer instance. Either asset is null when its key is
     * missing.
     */
    public static class Embedded{
        @SerializedName("profileAsset")
        private AssetResponse profileAsset;

        @SerializedName("backgroundAsset")
        private AssetResponse backgroundAsset;

        public AssetResponse getProfileAsset() {
            return profileAsset;
        }

        public AssetResponse getBackgroundAsset() {
            return backgroundAsset;
        }
    }

}
