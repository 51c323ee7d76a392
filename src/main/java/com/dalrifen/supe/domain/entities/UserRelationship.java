/*
 * Realm-persisted link between two users, holding a state name, subscriber and publisher
 * references and two integer totals. The overridden accessors satisfy Realm's proxy interface for
 * this class. A second set of getters and setters with other names reads and writes the same four
 * fields. getState turns the stored string into a UserRelationshipState.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.RealmObject;
import io.realm.UserRelationshipRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class UserRelationship extends RealmObject implements UserRelationshipRealmProxyInterface {

    @PrimaryKey
    private long id;

    /**
     * Stored as text; setStateName and setState both write it, and getState parses it.
     */
    private String state;

    private User subscriber;
    private User publisher;

    private int earnings;
    private int spent;

    public void setStateName(String stateName) {
        this.state = stateName;
    }

    @Override
    public UserRelationshipState getState() {
        // Upper-casing with the English locale keeps the result independent of the device locale,
        // e.g. "pending" gives PENDING. A null state throws NullPointerException, and a name
        // outside the enum throws IllegalArgumentException.
        return UserRelationshipState.valueOf(state.toUpperCase(Locale.ENGLISH));
    }

    /**
     * Same field as setSubscriber; getSourceUser and getSubscriber both return it.
     */
    public void setSourceUser(User sourceUser) {
        this.subscriber = sourceUser;
    }

    public void setTargetUser(User targetUser) {
        this.publisher = targetUser;
    }

    /**
     * Writes earnings, as setEarnings does; setReceivedCount likewise writes spent.
     */
    public void setSentCount(int sentCount) {
        this.earnings = sentCount;
    }

    public void setReceivedCount(int receivedCount) {
        this.spent = receivedCount;
    }

    public User getSourceUser() {
        return subscriber;
    }

    public User getTargetUser() {
        return publisher;
    }

    public int getSentCount() {
        return earnings;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public User getSubscriber() {
        return subscriber;
    }

    @Override
    public void setSubscriber(User subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public User getPublisher() {
        return publisher;
    }

    @Override
    public void setPublisher(User publisher) {
        this.publisher = publisher;
    }

    @Override
    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int getEarnings() {
        return earnings;
    }

    @Override
    public void setEarnings(int earnings) {
        this.earnings = earnings;
    }

    @Override
    public int getSpent() {
        return spent;
    }

    @Override
    public void setSpent(int spent) {
        this.spent = spent;
    }

}
