/*
 * Stores subscription responses as UserRelationship rows that link a publisher user to a
 * subscriber user, and builds the subscribers and subscriptions pages from them. Both page
 * builders save the page, upsert each relationship, then append a PageItem for one side of it.
 * User upserts go through UserDBOperations, so each user's embedded assets, passports and
 * relationships are refreshed too. The lookup helpers return the first match or null.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.Page;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.entities.UserRelationship;
import com.dalrifen.supe.net.response.GetSubscribersResponse;
import com.dalrifen.supe.net.response.GetSubscriptionsResponse;
import com.dalrifen.supe.net.response.SubscriptionResponse;
import com.dalrifen.supe.net.response.UserResponse;

import io.realm.Realm;

import java.util.List;

public class UserRelationshipDBOperations {
    private final UserDBOperations userOperations;
    private final PagedDataDBOperations pagedDataOperations;

    public UserRelationshipDBOperations(UserDBOperations userOperations, PagedDataDBOperations pagedDataOperations) {
        this.userOperations = userOperations;
        this.pagedDataOperations = pagedDataOperations;
    }

    /**
     * Each item on the subscribers page shows the subscriber side of the relationship. Items
     * follow the response order.
     */
    public Page toSubscribersPage(GetSubscribersResponse response, Realm realm) {
        Page rootPage = pagedDataOperations.savePage(response, realm);

        List<SubscriptionResponse> responses = response.getEmbedded().getSubscriptionResponses();
        for (SubscriptionResponse subscriptionResponse : responses) {
            UserRelationship relationship = upsertRelationship(subscriptionResponse, realm);

            PageItem item = realm.createObject(PageItem.class);
            item.setUser(relationship.getSubscriber());
            item.setPage(rootPage);
            rootPage.getItems().add(item);
        }

        return rootPage;
    }

    /**
     * Mirrors toSubscribersPage, but each item shows the publisher side, meaning the users being
     * subscribed to.
     */
    public Page toSubscriptionsPage(GetSubscriptionsResponse response, Realm realm) {
        Page rootPage = pagedDataOperations.savePage(response, realm);

        List<SubscriptionResponse> responses = response.getEmbedded().getSubscriptionResponses();
        for (SubscriptionResponse subscriptionResponse : responses) {
            UserRelationship relationship = upsertRelationship(subscriptionResponse, realm);

            PageItem item = realm.createObject(PageItem.class);
            item.setUser(relationship.getPublisher());
            item.setPage(rootPage);
            rootPage.getItems().add(item);
        }

        return rootPage;
    }

    /**
     * Upserts the publisher and then the subscriber first, so the relationship links managed
     * users. An existing relationship with the same id is updated, otherwise a new one is created.
     * The state, both users, earnings and spent are overwritten on every call.
     */
    public UserRelationship upsertRelationship(SubscriptionResponse subscriptionResponse, Realm realm) {
        UserResponse publisher = subscriptionResponse.getEmbedded().getPublisher();
        User publisherUser = userOperations.upsertUser(publisher, realm);

        UserResponse subscriber = subscriptionResponse.getEmbedded().getSubscriber();
        User subscriberUser = userOperations.upsertUser(subscriber, realm);

        UserRelationship relationship = findRelationshipById(subscriptionResponse.getId(), realm);
        if (relationship == null) {
            relationship = realm.createObject(UserRelationship.class, String.valueOf(subscriptionResponse.getId()));
        }
        relationship.setState(subscriptionResponse.getState());
        relationship.setPublisher(publisherUser);
        relationship.setSubscriber(subscriberUser);
        relationship.setEarnings(subscriptionResponse.getEarnings());
        relationship.setSpent(subscriptionResponse.getSpent());

        return relationship;
    }

    public UserRelationship findRelationshipById(long id, Realm realm) {
        return realm.where(UserRelationship.class).equalTo("id", id).findFirst();
    }

    /**
     * Returns the first relationship whose publisher has this id, or null.
     */
    public UserRelationship findRelationshipByPublisherId(long id, Realm realm) {
        return realm.where(UserRelationship.class).equalTo("publisher.id", id).findFirst();
    }

    /**
     * Returns the first relationship whose subscriber has this id, or null.
     */
    public UserRelationship findRelationshipBySubscriberId(long id, Realm realm) {
        return realm.where(UserRelationship.class).equalTo("subscriber.id", id).findFirst();
    }
}
