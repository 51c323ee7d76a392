package com.dalrifen.supe.ui.userprofile;

import android.content.Intent;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.R;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.ui.sendmessage.SendMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's profile: profile, follow and unfollow, block, report. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    private SupeServer server;

    @Before
    public void startServer() throws Exception {
        server = new SupeServer(0).start();
        Accounts.register(server, "alice");
        Accounts.register(server, "bob");
        user("bob").bio = "Bob's bio";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SupeState.User user(String username) {
        return server.getState().userByUsername(username);
    }

    private boolean aliceFollowsBob() {
        return server.getState().follows(user("alice").id, user("bob").id);
    }

    /** Alice opens bob's profile from Discover. */
    private Start bobsProfile() {
        Start start = Accounts.logIn(server, "alice");
        start.tap("Discover");
        start.tap("bob");
        return start;
    }

    private static void menu(Start start, int itemId) {
        shadowOf(start.current()).clickMenuItem(itemId);
        start.perform("wait");
    }

    /**
     * Bob's profile shows his name and bio as the server has them, that alice does not follow him, and, as he
     * follows her, the button that opens a message to him.
     */
    @Test
    public void aUsersProfileShowsTheUserFromTheServer() throws Exception {
        Accounts.call(server, "POST", "subscriptions/subscribe/" + user("alice").id, Accounts.token(server, "bob"), null);
        Start start = bobsProfile();
        assertTrue(start.screen(), start.screen().startsWith("== DiscoverActivity\nbob\nbob\nBob's bio\nFollow\nSend message\n"));

        start.tap("Send message");
        assertEquals(SendMessageActivity.class, start.current().getClass());
    }

    /** Follow subscribes alice to bob on the server; tapping it again unsubscribes her. */
    @Test
    public void followAndUnfollowChangeTheSubscriptionOnTheServer() throws Exception {
        Start start = bobsProfile();

        start.tap("Follow");
        assertTrue(aliceFollowsBob());
        assertTrue(start.screen(), start.screen().contains("Bob's bio\nFollowing\n"));

        start.tap("Following");
        assertFalse(aliceFollowsBob());
        assertTrue(start.screen(), start.screen().contains("Bob's bio\nFollow\n"));
    }

    /** Refused: once bob has blocked alice the server refuses the follow, and the button goes back to Follow. */
    @Test
    public void aRefusedFollowShowsNotFollowing() throws Exception {
        Start start = bobsProfile();
        Accounts.call(server, "POST", "users/block/" + user("alice").id, Accounts.token(server, "bob"), null);

        start.tap("Follow");

        assertFalse(aliceFollowsBob());
        assertTrue(start.screen(), start.screen().contains("Bob's bio\nFollow\n"));
    }

    /** Block, confirmed, blocks bob on the server and takes alice back to Discover, where he no longer shows. */
    @Test
    public void blockBlocksTheUserOnTheServer() throws Exception {
        Start start = bobsProfile();

        menu(start, R.id.block);
        start.tap("Yes");

        assertEquals("blocked", server.getState().relationship(user("alice").id, user("bob").id).state);
        assertTrue(start.screen(), start.screen().contains("By category\nNearby\n") && !start.screen().contains("bob"));
    }

    /** Report offers the e-mail apps a report to support naming both users. */
    @Test
    public void reportOffersAnEmailToSupport() throws Exception {
        Start start = bobsProfile();

        menu(start, R.id.report);

        assertEquals(Intent.ACTION_CHOOSER, start.outside().getAction());
        Intent email = start.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@example.com", email.getDataString());
        assertArrayEquals(new String[]{"support@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Report from alice about bob", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
