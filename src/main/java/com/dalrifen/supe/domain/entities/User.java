/*
 * Realm-persisted user record keyed by a numeric id. It holds profile text, counts, timestamps,
 * two linked media assets, a list of passports and three message-metadata links. Several setters
 * pass through a differently named setter to the same field, so both names change one value. The
 * three metadata links can also be reached through one getter and one setter that pick the field
 * by MessageRecipientType.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("unused")
public class User extends RealmObject {

    /**
     * Primary key: Realm keeps one User per id. AccountDBOperations relies on this when it looks a
     * user up before creating one.
     */
    @PrimaryKey
    private long id;

    private String username;

    private String gender;

    private String bio;

    private int subscribersCount;

    private long created;

    private long modified;

    private Asset profileAsset;

    private Asset backgroundAsset;

    private RealmList<Passport> passports;

    private PublishersMessagesMetadata directMessagesMetadata;

    private PublishersMessagesMetadata broadcastMessagesMetadata;

    private PublishersMessagesMetadata featuredMessagingMetadata;

    /**
     * Column added by DBMigration's fourth step, which fills it for existing users.
     */
    private String distance;

    /**
     * Only accessor for the primary key; the id is passed to createObject and has no setter here.
     */
    public long getUserId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Stores the value in the gender field, the same field that setGender and getGender use.
     */
    public void setDisplayName(String displayName) {
        this.gender = displayName;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    /**
     * Writes subscribersCount; setSubscribersCount delegates here, so both change the count that
     * getSubscribersCount reads.
     */
    public void setScore(int score) {
        this.subscribersCount = score;
    }

    /**
     * Writes the created field, which setCreated also reaches through this method.
     */
    public void setCreatedAt(long createdAt) {
        this.created = createdAt;
    }

    /**
     * Writes the modified field, which setModified also reaches through this method.
     */
    public void setUpdatedAt(long updatedAt) {
        this.modified = updatedAt;
    }

    public Asset getProfileAsset() {
        return profileAsset;
    }

    public void setProfileAsset(Asset profileAsset) {
        this.profileAsset = profileAsset;
    }

    public Asset getBackgroundAsset() {
        return backgroundAsset;
    }

    public void setBackgroundAsset(Asset backgroundAsset) {
        this.backgroundAsset = backgroundAsset;
    }

    public void setPassports(RealmList<Passport> passports) {
        this.passports = passports;
    }

    public PublishersMessagesMetadata getDirectMessagesMetadata() {
        return directMessagesMetadata;
    }

    public void setDirectMessagesMetadata(PublishersMessagesMetadata directMessagesMetadata) {
        this.directMessagesMetadata = directMessagesMetadata;
    }

    public PublishersMessagesMetadata getBroadcastMessagesMetadata() {
        return broadcastMessagesMetadata;
    }

    public void setBroadcastMessagesMetadata(PublishersMessagesMetadata broadcastMessagesMetadata) {
        this.broadcastMessagesMetadata = broadcastMessagesMetadata;
    }

    /**
     * Routes the metadata to the field that matches the recipient type. A null type throws
     * NullPointerException, as any switch on a null enum does.
     */
    public void setMessagesMetadata(PublishersMessagesMetadata metadata, MessageRecipientType messageRecipientType) {
        switch (messageRecipientType) {
            case direct:
                setDirectMessagesMetadata(metadata);
                break;
            case broadcast:
                setBroadcastMessagesMetadata(metadata);
                break;
            case featured:
                setFeaturedMessagesMetadata(metadata);
                break;
        }
    }

    /**
     * Counterpart of setMessagesMetadata. Returns null when the chosen field is unset or the type
     * matches none of the three cases.
     */
    public PublishersMessagesMetadata getMessagesMetadata(MessageRecipientType messageRecipientType) {
        PublishersMessagesMetadata metadata = null;
        switch (messageRecipientType) {
            case direct:
                metadata = getDirectMessagesMetadata();
                break;
            case broadcast:
                metadata = getBroadcastMessagesMetadata();
                break;
            case featured:
                metadata = getFeaturedMessagesMetadata();
                break;
        }
        return metadata;
    }

    public PublishersMessagesMetadata getFeaturedMessagesMetadata() {
        return featuredMessagingMetadata;
    }

    /**
     * The backing field is featuredMessagingMetadata, the column DBMigration adds to User in its
     * second step.
     */
    public void setFeaturedMessagesMetadata(PublishersMessagesMetadata featuredMessagesMetadata) {
        this.featuredMessagingMetadata = featuredMessagesMetadata;
    }

    public int getSubscribersCount() {
        return subscribersCount;
    }

    public void setSubscribersCount(int subscribersCount) {
        setScore(subscribersCount);
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        setDisplayName(gender);
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        setCreatedAt(created);
    }

    public long getModified() {
        return modified;
    }

    public void setModified(long modified) {
        setUpdatedAt(modified);
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }
}
