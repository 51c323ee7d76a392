/*
 * Declares the app's local data store. Lookups return entities, plain lists or Realm RealmResults.
 * Save methods each take a network response object, and there are update, delete and create
 * methods. Most writes declare the checked DomainStorageException, so callers must catch it. Most
 * lookups and some void methods declare no checked exception, and getAuthToken declares
 * RequestUnauthorizedException instead.
 */
package com.dalrifen.supe.domain;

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

import io.realm.RealmResults;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface DomainStorage {
    /**
     * The only method here that declares RequestUnauthorizedException from the net package rather
     * than DomainStorageException, so callers that read the token must handle that network-layer
     * exception.
     */
    AuthToken getAuthToken() throws RequestUnauthorizedException;

    Account getAccount();

    User getUser(long id);

    User findUserByName(String username);

    long getTodayViews();

    UserRelationship getUserRelationship(long userId);

    UserRelationship getRelationshipByUserId(long userId);

    void deleteUserRelationship(long userId) throws DomainStorageException;

    SupeConfiguration getConfiguration(String name);

    /**
     * Returns a plain List, while the find methods below return RealmResults, Realm's query result
     * type, which stays tied to the Realm instance and thread it came from.
     */
    List<PageItem> getPageItems(String category);

    /**
     * Both coordinates are floats with latitude first, so swapping them still compiles.
     */
    RealmResults<PageItem> findPageItemsAt(float latitude, float longitude);

    RealmResults<PageItem> findPageItemsNearby(String label, float latitude, float longitude);

    RealmResults<PageItem> findPageItemsByLabel(String label);

    RealmResults<PageItem> findPageItemsByQuery(String query);

    RealmResults<PageItem> findRecentPageItems();

    RealmResults<PageItem> findPageItemsByOwner(String userId);

    RealmResults<PageItem> findOfflinePageItems();

    PageGroup getPageGroup(String groupName);

    void deletePageItem(String pageItemId) throws DomainStorageException;

    RealmResults<PageItem> findPageItemsByCategory(String categoryName, String subcategory);

    void setPrivateVisibility(boolean privateVisibility) throws DomainStorageException;

    List<Message> getAllMessages();

    /**
     * Takes a user id together with a MessageRecipientType; deleteMessagesForRecipient takes the
     * same pair.
     */
    RealmResults<Message> findMessagesForRecipient(long userId, MessageRecipientType recipientType);

    RealmResults<PublishersMessagesMetadata> findPublisherMetadata(String subscriberType);

    RealmResults<PublishersMessagesMetadata> findPublisherMessagesMetadata(boolean locked, String typeKey);

    /**
     * Each save method takes the response object of one network call and declares
     * DomainStorageException for a failed write.
     */
    void saveAuthToken(AuthTokenResponse response) throws DomainStorageException;

    void saveAccount(AccountResponse response) throws DomainStorageException;

    void clearCache();

    void saveRegistration(RegistrationResponse response) throws DomainStorageException;

    void saveSubscription(SubscriptionResponse response) throws DomainStorageException;

    /**
     * Many same-typed parameters sit side by side: width, height, expiresIn, archiveAfter and
     * replyPrice are all int, so a swapped argument compiles silently. Keep call sites in this
     * order; latitude and longitude come last.
     */
    Message createLocatedMessage(String filePath, File file, CharSequence title, float offset, int width, int height, AssetType type, String description, int expiresIn, int archiveAfter, int replyPrice, long senderId, Collection<Long> recipientIds, float latitude, float longitude) throws DomainStorageException;

    /**
     * Same parameters as createLocatedMessage without the trailing latitude and longitude.
     */
    Message createMessageWithAsset(String filePath, File file, CharSequence title, float offset, int width, int height, AssetType type, String description, int expiresIn, int archiveAfter, int replyPrice, long senderId, Collection<Long> recipientIds) throws DomainStorageException;

    void updateUserAttribute(long userId, String attribute) throws DomainStorageException;

    void updateUserValue(long userId, String value) throws DomainStorageException;

    /**
     * Four unnamed long values whose meaning comes only from their order, first to fourth.
     */
    void updateAccountTotals(long first, long second, long third, long fourth) throws DomainStorageException;

    void clearUserData() throws DomainStorageException;

    void saveUserEntry(String username, String key, String value) throws DomainStorageException;

    void updateMessageStatus(String messageId, SentStatus status) throws DomainStorageException;

    Message getMessage(String id);

    Message findMessage(String messageId);

    /**
     * Declares no checked exception. timeSent is a long, while timeReceived is a Date.
     */
    void recordMessageDelivery(long timeSent, Date timeReceived, MessageRecipientType recipientType);

    void setBio(String bio) throws DomainStorageException;

    void saveNearby(NearbyResponse response) throws DomainStorageException;

    void savePublishers(PublishersResponse response, MessageRecipientType recipientType) throws DomainStorageException;

    void saveUser(UserResponse response) throws DomainStorageException;

    void syncPendingMessages() throws DomainStorageException;

    void saveRecommended(RecommendedResponse response) throws DomainStorageException;

    void deleteMessagesForRecipient(long userId, MessageRecipientType recipientType);

    boolean isPageFollowed(String id) throws DomainStorageException;

    void setReplyCost(int replyCost) throws DomainStorageException;

    void setPushNotification(boolean pushNotification) throws DomainStorageException;

    /**
     * Selects the message by a long timeSent, the same kind of value that recordMessageDelivery
     * receives.
     */
    void deleteMessage(long timeSent) throws DomainStorageException;

    void deleteUser(long publisherId) throws DomainStorageException;

    void saveSearchResults(SearchUserResponse response) throws DomainStorageException;

    void saveProducts(ProductsResponse response) throws DomainStorageException;

    void saveConfig(ConfigResponse response) throws DomainStorageException;

    /**
     * Declares no checked exception and takes an ISO string, and Country entities use an ISO code
     * string as their primary key.
     */
    void setCountryCode(String iso);

    List<Country> getCountries();

    RealmResults<Product> findPurchasedProducts();

    void saveSubscribers(GetSubscribersResponse response) throws DomainStorageException;

    void saveTodayViews(TodayViewsResponse response) throws DomainStorageException;

    void saveTransactions(GetTransactionsResponse response) throws DomainStorageException;

    Product getProduct(long productId);

    Product getProductBySku(String sku);

    String getSessionToken() throws DomainStorageException;

    void flushPendingWrites() throws DomainStorageException;

    RealmResults<PageItem> findFeaturedPageItems();

    void saveSubscriptions(GetSubscriptionsResponse response) throws DomainStorageException;

    void saveMessages(MessagesResponse response) throws DomainStorageException;

    RealmResults<PageItem> findAllPageItems();

    ApiUser getApiUser() throws DomainStorageException;

    RealmResults<PageItem> findPageItemsWithAssets();

    /**
     * Takes the asset id as a String, while Asset's primary key and markDownloadStarted use a
     * long, so callers convert between the two.
     */
    void deleteAssetFile(String assetId) throws DomainStorageException;

    List<SupeConfiguration> getAllConfigurations();

    void clearPageItems();

    void updateUserFlag(String recipientPublisherId, boolean activeStatus) throws DomainStorageException;

    List<Asset> getAssetList();

    RealmResults<Asset> findAllAssets();

    RealmResults<Product> findAllProducts();

    void close();

    void setSentStatus(String messageId, SentStatus sentStatus) throws DomainStorageException;

    void setReplied(String messageId, boolean replied) throws DomainStorageException;

    void removeMessage(String messageId) throws DomainStorageException;

    /**
     * Keyed by a long publisher id plus a recipient type, while the single-message lookups take
     * String ids.
     */
    RealmResults<Message> getMessages(long publisherId, MessageRecipientType recipientType);

    Message getMessageByKey(String snapId);

    boolean hasMessage(String messageId) throws DomainStorageException;

    void markStoryRead(String messageId);

    RealmResults<PublishersMessagesMetadata> getPublishersMetadata(boolean sortLatest, String usernameFilter);

    RealmResults<PublishersMessagesMetadata> getPublishersMetadataByTag(String usernameFilter);

    /**
     * The int run credits, replyCost, width, height and duration is order-sensitive in the same
     * way as createLocatedMessage. The located variant adds latitude and longitude at the end.
     */
    Message createOutboxMessage(String replyToSnapId, File file, CharSequence caption, float captionPosition, int credits, int replyCost, AssetType assetType, String mimeType, int width, int height, int duration, long size, Collection<Long> recipientIds) throws DomainStorageException;

    Message createLocatedOutboxMessage(String replyToSnapId, File file, CharSequence caption, float captionPosition, int credits, int replyCost, AssetType assetType, String mimeType, int width, int height, int duration, long size, Collection<Long> recipientIds, float latitude, float longitude) throws DomainStorageException;

    List<Message> getPendingMessages();

    List<Asset> getStuckUploadAssets();

    void removeStuckUploadAssets() throws DomainStorageException;

    void deleteExpiredMessages() throws DomainStorageException;

    RealmResults<Asset> getAllAssets();

    /**
     * These three take the long asset id that Asset uses as its primary key.
     */
    void markDownloadStarted(long assetId) throws DomainStorageException;

    void setAssetFilePath(long assetId, String path) throws DomainStorageException;

    void setAssetThumbnailPath(long assetId, String path) throws DomainStorageException;

    /**
     * Four long values named credits, earnings, bonus and balance, in that order; Account has
     * fields with the same names.
     */
    void saveUserRelationship(long credits, long earnings, long bonus, long balance) throws DomainStorageException;

    User findUser(long userId);

    User findUserByUsername(String username);

    UserRelationship findRelationship(long publisherId);

    UserRelationship findInverseRelationship(long subscriberId);

    void saveMessageRecipient(long userId, Date messageDate, MessageRecipientType recipientType);

    void updateMessageRecipientType(long userId, MessageRecipientType recipientType);

    RealmResults<PageItem> getRecommendedPageItems(String gender);

    RealmResults<PageItem> getSearchUserPageItems(String gender);

    RealmResults<PageItem> getPages();

    RealmResults<PageItem> getAllPageItems();

    RealmResults<PageItem> getPageItemsByQuery(String gender);

    RealmResults<PageItem> getNearbyPageItems(float latitude, float longitude);

    RealmResults<PageItem> getNearbyPageItemsForCategory(String gender, float latitude, float longitude);

    /**
     * Takes the query first and the gender string second; both are String, so swapping them
     * compiles.
     */
    RealmResults<PageItem> getMatchingPageItems(String query, String gender);
}
