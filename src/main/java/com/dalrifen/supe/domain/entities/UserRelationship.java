package com.dalrifen.supe.domain.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class UserRelationship extends RealmObject {

    @PrimaryKey
    private long relationshipId;

    private String stateName;

    private User sourceUser;
    private User targetUser;

    private int sentCount;
    private int receivedCount;

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public UserRelationshipState getState() {
        return UserRelationshipState.valueOf(stateName.toUpperCase(Locale.ENGLISH));
    }

    public void setSourceUser(User sourceUser) {
        this.sourceUser = sourceUser;
    }

    public void setTargetUser(User targetUser) {
        this.targetUser = targetUser;
    }

    public void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public User getSourceUser() {
        return sourceUser;
    }

    public User getTargetUser() {
        return targetUser;
    }

    public int getSentCount() {
        return sentCount;
    }

}
