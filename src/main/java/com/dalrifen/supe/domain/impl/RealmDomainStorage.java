/*
 * Stores and reads the app's local data (sign-in token, account, users and relationships, paged
 * lists, messages and the outbox, assets, configuration and products) in one Realm opened at
 * construction. Reads call a DBOperations helper with that Realm; the query methods return live
 * RealmResults, which stay tied to this Realm and its thread until close(). Most writes wrap one
 * helper call in a Realm.Transaction and run it through writeOrThrow, which turns a
 * RuntimeException into DomainStorageException, or through write, which lets it escape unchanged.
 * The two outbox creators instead begin, commit and cancel by hand so they can return the Message
 * they made. Many interface methods simply forward to another method of this class with the same
 * effect.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.domain.entities.ApiUser;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.AuthToken;
import com.dalrifen.supe.domain.entities.Country;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.PageGroup;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.Product;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.domain.entities.SentStatus;
import com.dalrifen.supe.domain.entities.SupeConfiguration;
import com.dalrifen.supe.domain.entities.TodayViews;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.entities.UserRelationship;
import com.dalrifen.supe.net.RequestUnauthorizedException;
import com.dalrifen.supe.net.response.AccountResponse;
import com.dalrifen.supe.net.response.AuthTokenResponse;
import com.dalrifen.supe.net.response.ConfigResponse;
import com.dalrifen.supe.net.response.GetSubscribersResponse;
import com.dalrifen.supe.net.response.GetSubscriptionsResponse;
import com.dalrifen.supe.net.response.GetTransactionsResponse;
import com.dalrifen.supe.net.response.MessagesResponse;
import com.dalrifen.supe.net.response.NearbyResponse;
import com.dalrifen.supe.net.response.ProductsResponse;
import com.dalrifen.supe.net.response.PublishersResponse;
import com.dalrifen.supe.net.response.RecommendedResponse;
import com.dalrifen.supe.net.response.RegistrationResponse;
import com.dalrifen.supe.net.response.SearchUserResponse;
import com.dalrifen.supe.net.response.SubscriptionResponse;
import com.dalrifen.supe.net.response.TodayViewsResponse;
import com.dalrifen.supe.net.response.UserResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The {@link DomainStorage} kept in Realm. Each instance opens its own Realm, which {@link #close()} closes; every
 * write runs in one Realm transaction, which is cancelled when the write fails.
 */
public class RealmDomainStorage implements DomainStorage {

    /**
     * The single Realm behind every read and write of this instance; results and objects read
     * through it stay valid only while it is open and, as Realm requires, only on the thread that
     * opened it.
     */
    private final Realm realm;
    /**
     * Each helper call passes a Realm explicitly: this field for reads, and the Realm handed to
     * execute for writes.
     */
    private final AuthTokenDBOperations authTokenDBOperations;
    private final AccountDBOperations accountDBOperations;
    private final UserDBOperations userDBOperations;
    private final AssetDBOperations assetDBOperations;
    private final UserRelationshipDBOperations userRelationshipDBOperations;
    private final ConfigDBOperations configDBOperations;
    private final MessageDBOperations messageDBOperations;
    private final PagedDataDBOperations pagedDataDBOperations;
    private final PassportDBOperations passportDBOperations;
    private final TransactionDBOperations transactionDBOperations;
    private final ProductDBOperations productDBOperations;
    private final AssetViewDBOperations assetViewDBOperations;

    /**
     * The Realm is opened as the first step, so a failure to open propagates from the constructor
     * unwrapped and no helper is stored; every instance built must later be closed.
     */
    public RealmDomainStorage(RealmConfiguration realmConfiguration,
                              AuthTokenDBOperations authTokenDBOperations,
                              AccountDBOperations accountDBOperations,
                              UserDBOperations userDBOperations,
                              AssetDBOperations assetDBOperations,
                              UserRelationshipDBOperations userRelationshipDBOperations,
                              ConfigDBOperations configDBOperations,
                              MessageDBOperations messageDBOperations,
                              PagedDataDBOperations pagedDataDBOperations,
                              PassportDBOperations passportDBOperations,
                              TransactionDBOperations transactionDBOperations,
                              ProductDBOperations productDBOperations,
                              AssetViewDBOperations assetViewDBOperations) {
        // Realm.getInstance is reference counted per configuration and thread, so this open is
        // balanced by the single close() call.
        this.realm = Realm.getInstance(realmConfiguration);
        this.authTokenDBOperations = authTokenDBOperations;
        this.accountDBOperations = accountDBOperations;
        this.userDBOperations = userDBOperations;
        this.assetDBOperations = assetDBOperations;
        this.userRelationshipDBOperations = userRelationshipDBOperations;
        this.configDBOperations = configDBOperations;
        this.messageDBOperations = messageDBOperations;
        this.pagedDataDBOperations = pagedDataDBOperations;
        this.passportDBOperations = passportDBOperations;
        this.transactionDBOperations = transactionDBOperations;
        this.productDBOperations = productDBOperations;
        this.assetViewDBOperations = assetViewDBOperations;
    }

