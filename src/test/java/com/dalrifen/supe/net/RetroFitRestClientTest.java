/*
 * Exercises the app's RestClient, as the application component provides it, against a SupeServer
 * started with port 0 for each test. setUp starts the server, boots the app through Start, then
 * pulls the client and the RequestFactory out of the component by reflection; tearDown stops the
 * server. Two helpers log in through the password grant and upload one broadcast image, returning
 * the server's snap id. The tests follow one account from registration to a paid unlock, check
 * which status codes come back as values and which raise, and check the first-page links that
 * paged answers carry.
 */
package com.dalrifen.supe.net;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.impl.MessageDBOperations;
import com.dalrifen.supe.ioc.ApplicationComponent;
import com.dalrifen.supe.net.impl.RetroFitRestClient;
import com.dalrifen.supe.net.response.AccountResponse;
import com.dalrifen.supe.net.response.MessagesResponse;
import com.dalrifen.supe.net.response.PagedResponse;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import javax.inject.Provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The app's RestClient, as its application component builds it from NetModule, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RetroFitRestClientTest {

    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private SupeServer server;
    private ApplicationComponent component;
    private RestClient restClient;
    private RequestFactory requests;

    @Before
    public void setUp() throws Exception {
        server = new SupeServer(0).start();
        // The Start instance is not kept; it is built against this server before the component is
        // read from the application.
        new Start(server);
        component = ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // These names are provider fields of the component's concrete class; if one is renamed,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        restClient = provided("providesRestClientProvider");
        requests = provided("providesRequestFactoryProvider");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a private provider field by name and calls get on it, so the test gets the same
     * RestClient the app itself would be given, not one built by hand. The cast is unchecked, so a
     * wrong T fails only where the result is used.
     */
    @SuppressWarnings("unchecked")
    private <T> T provided(String provider) throws Exception {
        Field field = component.getClass().getDeclaredField(provider);
        field.setAccessible(true);
        return ((Provider<T>) field.get(component)).get();
    }

    /**
     * Trades a login and the shared test password for an access token, prefixed with "Bearer " as
     * every authorised call here takes its auth argument.
     */
    private String logIn(String login) throws Exception {
        return "Bearer " + restClient.requestAuthToken(requests.createAuthTokenRequest(login, Accounts.PASSWORD))
                .parseBody().getAccessToken();
    }

    /**
     * Writes seven fixed bytes to a temp .jpg and uploads them as a broadcast priced at credits,
     * asserting 201.
     */
    private String broadcast(String auth, int credits) throws Exception {
        File image = File.createTempFile("snap", ".jpg");
        FileOutputStream out = new FileOutputStream(image);
        out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        out.close();
        // the upload SendMessageJob makes for a broadcast image without a location
        Response<Void> sent = restClient.uploadVideoPlain(auth, "snap-1", image, "image/jpeg", "hello", 0.5f,
                720, 1280, credits, 10, component.getEventBus());
        assertEquals(201, sent.getStatusCode());
        // Takes the first key of the server's snap map, so the id is right only while the server
        // holds a single snap; each test calls this once, before any reply.
        return String.valueOf(server.getState().snaps.keySet().iterator().next());
    }

    @Test
    public void registerActivateLogInReadMeSendASnapAndUnlockItFromAnotherAccount() throws Exception {
        assertTrue(restClient instanceof RetroFitRestClient);
        assertTrue(restClient.register(requests.createRegistrationRequest("alice", "alice@example.com",
                Accounts.PASSWORD, "US", "female")).isSuccessful());
        String alice = logIn("alice@example.com");
        // Registration followed by updateUserField with the server's activation code is what the
        // check at 93 sees as verified on the server's own record.
        assertTrue(restClient.updateUserField(alice, server.getState().activationCodeFor("alice")).isSuccessful());

        AccountResponse me = restClient.getAccountById(alice).parseBody();
        assertEquals("alice", me.getUsername());
        // Worked numbers: an account starts at 100 coins; bob unlocks a 30-credit snap at 102, so
        // 100 - 30 = 70 remain at 104 and alice's earnings rise to 30 at 105.
        assertEquals(100, me.getEmbedded().getBalances().getBalance());
        SupeState.User aliceOnServer = server.getState().users.get(me.getId());
        assertTrue(aliceOnServer.verified);

        String bobToken = Accounts.register(server, "bob");
        // Bob subscribes before the broadcast, so the snap is in his broadcast messages for
        // alice's id.
        Accounts.call(server, "POST", "subscriptions/subscribe/" + me.getId(), bobToken, null);
        String snapId = broadcast(alice, 30);

        // Bob logs in by username, while alice logged in by email above; both go through the same
        // password grant.
        String bob = logIn("bob");
        MessagesResponse inbox = restClient.getMessages(bob, me.getId(), MessageRecipientType.broadcast, 1).parseBody();
        assertEquals(Long.parseLong(snapId), inbox.getEmbedded().getMessageResponses().get(0).getSnapId());
        assertEquals(200, restClient.unlockContent(bob, snapId).getStatusCode());

        assertEquals(70, restClient.getAccountById(bob).parseBody().getEmbedded().getBalances().getBalance());
        assertEquals(30, aliceOnServer.earnings);
    }

    @Test
    public void statusCodesReachTheCallersAsTheyExpectThem() throws Exception {
        Accounts.register(server, "alice");
        // a refused password grant is an answer (the log-in screen says so), not a lapsed session
        assertEquals(401, restClient.requestAuthToken(requests.createAuthTokenRequest("alice", "wrong")).getStatusCode());
        // a lapsed token on an authorised call is the session ending
        try {
            // This call must throw; fail is reached only if getAccountById returns normally.
            restClient.getAccountById("Bearer not-a-token");
            fail("401 on /me did not raise RequestUnauthorizedException");
        } catch (RequestUnauthorizedException expected) {
        }

        String alice = logIn("alice");
        String bobToken = Accounts.register(server, "bob");
        Accounts.call(server, "POST", "subscriptions/subscribe/" + server.getState().userByUsername("alice").id, bobToken, null);
        // 500 credits is more than bob's 100 starting coins, which gives the 402 below.
        String snapId = broadcast(alice, 500);
        String bob = logIn("bob");
        // too few coins is 402 (the app opens billing); nothing moves
        assertEquals(402, restClient.unlockContent(bob, snapId).getStatusCode());
        // A balance still at 100 shows the refused unlock charged nothing.
        assertEquals(100, restClient.getAccountById(bob).parseBody().getEmbedded().getBalances().getBalance());

        // a second reply to one snap: 412 whose body SendMessageJob reads for "Parent has existing replies"
        File image = File.createTempFile("reply", ".jpg");
        new FileOutputStream(image).write(new byte[]{1, 2, 3});
        Response<Void> reply = null;
        // The same reply to the same parent is uploaded twice, and only the last answer is kept
        // and checked.
        for (int i = 0; i < 2; i++) {
            reply = restClient.uploadPostSimple(bob, "reply", snapId, image, "image/jpeg", "re", 0f, 10, 10, 0, 0, 0,
                    component.getEventBus());
        }
        assertEquals(412, reply.getStatusCode());
        assertTrue(reply.getBodyString().contains("Parent has existing replies"));
    }

    @Test
    public void pagedAnswersCarryThePageGroupKeysTheClientQueriesBy() throws Exception {
        Accounts.register(server, "alice");
        String alice = logIn("alice");
        long aliceId = server.getState().userByUsername("alice").id;
        String bobToken = Accounts.register(server, "bob");
        Accounts.call(server, "POST", "subscriptions/subscribe/" + aliceId, bobToken, null);
        broadcast(alice, 0);
        String bob = logIn("bob");

        // The broadcast and featured expectations come from MessageDBOperations.publisherPath, so
        // the test and the message store build these keys the same way.
        assertEquals(MessageDBOperations.publisherPath(aliceId, MessageRecipientType.broadcast),
                first(restClient.getMessages(bob, aliceId, MessageRecipientType.broadcast, 1).parseBody()));
        assertEquals(MessageDBOperations.publisherPath(aliceId, MessageRecipientType.featured),
                first(restClient.getMessages(bob, aliceId, MessageRecipientType.featured, 1).parseBody()));
        assertEquals("/me/inbox/publishers?type=broadcast",
                first(restClient.getPublishers(bob, MessageRecipientType.broadcast, 1).parseBody()));
        assertEquals("/me/subscriptions", first(restClient.getSubscriptions(bob, 1).parseBody()));
        // The query with a space is expected as it stands in the href, not percent-encoded.
        assertEquals("/users/search?q=ali ce", first(restClient.searchUsers(bob, "ali ce", 1).parseBody()));
        assertEquals("/services/transaction-events", first(restClient.getTransactions(bob, 1).parseBody()));
        assertEquals("/search/recommended", first(restClient.getRecommended(bob).parseBody()));
        // String concatenation prints these floats as 51.5 and -0.1275, so the expected href is
        // "/search/nearby/users?latitude=51.5&longitude=-0.1275".
        float lat = 51.5f;
        float lng = -0.1275f;
        assertEquals("/search/nearby/users?latitude=" + lat + "&longitude=" + lng,
                first(restClient.getNearbyAt(bob, lat, lng).parseBody()));
        PagedResponse page = restClient.getPublishers(bob, MessageRecipientType.broadcast, 1).parseBody();
        // The self link of the page requested as page 1 must name page=1.
        assertTrue(page.getLinksResponse().getSelfLink().getHref().contains("page=1"));
    }

    /**
     * The href of a paged answer's first link, the key the assertions above compare.
     */
    private static String first(PagedResponse page) {
        return page.getLinksResponse().getFirstLink().getHref();
    }
}
