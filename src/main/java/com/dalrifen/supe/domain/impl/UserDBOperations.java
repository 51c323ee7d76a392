/*
 * Writes server user responses into Realm as User objects, creating or updating each one by id,
 * and builds the recommended, nearby, search and publisher pages that list them. An upsert first
 * copies the scalar fields in mapUserFields, then bindEmbedded saves assets and passports and
 * links relationships to the stored account user. Each page builder saves the page through
 * PagedDataDBOperations, then appends one PageItem per response in response order. Every method
 * works on the caller's Realm, and the createObject calls need an open write transaction on it.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.Page;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.entities.UserRelationship;
import com.dalrifen.supe.net.response.AssetResponse;
import com.dalrifen.supe.net.response.NearbyResponse;
import com.dalrifen.supe.net.response.PassportResponse;
import com.dalrifen.supe.net.response.PublishersResponse;
import com.dalrifen.supe.net.response.RecommendedResponse;
import com.dalrifen.supe.net.response.RelationshipResponse;
import com.dalrifen.supe.net.response.SearchUserResponse;
import com.dalrifen.supe.net.response.UserNearbyResponse;
import com.dalrifen.supe.net.response.UserResponse;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

public class UserDBOperations {
    private final AssetDBOperations assetOperations;
    private final PagedDataDBOperations pagedDataOperations;
    private final PassportDBOperations passportOperations;
    private final MessageDBOperations messageOperations;

    public UserDBOperations(AssetDBOperations assetAssetDBOperations, PagedDataDBOperations pagedDataOperations, PassportDBOperations passportOperations, MessageDBOperations messageOperations) {
        this.assetOperations = assetAssetDBOperations;
        this.pagedDataOperations = pagedDataOperations;
        this.passportOperations = passportOperations;
        this.messageOperations = messageOperations;
    }

    /**
     * Looks up the existing user by id first, so repeated responses for the same id update one
     * object rather than adding another. Returns the managed user.
     */
    public User upsertUser(UserResponse response, Realm realm) {
        User user = mapUserFields(response, realm, findUserById(response.getId(), realm));

        bindEmbedded(response, realm, user);

        return user;
    }

    /**
     * Follows the same steps as upsertUser and also sets the distance. The nearby response is
     * passed wherever a UserResponse is expected.
     */
    public User upsertNearbyUser(UserNearbyResponse response, Realm realm) {
        User user = mapUserFields(response, realm, findUserById(response.getId(), realm));

        user.setDistance(response.getDistance());

        bindEmbedded(response, realm, user);

        return user;
    }

    /**
     * When the response has no embedded block, the stored assets, passports and relationships are
     * left as they were.
     */
    private void bindEmbedded(UserResponse response, Realm realm, User user) {
        UserResponse.Embedded embedded = response.getEmbedded();
        if (embedded != null) {
            AssetResponse response1 = embedded.getProfileAsset();
            Asset profileAsset = assetOperations.saveAsset(response1, realm);
            // The profile asset is set to whatever saveAsset returns. The background asset below
            // is replaced only when the result is non-null, so a response without one keeps the
            // stored background.
            user.setProfileAsset(profileAsset);

            response1 = embedded.getBackgroundAsset();
            Asset backgroundAsset = assetOperations.saveAsset(response1, realm);
            if (backgroundAsset != null) {
                user.setBackgroundAsset(backgroundAsset);
            }

            List<PassportResponse> passports = embedded.getPassports();
            user.setPassports(passportOperations.savePassports(passports, realm));

            // An Account must already be stored, because its user is read directly. That user is
            // the other side of both relationships.
            Account account = realm.where(Account.class).findFirst();
            User accountUser = account.getUser();

            // For the subscriber link, this user is the publisher and the account user is the
            // subscriber. The publisher link below uses the reverse order.
            bindRelationship(embedded.getSubscriber(), user, accountUser, realm);
            bindRelationship(embedded.getPublisher(), accountUser, user, realm);
        }
    }

    /**
     * Creates the User with its id as primary key only when none was found. Timestamps arrive in
     * seconds and are stored in milliseconds, so a created value of 1500 becomes 1,500,000.
     */
    private User mapUserFields(UserResponse response, Realm realm, User user) {
        User user1;
        if (user == null) {
            user1 = realm.createObject(User.class, response.getId());
        } else {
            user1 = user;
        }

        user1.setUsername(response.getUsername());
        user1.setBio(response.getBio());
        user1.setSubscribersCount(response.getSubscribersCount());
        user1.setGender(response.getGender());
        user1.setCreated(response.getCreated() * 1000L); // convert received seconds to milliseconds
        user1.setModified(response.getModified() * 1000L);

        return user1;
    }

    /**
     * Does nothing for a null response. Otherwise it finds the relationship by id or creates it,
     * then overwrites the publisher (user1), the subscriber (user2) and the state.
     */
    private void bindRelationship(RelationshipResponse response, User user1, User user2, Realm realm) {
        if (response != null) {
            long id = response.getId();
            String state = response.getState();
            UserRelationship relationship = realm.where(UserRelationship.class).equalTo("id", id).findFirst();
            if (relationship == null) {
                relationship = realm.createObject(UserRelationship.class, id);
            }
            relationship.setPublisher(user1);
            relationship.setSubscriber(user2);
            relationship.setState(state);
        }
    }

    /**
     * Returns the first user with that username, or null if there is none.
     */
    public User findUserByUsername(String username, Realm realm) {
        return realm.where(User.class).equalTo("username", username).findFirst();
    }

    /**
     * Deletes the user's messages and page items before the user itself, so no stored rows are
     * left pointing at a deleted object. Expects the user to exist.
     */
    public void deleteUser(long id, Realm realm) {
        messageOperations.deleteUserMessages(id, realm);
        pagedDataOperations.removeUserPageItems(id, realm);
        User user = realm.where(User.class).equalTo("id", id).findFirst();
        user.deleteFromRealm();
    }

    public User findUserById(long id, Realm realm) {
        return realm.where(User.class).equalTo("id", id).findFirst();
    }

    /**
     * Saves the page metadata, then appends the embedded users in response order.
     */
    public Page toRecommendedPage(RecommendedResponse response, Realm realm) {
        Page rootPage = pagedDataOperations.savePage(response, realm);

        List<UserResponse> responses = response.getEmbedded().getUserResponses();
        addUsers(responses, rootPage, realm);

        return rootPage;
    }

    public Page toNearbyPage(NearbyResponse response, Realm realm) {
        Page rootPage = pagedDataOperations.savePage(response, realm);

        List<UserNearbyResponse> responses = response.getEmbedded().getUserResponses();
        addNearbyUsers(responses, rootPage, realm);

        return rootPage;
    }

    public Page toSearchPage(SearchUserResponse response, Realm realm) {
        Page rootPage = pagedDataOperations.savePage(response, realm);

        List<UserResponse> responses = response.getEmbedded().getUserResponses();
        addUsers(responses, rootPage, realm);

        return rootPage;
    }

    /**
     * The recipient type picks which of the user's message metadata objects gets filled in for
     * each publisher.
     */
    public Page toPublishersPage(PublishersResponse response, MessageRecipientType type, Realm realm) {
        Page rootPage = pagedDataOperations.savePage(response, realm);

        List<UserResponse> responses = response.getEmbedded().getUserResponses();
        addPublishers(responses, rootPage, type, realm);

        return rootPage;
    }

    /**
     * Creates a new PageItem for each response, even when the same user already sits on another
     * page. The item points to the page, and the page's item list holds the item.
     */
    private void addNearbyUsers(List<UserNearbyResponse> responses, Page rootPage, Realm realm) {
        for (UserNearbyResponse response : responses) {
            User user = upsertNearbyUser(response, realm);

            PageItem item = realm.createObject(PageItem.class);
            item.setUser(user);
            item.setPage(rootPage);
            rootPage.getItems().add(item);
        }
    }

    private void addUsers(List<UserResponse> responses, Page rootPage, Realm realm) {
        for (UserResponse response : responses) {
            User user = upsertUser(response, realm);

            PageItem item = realm.createObject(PageItem.class);
            item.setUser(user);
            item.setPage(rootPage);
            rootPage.getItems().add(item);
        }
    }

    /**
     * Keeps one PublishersMessagesMetadata per user and recipient type, created on first sight and
     * reused afterwards. The page item references that metadata, and the metadata points back to
     * the item.
     */
    private void addPublishers(List<UserResponse> responses, Page rootPage, MessageRecipientType type, Realm realm) {
        for (UserResponse response : responses) {
            User user = upsertUser(response, realm);

            // Multiplying by 1000L does the product in long arithmetic. For example, 1,600,000,000
            // seconds becomes 1,600,000,000,000 ms.
            long lastMessageDate = response.getLastMessageDateInSeconds() * 1000L; // convert received seconds to milliseconds

            PublishersMessagesMetadata metadata = user.getMessagesMetadata(type);
            if (metadata == null) {
                metadata = realm.createObject(PublishersMessagesMetadata.class);
                user.setMessagesMetadata(metadata, type);
                metadata.setUser(user);
            }

            metadata.setLastError(user.getUsername());
            metadata.setRetryCount(response.getMessageEarnings());
            metadata.setRecipientType(type);
            metadata.setReadCount(response.getMessageUnreadCount());
            metadata.setTotalCount(response.getMessageCount());
            metadata.setTimestamp(lastMessageDate);
            metadata.setMessageKey(response.getLastMessageCaption());
            metadata.setAssetType(response.getLastMessageType());

            PageItem item = realm.createObject(PageItem.class);
            item.setMetadata(metadata);
            item.setPage(rootPage);
            rootPage.getItems().add(item);

            metadata.setPageItem(item);
        }
    }

    /**
     * Stores the date as epoch milliseconds, the same unit addPublishers uses. Requires a stored
     * user that already has metadata for this type.
     */
    public void setLastMessageDate(long id, Date date, MessageRecipientType type, Realm realm) {
        User user = findUserById(id, realm);
        PublishersMessagesMetadata metadata = user.getMessagesMetadata(type);
        metadata.setTimestamp(date.getTime());
    }

    /**
     * Marks messages as read by copying the latest message timestamp into lastReadTime. The count
     * fields are left unchanged.
     */
    public void resetMessageUnreadCount(long id, MessageRecipientType type, Realm realm) {
        User user = findUserById(id, realm);
        PublishersMessagesMetadata metadata = user.getMessagesMetadata(type);
        metadata.setLastReadTime(metadata.getTimestamp());
    }
}