    // ---------------------------------------------------------------- transactions

    private void write(Realm.Transaction transaction) {
        // executeTransaction commits when execute returns and cancels when it throws; that
        // exception reaches the caller unwrapped, which suits the methods whose throws clause is
        // empty.
        realm.executeTransaction(transaction);
    }

    private void writeOrThrow(Realm.Transaction transaction) throws DomainStorageException {
        // Used by the methods that declare DomainStorageException: any RuntimeException out of
        // executeTransaction arrives after Realm has cancelled the transaction, so nothing from a
        // failed write stays stored.
        try {
            realm.executeTransaction(transaction);
        } catch (RuntimeException e) {
            // The cause is kept, so callers can still see the original Realm or helper exception.
            throw new DomainStorageException(e);
        }
    }

    @Override
    public void close() {
        // Closing invalidates every RealmResults and managed object read through this instance, so
        // callers must be done with them first.
        realm.close();
    }

    @Override
    public void flushPendingWrites() throws DomainStorageException {
        // Only a transaction still open on this Realm is committed; with none open this does
        // nothing and throws nothing.
        if (realm.isInTransaction()) {
            try {
                // A failed commit is wrapped like every other checked write failure.
                realm.commitTransaction();
            } catch (RuntimeException e) {
                throw new DomainStorageException(e);
            }
        }
    }

    // ---------------------------------------------------------------- authentication and account

    @Override
    public AuthToken getAuthToken() throws RequestUnauthorizedException {
        AuthToken authToken = authTokenDBOperations.getAuthToken(realm);
        // A missing token is reported as RequestUnauthorizedException, so callers never receive
        // null from this method.
        if (authToken == null) {
            throw new RequestUnauthorizedException();
        }
        return authToken;
    }

