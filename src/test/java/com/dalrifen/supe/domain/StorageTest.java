/*
 * Exercises the app's storage over a local SupeServer. Server responses, or JSON pages built here,
 * are parsed with the component's Gson, saved through DomainStorage and read back, often through a
 * second instance or a direct query on the app's Realm. The tests cover session persistence and
 * log-out, subscriber relationships, inbox filtering and order, publisher sorting and name
 * filters, transaction page items, and the migration of a store written under an older schema. The
 * helpers read the generated component's provider fields by reflection to get the same objects the
 * app is given.
 */
package com.dalrifen.supe.domain;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.entities.UserRelationship;
import com.dalrifen.supe.domain.entities.UserRelationshipState;
import com.dalrifen.supe.domain.impl.RealmDomainStorage;
import com.dalrifen.supe.ioc.ApplicationComponent;
import com.dalrifen.supe.net.RequestUnauthorizedException;
import com.dalrifen.supe.net.response.AccountResponse;
import com.dalrifen.supe.net.response.AuthTokenResponse;
import com.dalrifen.supe.net.response.ConfigResponse;
import com.dalrifen.supe.net.response.GetTransactionsResponse;
import com.dalrifen.supe.net.response.MessagesResponse;
import com.dalrifen.supe.net.response.PublishersResponse;
import com.dalrifen.supe.net.response.RecommendedResponse;
import com.dalrifen.supe.net.response.SubscriptionResponse;
import com.dalrifen.supe.server.SupeServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import io.realm.DynamicRealm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The storage layer: RealmDomainStorage as the application component builds it, over the in-memory Realm. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private SupeServer server;
    /**
     * Taken from the component, so responses parse with the app's own Gson configuration rather
     * than a default one.
     */
    private Gson gson;

    @Before
    public void setUp() throws Exception {
        server = new SupeServer(0).start();
        gson = component().getGson();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anAccountAndItsTokenAreReadBackByAnotherInstanceUntilTheUserDataIsCleared() throws Exception {
        String token = Accounts.register(server, "bob");
        DomainStorage storage = storage();
        // The provider must build the Realm-backed implementation, which the later checks query
        // directly.
        assertTrue(storage instanceof RealmDomainStorage);
        // The grant is posted to the real token endpoint, so the stored pair is one the server
        // knows, which the assertions below check against its token maps.
        storage.saveAuthToken(gson.fromJson(String.valueOf(grant("bob")), AuthTokenResponse.class));
        storage.saveAccount(gson.fromJson(String.valueOf(Accounts.call(server, "GET", "me", token, null)), AccountResponse.class));
        // The assertion further down expects this 7 back from getLifetimeTotal on the re-read
        // account.
        storage.setReplyCost(7);
        storage.saveConfig(ConfigResponse.fromJSON(String.valueOf(Accounts.call(server, "GET", "system/config", null, null))));
        // The counts are taken before log-out so the end of the test can show that clearUserData
        // leaves them intact.
        int settings = storage.getAllConfigurations().size();
        int countries = storage.getCountries().size();

        // A second instance from the provider must see the first one's writes, so the data has to
        // come from the shared store and not from instance fields.
        DomainStorage other = storage();
        long bobId = server.getState().userByUsername("bob").id;
        assertEquals("bob", other.getAccount().getUser().getUsername());
        // The session token is expected to be bob's server id in string form.
        assertEquals(String.valueOf(bobId), other.getSessionToken());
        assertEquals(7, other.getAccount().getLifetimeTotal());
        // The stored access token and refresh token must both map to bob in the server's token
        // tables.
        assertEquals(bobId, (long) server.getState().accessTokens.get(other.getAuthToken().getAccessToken()));
        assertEquals(bobId, (long) server.getState().refreshTokens.get(other.getAuthToken().getRefreshToken()));

        // Clearing through the other instance must also clear what the first instance reads.
        other.clearUserData();
        try {
            // With no token stored, getAuthToken throws RequestUnauthorizedException instead of
            // returning null, so reaching fail means the token survived.
            storage.getAuthToken();
            fail("a token outlived the log-out");
        } catch (RequestUnauthorizedException expected) {
            assertNull(storage.getAccount());
        }
        // This keeps the equality checks below from passing trivially on empty lists.
        assertTrue(settings > 0 && countries > 0);
        assertEquals(settings, storage.getAllConfigurations().size()); // the server's configuration is not the user's
        assertEquals(countries, storage.getCountries().size());
    }

    @Test
    public void aUserIsKeptWithItsRelationshipsInBothDirections() throws Exception {
        Accounts.register(server, "alice");
        String bobToken = Accounts.register(server, "bob");
        long aliceId = server.getState().userByUsername("alice").id;
        long bobId = server.getState().userByUsername("bob").id;
        DomainStorage storage = storage();
        storage.saveAccount(gson.fromJson(String.valueOf(Accounts.call(server, "GET", "me", bobToken, null)), AccountResponse.class));
        // Bob subscribes to alice, so alice is the publisher and bob the subscriber in the stored
        // relationship.
        String follow = String.valueOf(Accounts.call(server, "POST", "subscriptions/subscribe/" + aliceId, bobToken, null));
        storage.saveSubscription(gson.fromJson(follow, SubscriptionResponse.class));
        storage.saveSubscription(gson.fromJson(follow, SubscriptionResponse.class)); // saved again: updated, not doubled

        assertEquals(aliceId, storage.findUserByUsername("alice").getUserId());
        UserRelationship following = storage.findRelationship(aliceId);
        assertEquals(UserRelationshipState.ACTIVE, following.getState());
        assertEquals("bob", following.getSubscriber().getUsername());
        // Looked up from the subscriber's side by bob's id, the same relationship must come back.
        assertEquals(following, storage.findInverseRelationship(bobId));
        // The rows are counted straight from the app's Realm, because the storage interface
        // exposes no count.
        assertEquals(1, realm().where(UserRelationship.class).count());

        // Deleting the relationship must leave alice's user record in place.
        storage.deleteUserRelationship(aliceId);
        assertNull(storage.findRelationship(aliceId));
        assertEquals("alice", storage.findUser(aliceId).getUsername());
    }

    @Test
    public void theInboxOfARecipientHoldsItsUnexpiredUnviewedMessagesOldestFirst() throws Exception {
        // All times are in epoch seconds, the unit the message fields are given in.
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> messages = new ArrayList<>();
        // Messages 1 and 2 are added newest first, so the expected order proves sorting by created
        // time. Message 3 has already expired and message 4 has a non-zero viewed time, so both
        // must be left out.
        messages.add(message(1, "second", now - 100, now + 3600, 0));
        messages.add(message(2, "first", now - 200, now + 3600, 0));
        messages.add(message(3, "expired", now - 300, now - 10, 0));
        messages.add(message(4, "viewed", now - 300, now + 3600, now - 50));
        DomainStorage storage = storage();
        // The page's href names publisher 9 and the direct type, and every message built here also
        // carries userId 9.
        storage.saveMessages(gson.fromJson(page("/me/inbox/publisher/9?type=direct", messages), MessagesResponse.class));
        List<JsonObject> other = new ArrayList<>();
        other.add(message(5, "broadcast", now - 400, now + 3600, 0));
        // Message 5 has type "direct" in its own JSON, yet the test expects it under broadcast, so
        // the page's href type decides its list. It must also not disturb the direct list.
        storage.saveMessages(gson.fromJson(page("/me/inbox/publisher/9?type=broadcast", other), MessagesResponse.class));

        List<String> captions = new ArrayList<>();
        for (Message message : storage.getMessages(9, MessageRecipientType.direct)) {
            captions.add(message.getCaption());
        }
        // Only 1 and 2 remain, ordered by created time: "first" (now-200) comes before "second"
        // (now-100).
        assertEquals("[first, second]", captions.toString());
        assertEquals("broadcast", storage.getMessages(9, MessageRecipientType.broadcast).first().getCaption());
    }

    @Test
    public void publisherMetadataIsSortedByDateNameOrEarningsAndFilteredByName() throws Exception {
        String token = Accounts.register(server, "bob");
        DomainStorage storage = storage();
        storage.saveAccount(gson.fromJson(String.valueOf(Accounts.call(server, "GET", "me", token, null)), AccountResponse.class));
        List<JsonObject> publishers = new ArrayList<>();
        // The dates 300, 200 and 100 and the mixed-case names make date order (Carla, marc, amy)
        // differ from case-insensitive name order (amy, Carla, marc).
        publishers.add(publisher(11, "Carla", 300, 5));
        publishers.add(publisher(12, "amy", 100, 9));
        publishers.add(publisher(13, "marc", 200, 1));
        storage.savePublishers(gson.fromJson(page("/me/inbox/publishers?type=broadcast", publishers), PublishersResponse.class),
                MessageRecipientType.broadcast);
        storage.savePublishers(gson.fromJson(page("/me/inbox/publishers?type=direct", publishers), PublishersResponse.class),
                MessageRecipientType.direct);

        // With true the list is sorted by last message date, newest first: 300, 200, 100.
        assertEquals("[Carla, marc, amy]", names(storage.getPublishersMetadata(true, null)));
        // With false the list is sorted by username ignoring case, because a case-sensitive order
        // would put "Carla" before "amy". An empty filter keeps every entry.
        assertEquals("[amy, Carla, marc]", names(storage.getPublishersMetadata(false, "")));
        // The filter matches anywhere in the name and ignores case, so "AR" hits Carla and marc
        // but not amy.
        assertEquals("[Carla, marc]", names(storage.getPublishersMetadata(false, "AR")));
        assertEquals("[amy, Carla, marc]", names(storage.getPublishersMetadataByTag(null)));
        // "M" matches amy in the middle and marc at the start, ignoring case, and the result stays
        // in name order.
        assertEquals("[amy, marc]", names(storage.getPublishersMetadataByTag("M")));
    }

    @Test
    public void clearingThePageItemsClearsTheTransactionHistoryOnly() throws Exception {
        List<JsonObject> transactions = new ArrayList<>();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", 31);
        transaction.addProperty("eventType", "purchase");
        transactions.add(transaction);
        List<JsonObject> users = new ArrayList<>();
        JsonObject user = new JsonObject();
        user.addProperty("id", 21);
        user.addProperty("username", "rec");
        users.add(user);
        DomainStorage storage = storage();
        // One transaction and one recommended user are saved, and only the transaction counts as
        // an offline page item.
        storage.saveTransactions(gson.fromJson(page("/services/transaction-events", transactions), GetTransactionsResponse.class));
        storage.saveRecommended(gson.fromJson(page("/search/recommended", users), RecommendedResponse.class));
        assertEquals(1, storage.findOfflinePageItems().size());

        // Clearing must remove the transaction item, while the recommended page keeps its user.
        storage.clearPageItems();
        assertEquals(0, storage.findOfflinePageItems().size());
        assertEquals("rec", storage.getPages().first().getUser().getUsername());
    }

    @Test
    public void aStoreOfAnOlderSchemaIsMigratedWhenTheAppOpensIt() throws Exception {
        // Built with defaults, no schema version and no migration; the test relies on this being
        // the file the app's configuration later reopens.
        RealmConfiguration old = new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).build();
        // Deleted first so that a store left by an earlier test cannot affect the starting data.
        Realm.deleteRealm(old);
        Realm realm = Realm.getInstance(old);
        realm.beginTransaction();
        realm.createObject(User.class, 1L).setUsername("ann");
        final Message message = realm.createObject(Message.class, "m1");
        message.setCaption("hello");
        Asset asset = realm.createObject(Asset.class, 2L);
        asset.setType(AssetType.VIDEO);
        message.setAsset(asset);
        // This gives two metadata rows, the first linked to ann and the second with no user, so
        // the migration has both a first row and a later row to fill.
        realm.createObject(PublishersMessagesMetadata.class).setUser(realm.where(User.class).findFirst());
        realm.createObject(PublishersMessagesMetadata.class);
        realm.commitTransaction();
        realm.close();
        // version 3 of the app kept a link from the metadata to its last message
        Realm.getInstance(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).schemaVersion(3)
                .migration(new RealmMigration() {
                    @Override
                    public void migrate(DynamicRealm dynamicRealm, long oldVersion, long newVersion) {
                        // Every metadata row is visited, and only the first gets m1 as its
                        // lastMessage; each later row gets null.
                        dynamicRealm.getSchema().get("PublishersMessagesMetadata").transform(
                                new io.realm.RealmObjectSchema.Function() {
                                    // Cleared after the first call, so only the first row
                                    // transformed is linked to the message.
                                    boolean first = true;

                                    @Override
                                    public void apply(io.realm.DynamicRealmObject obj) {
                                        obj.set("lastMessage", first ? message : null);
                                        first = false;
                                    }
                                });
                    }
                }).build()).close();

        // Opening storage through the app's provider runs the app's own migration from version 3.
        DomainStorage storage = storage();
        // Ann's distance, which the old store never set, must read back as an empty string.
        assertEquals("", storage.findUserByUsername("ann").getDistance());
        List<PublishersMessagesMetadata> metadata = realm()
                .where(PublishersMessagesMetadata.class).findAll();
        // The first row's key must come from its old lastMessage link, whose caption is "hello",
        // and its asset type from that message's VIDEO asset.
        assertEquals("hello", metadata.get(0).getMessageKey());
        assertEquals(AssetType.VIDEO, metadata.get(0).getAssetType());
        // With no linked message, the second row must get an empty key and IMAGE as its asset
        // type.
        assertEquals("", metadata.get(1).getMessageKey());
        assertEquals(AssetType.IMAGE, metadata.get(1).getAssetType());
    }

    // ---------------------------------------------------------------- helpers

    private static ApplicationComponent component() {
        // The Robolectric application is cast to SupeApplication, which holds the component.
        return ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** A new DomainStorage from the application component's own provider, as the repositories get theirs. */
    private static DomainStorage storage() throws Exception {
        return (DomainStorage) provided("providesDomainStorageProvider");
    }

    /** The app's own Realm, opened with the application component's configuration. */
    private static Realm realm() throws Exception {
        return Realm.getInstance((RealmConfiguration) provided("providesRealmConfigurationProvider"));
    }

    /**
     * Reads a private provider field of the generated component by name and returns what that
     * provider's get() builds. A renamed field fails here with NoSuchFieldException.
     */
    private static Object provided(String providerName) throws Exception {
        ApplicationComponent component = component();
        Field provider = component.getClass().getDeclaredField(providerName);
        provider.setAccessible(true);
        return ((Provider<?>) provider.get(component)).get();
    }

    /**
     * Posts a password grant for the shared test password to the token endpoint with no session
     * token and returns the server's token response.
     */
    private JsonObject grant(String username) throws Exception {
        JsonObject grant = new JsonObject();
        grant.addProperty("grant_type", "password");
        grant.addProperty("username", username);
        grant.addProperty("password", Accounts.PASSWORD);
        return Accounts.call(server, "POST", "me/token", null, grant);
    }

    /**
     * Wraps the items in the paged shape the response classes parse. The self and first links both
     * point at href, there is a single page whose size and total equal the item count, and the
     * items sit under _embedded.
     */
    private static String page(String href, List<JsonObject> items) {
        JsonObject link = new JsonObject();
        link.addProperty("href", href);
        JsonObject links = new JsonObject();
        links.add("self", link);
        links.add("first", link);
        JsonObject embedded = new JsonObject();
        embedded.add("items", new Gson().toJsonTree(items));
        JsonObject page = new JsonObject();
        page.add("_links", links);
        page.addProperty("page", 1);
        page.addProperty("page_count", 1);
        page.addProperty("page_size", items.size());
        page.addProperty("total_items", items.size());
        page.add("_embedded", embedded);
        return page.toString();
    }

    /**
     * Builds a message from publisher 9 whose asset id is 100 plus its id and whose snap id is 50
     * plus its id, so the ids stay distinct. The viewed value 0 marks a message that was not
     * viewed.
     */
    private static JsonObject message(long id, String caption, long created, long expires, long viewed) {
        JsonObject asset = new JsonObject();
        asset.addProperty("id", 100 + id);
        asset.addProperty("mimeType", "image/jpeg");
        JsonObject embedded = new JsonObject();
        embedded.add("asset", asset);
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("snapId", 50 + id);
        message.addProperty("userId", 9);
        message.addProperty("type", "direct");
        message.addProperty("caption", caption);
        message.addProperty("created", created);
        message.addProperty("expires", expires);
        message.addProperty("viewed", viewed);
        message.add("_embedded", embedded);
        return message;
    }

    /**
     * Sets only the id, username, last message date and earnings, which the sorting and filtering
     * tests need.
     */
    private static JsonObject publisher(long id, String username, long lastMessageDate, int earnings) {
        JsonObject publisher = new JsonObject();
        publisher.addProperty("id", id);
        publisher.addProperty("username", username);
        publisher.addProperty("lastMessageDate", lastMessageDate);
        publisher.addProperty("messageEarnings", earnings);
        return publisher;
    }

    /**
     * Turns the result into usernames in its own order, printed in list form, for example [amy,
     * Carla, marc].
     */
    private static String names(List<PublishersMessagesMetadata> metadata) {
        List<String> names = new ArrayList<>();
        for (PublishersMessagesMetadata item : metadata) {
            names.add(item.getUser().getUsername());
        }
        return names.toString();
    }
}
