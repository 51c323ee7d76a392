/*
 * Robolectric tests of the coin and membership billing screen against a fresh SupeServer and
 * PlayBillingStandIn, whose static purchases are cleared around every test. bob is registered in
 * setUp, and his live server record is kept so that credits, bonus and membership can be checked
 * directly. The screen is reached by tapping the toolbar's coin label after logging in. A purchase
 * only counts once the server has recorded its token and changed bob's balances, and
 * assertNothingCredited checks the untouched starting values.
 */
package com.dalrifen.supe.ui.billing;

import android.os.Looper;

import com.android.vending.billing.PlayBillingStandIn;
import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.ioc.ApplicationComponent;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.ui.inbox.BroadcastMessagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying coins and membership from the launcher, against the stand-in server and Play's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private SupeServer server;
    /**
     * bob's server record, so assertions read the values the server changed.
     */
    private SupeState.User bob;

    @Before
    public void setUp() throws Exception {
        // Clearing both before and after keeps one test's queued Play purchase out of the next.
        PlayBillingStandIn.clearPurchases();
        server = new SupeServer(0).start();
        Accounts.register(server, "bob");
        bob = server.getState().userByUsername("bob");
    }

    @After
    public void tearDown() {
        PlayBillingStandIn.clearPurchases();
        server.stop();
    }

    private static ApplicationComponent component() {
        return ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    private Start openBilling() {
        Start start = Accounts.logIn(server, "bob");
        // The toolbar's coin label, 100 for a new account, opens the billing screen.
        start.tap("100 coins");
        assertEquals(BillingActivity.class, start.current().getClass());
        return start;
    }

    /**
     * The starting state: no purchase tokens, 0 credits, the 100 bonus a new account gets, and no
     * membership.
     */
    private void assertNothingCredited() {
        assertTrue(server.getState().purchaseTokens.isEmpty());
        assertEquals(0, bob.credits);
        assertEquals(100, bob.bonus);
        assertNull(bob.membershipState);
    }

    @Test
    public void theBillingScreenListsTheServersProductsWithPlaysPrices() {
        // Renaming product 1 on the server shows that product names on screen come from the
        // server, while the prices come from Play.
        server.getState().products.get(1L).name = "Handful of coins";
        Start start = openBilling();
        String screen = start.screen();
        assertTrue(screen, screen.contains("Handful of coins\n0.99\n500 Coins\nMost popular\n3.99\n1200 Coins\nBest value\n7.99"));
        assertTrue(screen, screen.contains("Subscribe"));
    }

    @Test
    public void aPurchaseAttemptEndsUnpaidAndTheScreenCanBeLeft() {
        Start start = openBilling();
        start.tap("500 Coins");
        // The attempt neither leaves the screen nor credits anything.
        assertEquals(BillingActivity.class, start.current().getClass());
        assertNothingCredited();
        start.perform("back");
        assertEquals(BroadcastMessagesActivity.class, start.current().getClass());
    }

    @Test
    public void aPurchaseOnPlayFailsTheAppsSignatureCheckWithItsPlaceholderKeyAndIsNotCredited() {
        // A purchase queued on Play with the given signature; the app's setup refuses it, so
        // nothing is credited.
        PlayBillingStandIn.setPurchase("inapp", "{\"orderId\":\"GPA.1\",\"packageName\":\"com.dalrifen.supe\","
                + "\"productId\":\"coins_500\",\"purchaseTime\":1,\"purchaseState\":0,\"developerPayload\":\"bob\","
                + "\"purchaseToken\":\"play-token-1\"}", "c2lnbmVkIGJ5IHBsYXk=");
        Start start = openBilling();
        assertTrue(start.screen(), start.screen().contains("Problem setting up in-app billing"));
        assertNothingCredited();
    }

    @Test
    public void theServerVerifiesAPurchaseTokenOfItsProductsAndCreditsTheCoins() {
        Start start = openBilling();
        // the step after the signature check: the app hands Play's purchase to the server
        component().getPurchasesRepository().addPurchase("coins_500", "play-token-2", "bob");
        // Polls the screen for up to 10 seconds, idling the main looper, until the success message
        // appears.
        long deadline = System.currentTimeMillis() + 10000;
        while (!start.screen().contains("Purchase successful") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(start.screen(), start.screen().contains("Purchase successful"));
        // The product's 500 coins go to credits, and the bonus rises from 100 to 150.
        assertEquals(500, bob.credits);
        assertEquals(150, bob.bonus);
        start.perform("back");
        // The toolbar shows credits plus bonus: 500 + 150 = 650.
        assertTrue(start.screen(), start.screen().contains("650 coins"));
    }

    @Test
    public void aNonMemberOpeningBroadcastSnapsIsPromptedAndSubscribingEndsUnpaid() throws Exception {
        String alice = Accounts.register(server, "alice");
        // bob follows alice, so her snap reaches his inbox.
        Accounts.call(server, "POST", "subscriptions/subscribe/" + server.getState().userByUsername("alice").id,
                Accounts.token(server, "bob"), null);
        // A broadcast snap costing 10 credits, posted to snaps/create as a multipart form with
        // alice's token.
        RequestBody snap = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("asset", "temp.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}))
                .addFormDataPart("credits", "10").addFormDataPart("caption", "hello").build();
        new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "snaps/create")
                .header("Authorization", "Bearer " + alice).post(snap).build()).execute().close();

        Start start = Accounts.logIn(server, "bob");
        start.tap("alice");
        // A non-member opening a paid broadcast snap gets the membership dialog.
        assertTrue(start.screen(), start.screen().contains("-- dialog\nBecome a member\n"));
        // The dialog's Subscribe opens the billing screen; the second Subscribe starts the
        // subscription, which ends unpaid.
        start.tap("Subscribe");
        assertEquals(BillingActivity.class, start.current().getClass());
        start.tap("Subscribe");
        assertEquals(BillingActivity.class, start.current().getClass());
        assertNothingCredited();
    }

    @Test
    public void theAppsStartPrefetchesThePriceCurrencyFromPlay() {
        Start start = new Start(server);
        // Before launch no currency is stored; the launch alone fetches "USD" from Play.
        assertNull(component().getSupePreferences().getPriceCurrencyCode());
        start.launch();
        assertEquals("USD", component().getSupePreferences().getPriceCurrencyCode());
    }
}
