package com.dalrifen.supe.ui.settings;

import android.os.Looper;
import android.widget.CompoundButton;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.R;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.ui.auth.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: toggles, log out, delete account, transaction history, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SupeServer server;
    private Set<String> tokensBefore;
    private Set<String> refreshTokensBefore;

    @Before
    public void startServer() throws Exception {
        server = new SupeServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Start settings() throws Exception {
        Accounts.register(server, "alice");
        tokensBefore = new HashSet<String>(server.getState().accessTokens.keySet());
        refreshTokensBefore = new HashSet<String>(server.getState().refreshTokens.keySet());
        Start start = Accounts.logIn(server, "alice");
        start.tap("Profile");
        start.tap("Settings");
        assertTrue(start.screen(), start.screen().contains("Push notifications"));
        return start;
    }

    private SupeState.User alice() {
        return server.getState().userByUsername("alice");
    }

    /** The screen once it shows {@code text}, or after 10 s: the list's job may outlast the host's wait. */
    private static String screenShowing(Start start, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !start.screen().contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return start.screen();
    }

    private boolean checked(Start start, int id) {
        return ((CompoundButton) start.current().findViewById(id)).isChecked();
    }

    /** Push off, private on and a reply cost are patched to /me, and the screen shows the server's values. */
    @Test
    public void theTogglesAndTheReplyCostArePatchedToTheAccount() throws Exception {
        Start start = settings();
        assertTrue(checked(start, R.id.push_notifications_switch));

        start.tap("Push notifications");
        start.tap("Private profile");
        start.type("reply_cost_input", "99999999999");
        start.tap("Save reply cost");
        start.type("reply_cost_input", "75");
        start.tap("Save reply cost");

        assertFalse(alice().pushNotification);
        assertEquals("private", alice().visibility);
        assertEquals(75, alice().replyCost);
        assertFalse(checked(start, R.id.push_notifications_switch));
        assertTrue(checked(start, R.id.private_profile_switch));
        assertTrue(start.screen(), start.screen().contains("[75]"));
    }

    /** Log out goes back to the log-in screen, also on the next launch, and the server revokes the app's token. */
    @Test
    public void logOutReturnsToLogInAndRevokesTheToken() throws Exception {
        Start start = settings();
        assertEquals(tokensBefore.size() + 1, server.getState().accessTokens.size());

        start.tap("Log out");

        assertEquals(AuthActivity.class, start.current().getClass());
        assertEquals(tokensBefore, server.getState().accessTokens.keySet());
        assertEquals(refreshTokensBefore, server.getState().refreshTokens.keySet());
        start.launch();
        assertEquals(AuthActivity.class, start.current().getClass());
    }

    /** Delete account marks it deleted on the server, returns to log-in, and it can no longer log in. */
    @Test
    public void aDeletedAccountIsMarkedAndCanNoLongerLogIn() throws Exception {
        Start start = settings();

        start.tap("Delete account");

        assertTrue(alice().deleted);
        assertEquals(AuthActivity.class, start.current().getClass());
        start.type("email", "alice@example.com");
        start.type("password", Accounts.PASSWORD);
        start.tap("Sign in");
        assertEquals(AuthActivity.class, start.current().getClass());
    }

    /** The transaction history lists the account's transactions from the server. */
    @Test
    public void theTransactionHistoryListsTheServersTransactions() throws Exception {
        Start start = settings();

        start.tap("Transaction history");

        String screen = screenShowing(start, "Welcome bonus\n");
        assertTrue(screen, screen.contains("Welcome bonus\n"));
    }

    /** No transactions: an account without any shows the empty state. */
    @Test
    public void anAccountWithoutTransactionsShowsTheEmptyState() throws Exception {
        server.getState().signupBonus = 0;
        Start start = settings();

        start.tap("Transaction history");

        String screen = screenShowing(start, "No transactions yet");
        assertTrue(screen, screen.contains("Transaction history\nNo transactions yet\n"));
    }

    /** About shows the app's version; a long press on the logo shows the start of the access token. */
    @Test
    public void aboutShowsTheVersionAndOnLongPressTheClientId() throws Exception {
        Start start = settings();

        start.tap("About");
        start.current().findViewById(R.id.settings_logo).performLongClick();

        Set<String> appTokens = new HashSet<String>(server.getState().accessTokens.keySet());
        appTokens.removeAll(tokensBefore);
        assertTrue(start.screen(), start.screen().contains("Version 1.0 (1)\n" + appTokens.iterator().next().substring(0, 5) + "\n"));
    }
}
