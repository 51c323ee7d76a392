/*
 * Checks that balance updates the server publishes on a user's private PubNub channel reach the
 * app's account and the coins shown on screen. Coins are bought through the server's purchase
 * endpoint with the account's token, as if from another device, and the screen is read after Start
 * runs pending work. The first test also publishes messages by hand to show which objects and
 * fields count. The second logs one account out and another in, then checks that only the new
 * account's updates change the screen.
 */
package com.dalrifen.supe.services;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.server.SupeServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PubNubSubscriberServiceTest {

    private SupeServer server;

    @Before
    public void startServer() throws Exception {
        server = new SupeServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aBalanceChangeOnTheServerReachesTheAccountAndTheCoinsShown() throws Exception {
        String bob = Accounts.register(server, "bob");
        Start start = Accounts.logIn(server, "bob");
        // A new account starts at 100 coins.
        assertTrue(start.screen(), start.screen().contains("100 coins"));

        // bob buys coins on another device: the server credits him and publishes his balances
        buyCoinsElsewhere(bob);
        start.perform("wait");

        assertTrue(start.screen(), start.screen().contains("650 coins"));
        assertEquals(650, ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .getAccountRepository().getAccount().getLastLoginTime());

        // an update without its balance counts credits and bonus; other objects on the channel change nothing
        String channel = "users_" + Accounts.call(server, "GET", "me", bob, null).get("id").getAsString() + "_private";
        // Worked numbers: a user update without a balance shows credits plus bonus, 40 + 2 = 42,
        // and earnings of 7 is not counted. The second message is a snap object, so its values
        // must leave the 42 unchanged.
        server.getPubNub().publish(channel, new JsonParser().parse(
                "{\"object\":\"user\",\"action\":\"update\",\"data\":{\"credits\":40,\"earnings\":7,\"bonus\":2}}"));
        server.getPubNub().publish(channel, new JsonParser().parse(
                "{\"object\":\"snap\",\"action\":\"update\",\"data\":{\"credits\":1,\"earnings\":1,\"bonus\":1}}"));
        start.perform("wait");
        assertTrue(start.screen(), start.screen().contains("42 coins"));
    }

    /** Across accounts: after alice logs out and bob logs in, alice's balance no longer reaches the app; bob's does. */
    @Test
    public void afterALogOutOnlyTheNewAccountsBalanceReachesTheCoinsShown() throws Exception {
        String alice = Accounts.register(server, "alice");
        String bob = Accounts.register(server, "bob");
        Start start = Accounts.logIn(server, "alice");
        start.tap("Profile");
        start.tap("Settings");
        start.tap("Log out");
        start.type("email", "bob@example.com");
        start.type("password", Accounts.PASSWORD);
        start.tap("Sign in");

        // Alice buys after she logged out, so the screen must stay at bob's 100.
        buyCoinsElsewhere(alice);
        start.perform("wait");
        assertTrue(start.screen(), start.screen().contains("100 coins"));
        buyCoinsElsewhere(bob);
        start.perform("wait");
        assertTrue(start.screen(), start.screen().contains("650 coins"));
    }

    private void buyCoinsElsewhere(String token) throws Exception {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("productId", "coins_500");
        // The purchase token is built from the account token, so each account's purchase has its
        // own token.
        purchase.addProperty("purchaseToken", "bought-elsewhere-" + token);
        Accounts.call(server, "POST", "purchases/verify/google", token, purchase);
    }
}