    @Override
    public void saveAuthToken(final AuthTokenResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The realm parameter shadows the field; executeTransaction passes this same Realm
                // back, now inside its write transaction.
                authTokenDBOperations.saveAuthToken(response, realm);
            }
        });
    }

    @Override
    public Account getAccount() {
        // May return null when nothing is stored; getSessionToken and getApiUser check for that
        // before using it.
        return accountDBOperations.getAccount(realm);
    }

    @Override
    public void saveAccount(final AccountResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                accountDBOperations.saveAccount(response, realm);
            }
        });
    }

    @Override
    public void saveRegistration(final RegistrationResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The registration response goes to the account helper, the same helper that
                // saveAccount uses, in its own transaction.
                accountDBOperations.saveRegistration(response, realm);
            }
        });
    }

    /** The id of the account's user. */
    @Override
    public String getSessionToken() throws DomainStorageException {
        Account account = getAccount();
        // Either a missing account or an account with no linked user ends in the same checked
        // exception instead of a NullPointerException.
        if (account == null || account.getUser() == null) {
            throw new DomainStorageException("No account is stored");
        }
        // String.valueOf gives the decimal text of the numeric id, e.g. user id 42 yields "42".
        return String.valueOf(account.getUser().getUserId());
    }

    @Override
    public ApiUser getApiUser() throws DomainStorageException {
        Account account = getAccount();
        if (account == null || account.getUser() == null) {
            throw new DomainStorageException("No account is stored");
        }
        User user = account.getUser();
        // The same id goes in twice, as text and as a number, then the username; for user 42 named
        // "u1" the arguments are "42", 42 and "u1".
        return new ApiUser(String.valueOf(user.getUserId()), user.getUserId(), user.getUsername());
    }

    @Override
    public long getTodayViews() {
        TodayViews todayViews = accountDBOperations.getTodayViews(realm);
        // With no TodayViews stored the count is 0, so a fresh account reads as zero views rather
        // than failing.
        return todayViews == null ? 0L : todayViews.getViews();
    }

    @Override
    public void saveTodayViews(final TodayViewsResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                accountDBOperations.saveTodayViews(response, realm);
            }
        });
    }

    @Override
    public void setPushNotification(final boolean pushNotification) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // This and the setters that follow each change one account value through the
                // account helper in its own transaction, so a failure leaves that value as it was.
                accountDBOperations.setPushNotification(pushNotification, realm);
            }
        });
    }

    @Override
    public void setPrivateVisibility(final boolean privateVisibility) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                accountDBOperations.setPrivateVisibility(privateVisibility, realm);
            }
        });
    }

    @Override
    public void setReplyCost(final int replyCost) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                accountDBOperations.setReplyCost(replyCost, realm);
            }
        });
    }

    @Override
    public void setBio(final String bio) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                accountDBOperations.setBio(bio, realm);
            }
        });
    }

    /** The account's balances, as the balance updates report them. */
    @Override
    public void saveUserRelationship(final long credits, final long earnings, final long bonus, final long balance)
            throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The four values go on in the order received (credits, earnings, bonus, balance)
                // and change together in one transaction, so they are never left half updated.
                accountDBOperations.setBalances(credits, earnings, bonus, balance, realm);
            }
        });
    }

    @Override
    public void updateAccountTotals(long credits, long earnings, long bonus, long balance) throws DomainStorageException {
        // Same write as saveUserRelationship; both names end in setBalances.
        saveUserRelationship(credits, earnings, bonus, balance);
    }

    /** Removes everything stored for the signed-in user; the server's configuration and countries stay. */
    @Override
    public void clearUserData() throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyFromRealm makes unmanaged copies, which stay readable after deleteAll
                // removes the managed objects they came from.
                List<SupeConfiguration> configurations = realm.copyFromRealm(realm.where(SupeConfiguration.class).findAll());
                List<Country> countries = realm.copyFromRealm(realm.where(Country.class).findAll());
                // Deletes every object of every class, including the configuration and countries
                // just copied.
                realm.deleteAll();
                // The copies are put back in the same transaction, so if any step throws the whole
                // clear is cancelled and all the old data, user data included, is still there.
                for (SupeConfiguration configuration : configurations) {
                    realm.copyToRealm(configuration);
                }
                for (Country country : countries) {
                    realm.copyToRealm(country);
                }
            }
        });
    }

    // ---------------------------------------------------------------- users and relationships

    @Override
    public User findUser(long userId) {
        // Returns whatever the user helper finds for the id; getUser forwards here.
        return userDBOperations.findUserById(userId, realm);
    }

    @Override
    public User getUser(long id) {
        // Alias of findUser.
        return findUser(id);
    }

    @Override
    public User findUserByUsername(String username) {
        return userDBOperations.findUserByUsername(username, realm);
    }

    @Override
    public User findUserByName(String username) {
        // Alias of findUserByUsername.
        return findUserByUsername(username);
    }

    @Override
    public void saveUser(final UserResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The whole response goes to upsertUser inside one transaction.
                userDBOperations.upsertUser(response, realm);
            }
        });
    }

    @Override
    public void deleteUser(final long publisherId) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userDBOperations.deleteUser(publisherId, realm);
            }
        });
    }

    @Override
    public void updateUserAttribute(final long userId, final String gender) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The lookup runs on the transaction's Realm, so the returned user can be changed;
                // if no user has this id the NullPointerException is wrapped and nothing is
                // written.
                userDBOperations.findUserById(userId, realm).setGender(gender);
            }
        });
    }

    @Override
    public void updateUserValue(final long userId, final String distance) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Same pattern as updateUserAttribute, but the value goes to setDistance.
                userDBOperations.findUserById(userId, realm).setDistance(distance);
            }
        });
    }

    /** The account's relationship to a publisher it follows. */
    @Override
    public UserRelationship findRelationship(long publisherId) {
        // Looks up by the publisher side; findInverseRelationship does the same by the subscriber
        // side.
        return userRelationshipDBOperations.findRelationshipByPublisherId(publisherId, realm);
    }

    @Override
    public UserRelationship getUserRelationship(long userId) {
        // Alias of findRelationship.
        return findRelationship(userId);
    }

    /** The relationship of a user who follows the account. */
    @Override
    public UserRelationship findInverseRelationship(long subscriberId) {
        return userRelationshipDBOperations.findRelationshipBySubscriberId(subscriberId, realm);
    }

    @Override
    public UserRelationship getRelationshipByUserId(long userId) {
        // Alias of findInverseRelationship.
        return findInverseRelationship(userId);
    }

    @Override
    public void saveSubscription(final SubscriptionResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The subscription response goes to upsertRelationship in one transaction.
                userRelationshipDBOperations.upsertRelationship(response, realm);
            }
        });
    }

    /** Removes the relationships in either direction between the account and a user. */
    @Override
    public void deleteUserRelationship(final long userId) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The or() joins two conditions on the linked objects' id fields; a user with no
                // relationship yields an empty result and nothing is removed.
                realm.where(UserRelationship.class)
                        .equalTo("publisher.id", userId)
                        .or()
                        .equalTo("subscriber.id", userId)
                        .findAll()
                        .deleteAllFromRealm();
            }
        });
    }

    /** Marks the account's relationship to a publisher active or stopped. */
    @Override
    public void updateUserFlag(final String publisherId, final boolean activeStatus) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Long.parseLong runs inside execute, so a non-numeric id such as "abc" throws
                // NumberFormatException, which is wrapped; a missing relationship fails the same
                // way with a NullPointerException.
                UserRelationship relationship =
                        userRelationshipDBOperations.findRelationshipByPublisherId(Long.parseLong(publisherId), realm);
                // The state is stored as text: true gives "active", false gives "stopped".
                relationship.setState(activeStatus ? "active" : "stopped");
            }
        });
    }

    @Override
    public void saveSubscribers(final GetSubscribersResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The relationship helper turns the subscribers and subscriptions responses into
                // page data, each response in its own transaction.
                userRelationshipDBOperations.toSubscribersPage(response, realm);
            }
        });
    }

    @Override
    public void saveSubscriptions(final GetSubscriptionsResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userRelationshipDBOperations.toSubscriptionsPage(response, realm);
            }
        });
    }

    // ---------------------------------------------------------------- pages of users and transactions

    @Override
    public PageGroup getPageGroup(String groupName) {
        // Page groups are looked up by id, the group name passed here.
        return pagedDataDBOperations.findPageGroupById(groupName, realm);
    }

    @Override
    public boolean isPageFollowed(String id) throws DomainStorageException {
        // True exactly when a PageGroup with this id is stored; nothing in this body throws the
        // declared checked exception.
        return getPageGroup(id) != null;
    }

    @Override
    public void saveRecommended(final RecommendedResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The recommended, nearby and search responses go to the user helper, which builds
                // their page data; transactions go to the transaction helper below.
                userDBOperations.toRecommendedPage(response, realm);
            }
        });
    }

    @Override
    public void saveNearby(final NearbyResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userDBOperations.toNearbyPage(response, realm);
            }
        });
    }

    @Override
    public void saveSearchResults(final SearchUserResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userDBOperations.toSearchPage(response, realm);
            }
        });
    }

    @Override
    public void saveTransactions(final GetTransactionsResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                transactionDBOperations.toTransactionsPage(response, realm);
            }
        });
    }

    @Override
    public RealmResults<PageItem> getRecommendedPageItems(String gender) {
        // These page queries return live RealmResults that follow later writes to the page items;
        // each one has an alias that forwards to it unchanged.
        return pagedDataDBOperations.queryRecommendedItemsByGender(gender, realm);
    }

    @Override
    public RealmResults<PageItem> findPageItemsByLabel(String label) {
        // Alias: the label is passed on as the gender filter.
        return getRecommendedPageItems(label);
    }

    /** The users found by a search for the query (SearchPresenter, through DiscoverRepository.findSearchUsers). */
    @Override
    public RealmResults<PageItem> getSearchUserPageItems(String gender) {
        return pagedDataDBOperations.queryUserSearchItems(realm, gender);
    }

    @Override
    public RealmResults<PageItem> getPages() {
        // Every recommended item, without a filter; findRecentPageItems forwards here.
        return pagedDataDBOperations.queryRecommendedItems(realm);
    }

    @Override
    public RealmResults<PageItem> findRecentPageItems() {
        return getPages();
    }

    @Override
    public RealmResults<PageItem> getAllPageItems() {
        // Every nearby item, unfiltered; getPageItemsByQuery narrows them by gender.
        return pagedDataDBOperations.queryNearbyItems(realm);
    }

    @Override
    public RealmResults<PageItem> findAllPageItems() {
        return getAllPageItems();
    }

    @Override
    public RealmResults<PageItem> getPageItemsByQuery(String gender) {
        return pagedDataDBOperations.queryNearbyItemsByGender(gender, realm);
    }

    @Override
    public RealmResults<PageItem> findPageItemsByQuery(String query) {
        // Alias: the query text is used as the gender value.
        return getPageItemsByQuery(query);
    }

    @Override
    public RealmResults<PageItem> getNearbyPageItems(float latitude, float longitude) {
        // Nearby items for the given coordinates; latitude comes before longitude in both this
        // method and the helper call.
        return pagedDataDBOperations.queryNearbyItemsByLocation(latitude, longitude, realm);
    }

    @Override
    public RealmResults<PageItem> findPageItemsAt(float latitude, float longitude) {
        return getNearbyPageItems(latitude, longitude);
    }

    @Override
    public RealmResults<PageItem> getNearbyPageItemsForCategory(String gender, float latitude, float longitude) {
        // Combines the gender filter with the location; the alias findPageItemsNearby passes its
        // label as the gender.
        return pagedDataDBOperations.queryNearbyItemsByGenderAndLocation(gender, latitude, longitude, realm);
    }

    @Override
    public RealmResults<PageItem> findPageItemsNearby(String label, float latitude, float longitude) {
        return getNearbyPageItemsForCategory(label, latitude, longitude);
    }

    @Override
    public RealmResults<PageItem> getMatchingPageItems(String query, String gender) {
        // The helper takes the Realm first, then the query, then the gender.
        return pagedDataDBOperations.queryUserSearchItemsByGender(realm, query, gender);
    }

    @Override
    public RealmResults<PageItem> findPageItemsByCategory(String categoryName, String subcategory) {
        // Alias: categoryName becomes the query and subcategory the gender.
        return getMatchingPageItems(categoryName, subcategory);
    }

    @Override
    public RealmResults<PageItem> findPageItemsByOwner(String userId) {
        // There is no transaction here, so a non-numeric userId throws NumberFormatException
        // straight to the caller, unwrapped.
        return pagedDataDBOperations.queryPageItemsByUserId(Long.parseLong(userId), realm);
    }

    /** The account's followers. */
    @Override
    public RealmResults<PageItem> findFeaturedPageItems() {
        return pagedDataDBOperations.querySubscriberItems(realm);
    }

    /** The users the account follows. */
    @Override
    public RealmResults<PageItem> findPageItemsWithAssets() {
        return pagedDataDBOperations.querySubscriptionItems(realm);
    }

    /** The recipients the account can send to, filtered by a username query. */
    @Override
    public List<PageItem> getPageItems(String query) {
        // Declared as a List rather than RealmResults; the query text is passed after the Realm.
        return pagedDataDBOperations.queryRecipientItems(realm, query);
    }

    /** The account's transaction history. */
    @Override
    public RealmResults<PageItem> findOfflinePageItems() {
        // Live results of the transaction event items, which clearPageItems empties.
        return pagedDataDBOperations.queryTransactionEventItems(realm);
    }

    /** Clears the transaction history, which its caller then loads again from the first page. */
    @Override
    public void clearPageItems() {
        // Runs through write, so a failure escapes as Realm's unchecked exception, which fits the
        // method's empty throws clause.
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                pagedDataDBOperations.clearTransactionEventGroups(realm);
            }
        });
    }

    /** Clears the cached user searches. */
    @Override
    public void clearCache() {
        // Same unchecked path as clearPageItems; only the search groups are cleared.
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                pagedDataDBOperations.clearSearchGroups(realm);
            }
        });
    }

    // ---------------------------------------------------------------- messages

    @Override
    public Message getMessage(String id) {
        // Messages are found by string id here and by snap id in getMessageByKey; a null result is
        // what hasMessage tests for.
        return messageDBOperations.findMessageById(id, realm);
    }

    @Override
    public Message findMessage(String messageId) {
        return getMessage(messageId);
    }

    @Override
    public Message getMessageByKey(String snapId) {
        return messageDBOperations.findMessageBySnapId(snapId, realm);
    }

    @Override
    public boolean hasMessage(String messageId) throws DomainStorageException {
        return getMessage(messageId) != null;
    }

    @Override
    public List<Message> getAllMessages() {
        // copyFromRealm detaches every message, so the list is a snapshot: it stays readable after
        // close() but does not follow later writes, and it holds a copy of each stored message in
        // memory.
        return realm.copyFromRealm(realm.where(Message.class).findAll());
    }

    @Override
    public RealmResults<Message> getMessages(long publisherId, MessageRecipientType recipientType) {
        // Inbox messages of one user for one recipient type, as live results;
        // findMessagesForRecipient forwards here.
        return messageDBOperations.queryInboxMessages(publisherId, recipientType, realm);
    }

    @Override
    public RealmResults<Message> findMessagesForRecipient(long userId, MessageRecipientType recipientType) {
        return getMessages(userId, recipientType);
    }

    @Override
    public void saveMessages(final MessagesResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The response goes to savePublisherMessages in one transaction.
                messageDBOperations.savePublisherMessages(response, realm);
            }
        });
    }

    @Override
    public void savePublishers(final PublishersResponse response, final MessageRecipientType recipientType)
            throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The publishers response is stored as page data together with the recipient type
                // it was fetched for.
                userDBOperations.toPublishersPage(response, recipientType, realm);
            }
        });
    }

    @Override
    public RealmResults<PublishersMessagesMetadata> getPublishersMetadata(boolean sortLatest, String usernameFilter) {
        // sortLatest and the username filter go through to the helper; the alias below passes both
        // unchanged.
        return pagedDataDBOperations.queryPublisherMetadata(realm, sortLatest, usernameFilter);
    }

    @Override
    public RealmResults<PublishersMessagesMetadata> findPublisherMessagesMetadata(boolean sortLatest, String usernameFilter) {
        return getPublishersMetadata(sortLatest, usernameFilter);
    }

    @Override
    public RealmResults<PublishersMessagesMetadata> getPublishersMetadataByTag(String usernameFilter) {
        // Metadata of direct publishers, filtered by username; findPublisherMetadata forwards
        // here.
        return pagedDataDBOperations.queryDirectPublisherMetadata(realm, usernameFilter);
    }

    @Override
    public RealmResults<PublishersMessagesMetadata> findPublisherMetadata(String usernameFilter) {
        return getPublishersMetadataByTag(usernameFilter);
    }

    @Override
    public void saveMessageRecipient(final long userId, final Date messageDate, final MessageRecipientType recipientType) {
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Unchecked write: the last message date of one user for one recipient type
                // changes without a DomainStorageException path.
                userDBOperations.setLastMessageDate(userId, messageDate, recipientType, realm);
            }
        });
    }

    @Override
    public void recordMessageDelivery(long userId, Date messageDate, MessageRecipientType recipientType) {
        // Alias of saveMessageRecipient.
        saveMessageRecipient(userId, messageDate, recipientType);
    }

    @Override
    public void updateMessageRecipientType(final long userId, final MessageRecipientType recipientType) {
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the unread count for that user and type is reset; no recipient type is
                // written.
                userDBOperations.resetMessageUnreadCount(userId, recipientType, realm);
            }
        });
    }

    @Override
    public void deleteMessagesForRecipient(final long userId, MessageRecipientType recipientType) {
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes all messages of the user through deleteUserMessages with failures
                // unchecked; deleteMessage below runs the same removal but wraps them.
                messageDBOperations.deleteUserMessages(userId, realm);
            }
        });
    }

    @Override
    public void deleteMessage(final long userId) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                messageDBOperations.deleteUserMessages(userId, realm);
            }
        });
    }

    @Override
    public void markStoryRead(final String messageId) {
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Runs markMessageUnviewed, the same helper call as deleteAssetFile, but through
                // write, so failures are unchecked.
                messageDBOperations.markMessageUnviewed(messageId, realm);
            }
        });
    }

    /** Called once a snap was unlocked: it is no longer unviewed (locked); its downloaded asset, the same file, stays. */
    @Override
    public void deleteAssetFile(final String messageId) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Shares the helper call with markStoryRead; here a failure is wrapped in
                // DomainStorageException.
                messageDBOperations.markMessageUnviewed(messageId, realm);
            }
        });
    }

    @Override
    public void deletePageItem(final String messageId) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes the message's files through deleteMessageFiles, the same call
                // removeMessage makes.
                messageDBOperations.deleteMessageFiles(messageId, realm);
            }
        });
    }

    @Override
    public void deleteExpiredMessages() throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The helper decides which messages are expired; all removals happen in one
                // transaction, so a failure removes none.
                messageDBOperations.purgeExpiredMessages(realm);
            }
        });
    }

    // ---------------------------------------------------------------- the outbox

    @Override
    public Message createOutboxMessage(String replyToSnapId, File file, CharSequence caption, float captionPosition,
                                       int credits, int replyCost, AssetType assetType, String mimeType, int width,
                                       int height, int duration, long size, Collection<Long> recipientIds)
            throws DomainStorageException {
        // A manual transaction, instead of executeTransaction, lets the created Message be
        // returned. beginTransaction sits before the try, so if beginning fails nothing is
        // cancelled and the exception is not wrapped.
        realm.beginTransaction();
        try {
            // The asset is created first because the message is created with a link to it; a null
            // file throws NullPointerException here, inside the try, so the transaction is
            // cancelled and the error wrapped.
            Asset asset = assetDBOperations.createAsset(file.getPath(), mimeType, width, height, duration, size, assetType, realm);
            Message message = messageDBOperations.createMessage(replyToSnapId, caption, captionPosition, credits, replyCost,
                    0, asset, recipientIds, realm);
            // Commit comes last; if it throws, the catch cancels, so neither asset nor message is
            // kept.
            realm.commitTransaction();
            return message;
        } catch (RuntimeException e) {
            // Cancelling also undoes the asset created above, so a failed message leaves no asset
            // behind.
            realm.cancelTransaction();
            throw new DomainStorageException(e);
        }
    }

    @Override
    public Message createLocatedOutboxMessage(String replyToSnapId, File file, CharSequence caption, float captionPosition,
                                              int credits, int replyCost, AssetType assetType, String mimeType, int width,
                                              int height, int duration, long size, Collection<Long> recipientIds,
                                              float latitude, float longitude) throws DomainStorageException {
        // Same begin, create, commit-or-cancel sequence as createOutboxMessage; only the message
        // call differs, adding latitude and longitude.
        realm.beginTransaction();
        try {
            Asset asset = assetDBOperations.createAsset(file.getPath(), mimeType, width, height, duration, size, assetType, realm);
            Message message = messageDBOperations.createMessageWithLocation(replyToSnapId, caption, captionPosition, credits,
                    replyCost, 0, asset, recipientIds, latitude, longitude, realm);
            realm.commitTransaction();
            return message;
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            throw new DomainStorageException(e);
        }
    }

    @Override
    public Message createMessageWithAsset(String replyToSnapId, File file, CharSequence caption, float captionPosition,
                                          int credits, int replyCost, AssetType assetType, String mimeType, int width,
                                          int height, int duration, long size, Collection<Long> recipientIds)
            throws DomainStorageException {
        // Alias of createOutboxMessage, every argument passed in the same order.
        return createOutboxMessage(replyToSnapId, file, caption, captionPosition, credits, replyCost, assetType, mimeType,
                width, height, duration, size, recipientIds);
    }

    @Override
    public Message createLocatedMessage(String replyToSnapId, File file, CharSequence caption, float captionPosition,
                                        int credits, int replyCost, AssetType assetType, String mimeType, int width,
                                        int height, int duration, long size, Collection<Long> recipientIds,
                                        float latitude, float longitude) throws DomainStorageException {
        // Alias of createLocatedOutboxMessage, every argument passed in the same order.
        return createLocatedOutboxMessage(replyToSnapId, file, caption, captionPosition, credits, replyCost, assetType,
                mimeType, width, height, duration, size, recipientIds, latitude, longitude);
    }

    @Override
    public void setSentStatus(final String messageId, final SentStatus sentStatus) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Writes the new sent status of one message; updateMessageStatus below forwards
                // here.
                messageDBOperations.updateMessageStatus(messageId, sentStatus, realm);
            }
        });
    }

    @Override
    public void updateMessageStatus(String messageId, SentStatus status) throws DomainStorageException {
        setSentStatus(messageId, status);
    }

    /** Marks the snap that a sent message replied to as replied, so that it takes no further reply. */
    @Override
    public void setReplied(final String messageId, final boolean replied) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The replied flag goes to setMessageGroupFlag for the given message id.
                messageDBOperations.setMessageGroupFlag(messageId, replied, realm);
            }
        });
    }

    /** Takes a message that was not sent out of the outbox, with its asset. */
    @Override
    public void removeMessage(final String messageId) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // deleteMessageFiles is the same helper call that deletePageItem uses.
                messageDBOperations.deleteMessageFiles(messageId, realm);
            }
        });
    }

    @Override
    public List<Message> getPendingMessages() {
        // The unsent messages as a List from the helper, read outside any transaction.
        return messageDBOperations.listUnsentMessages(realm);
    }

    /** Messages that were being sent when the app stopped go back to the queue. */
    @Override
    public void syncPendingMessages() throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // sentStatus is stored as the enum's name, so the query compares against
                // SentStatus.SENDING.name(); each match becomes READY_TO_SEND in one transaction,
                // so either all move or none do.
                for (Message message : realm.where(Message.class).equalTo("sentStatus", SentStatus.SENDING.name()).findAll()) {
                    message.setSentStatus(SentStatus.READY_TO_SEND);
                }
            }
        });
    }

    @Override
    public List<Asset> getStuckUploadAssets() {
        // Assets of unsent messages; getAssetList forwards here.
        return messageDBOperations.listUnsentAssets(realm);
    }

    @Override
    public List<Asset> getAssetList() {
        return getStuckUploadAssets();
    }

    @Override
    public void removeStuckUploadAssets() throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes the files of all unsent messages in one transaction.
                messageDBOperations.deleteUnsentMessageFiles(realm);
            }
        });
    }

    // ---------------------------------------------------------------- assets

    @Override
    public RealmResults<Asset> getAllAssets() {
        // Only assets that have a cached path, as live results; findAllAssets forwards here.
        return assetDBOperations.findAssetsWithCachedPath(realm);
    }

    @Override
    public RealmResults<Asset> findAllAssets() {
        return getAllAssets();
    }

    @Override
    public void markDownloadStarted(final long assetId) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Starting a download updates the asset's last accessed time.
                assetDBOperations.updateLastAccessed(assetId, realm);
            }
        });
    }

    @Override
    public void setAssetFilePath(final long assetId, final String path) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The path becomes the asset's cached path, the field getAllAssets filters on.
                assetDBOperations.setCachedPath(assetId, path, realm);
            }
        });
    }

    @Override
    public void setAssetThumbnailPath(final long assetId, final String path) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The thumbnail path is stored through setDownloadPath.
                assetDBOperations.setDownloadPath(assetId, path, realm);
            }
        });
    }

    // ---------------------------------------------------------------- configuration

    @Override
    public SupeConfiguration getConfiguration(String name) {
        // Configuration entries are looked up by name.
        return configDBOperations.getConfiguration(name, realm);
    }

    @Override
    public List<SupeConfiguration> getAllConfigurations() {
        return configDBOperations.getAllConfigurations(realm);
    }

    @Override
    public List<Country> getCountries() {
        // Countries come from the configuration helper; clearUserData keeps these.
        return configDBOperations.getAllCountries(realm);
    }

    @Override
    public void setCountryCode(final String iso) {
        // Runs through write, so failures are unchecked, matching the empty throws clause.
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The existence check makes repeated calls harmless: a second call with "DE" finds
                // the first Country and creates nothing.
                if (realm.where(Country.class).equalTo("countryISOCode", iso).findFirst() == null) {
                    // createObject takes iso as the primary key value; the check above keeps it
                    // from running for a code already stored.
                    realm.createObject(Country.class, iso);
                }
            }
        });
    }

    @Override
    public void saveConfig(final ConfigResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The whole config response is saved in one transaction.
                configDBOperations.saveConfig(response, realm);
            }
        });
    }

    // ---------------------------------------------------------------- products

    @Override
    public void saveProducts(final ProductsResponse response) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // All products of the response are saved in one transaction, so a failure saves
                // none.
                productDBOperations.saveProducts(response, realm);
            }
        });
    }

    /** The coin packs (consumable, in-app products): PurchasesRepository.getInAppProducts, GetProductsJob's in-app SKUs. */
    @Override
    public RealmResults<Product> findPurchasedProducts() {
        return productDBOperations.queryConsumableProducts(realm);
    }

    /** The membership (subscription) products: PurchasesRepository.getSubscriptionProducts, GetProductsJob's subscription SKUs. */
    @Override
    public RealmResults<Product> findAllProducts() {
        return productDBOperations.queryMembershipProducts(realm);
    }

    @Override
    public Product getProduct(long productId) {
        // Looks up by numeric product id; getProductBySku looks up by store SKU through
        // findProductByGoogleId.
        return productDBOperations.findProductById(productId, realm);
    }

    @Override
    public Product getProductBySku(String sku) {
        return productDBOperations.findProductByGoogleId(sku, realm);
    }

    /** The store's price and currency of a product. */
    @Override
    public void saveUserEntry(final String sku, final String price, final String currencyCode) throws DomainStorageException {
        writeOrThrow(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The SKU selects the product; price and currency code are stored as the strings
                // received.
                productDBOperations.updateProductDetails(sku, price, currencyCode, realm);
            }
        });
    }
}
