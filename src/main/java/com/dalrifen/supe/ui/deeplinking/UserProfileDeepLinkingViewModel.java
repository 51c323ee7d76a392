/*
 * Holds one user's profile data as the mapper fills it and the presenter reads it, using plain
 * fields with setters and mostly matching getters.
 */
package com.dalrifen.supe.ui.deeplinking;

public class UserProfileDeepLinkingViewModel {
    /**
     * Stays 0 unless set; the presenter treats 0 as no user loaded.
     */
    private long id;
    private String username;
    /**
     * Starts empty, so a missing bio reads as an empty string instead of null.
     */
    private String bio = "";
    private int subscribersCount;
    private int subscriptionsCount;
    /**
     * Null when the response had no profile asset.
     */
    private String profileAssetFilename;
    private boolean activeSubscription;

    public void setActiveSubscription(boolean activeSubscription) {
        this.activeSubscription = activeSubscription;
    }

    public void setBio(final String bio) {
        this.bio = bio;
    }

    public void setSubscribersCount(final int subscribersCount) {
        this.subscribersCount = subscribersCount;
    }

    public void setSubscriptionsCount(final int subscriptionsCount) {
        this.subscriptionsCount = subscriptionsCount;
    }

    public void setProfileAssetFilename(final String profileAssetFilename) {
        this.profileAssetFilename = profileAssetFilename;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public String getBio() {
        return bio;
    }

    public int getSubscribersCount() {
        return subscribersCount;
    }

    public int getSubscriptionsCount() {
        return subscriptionsCount;
    }

    public String getProfileAssetFilename() {
        return profileAssetFilename;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
