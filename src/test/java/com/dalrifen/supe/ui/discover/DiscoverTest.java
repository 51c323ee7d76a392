package com.dalrifen.supe.ui.discover;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.R;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.ui.inbox.BroadcastMessagesActivity;
import com.dalrifen.supe.ui.inbox.DirectMessagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tabs and badges, coins and views, recommended, nearby, search, filter, deep link. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    private SupeServer server;
    private String alice;
    private String bob;

    @Before
    public void startServer() throws Exception {
        server = new SupeServer(0).start();
        alice = Accounts.register(server, "alice");
        bob = Accounts.register(server, "bob");
        Accounts.register(server, "carol");
        user("bob").bio = "Bob's bio";
        user("carol").gender = "male";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SupeState.User user(String username) {
        return server.getState().userByUsername(username);
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static SupePreferences preferences() {
        return ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getSupePreferences();
    }

    private Start discover() {
        Start start = Accounts.logIn(server, "alice");
        start.tap("Discover");
        assertEquals(DiscoverActivity.class, start.current().getClass());
        return start;
    }

    /** Each tab opens its screen; the unread broadcast count shows on Inbox, the direct count on Direct. */
    @Test
    public void theTabsNavigateAndShowTheUnreadCounts() throws Exception {
        Accounts.call(server, "POST", "subscriptions/subscribe/" + user("bob").id, alice, null);
        String aliceId = String.valueOf(user("alice").id);
        Accounts.snap(server, bob, png(), "recipients", aliceId, "credits", "10", "caption", "first");
        Accounts.snap(server, bob, png(), "recipients", aliceId, "credits", "10", "caption", "second");
        Accounts.snap(server, bob, png(), "credits", "10", "caption", "to all");

        Start start = Accounts.logIn(server, "alice");
        assertTrue(start.screen(), start.screen().endsWith("Inbox\n1\nDirect\n2\nSend\nDiscover\nProfile\n"));

        start.tap("Direct");
        assertEquals(DirectMessagesActivity.class, start.current().getClass());
        start.tap("Discover");
        assertEquals(DiscoverActivity.class, start.current().getClass());
        start.tap("Inbox");
        assertEquals(BroadcastMessagesActivity.class, start.current().getClass());
    }

    /** The toolbar shows the account's coins and how many unlocked alice's snaps today. */
    @Test
    public void theToolbarShowsCoinsAndTodaysViews() throws Exception {
        String snap = Accounts.snap(server, alice, png(), "credits", "20").get("id").getAsString();
        Accounts.call(server, "POST", "snaps/" + snap + "/unlock", bob, null);
        user("alice").credits = 50;

        String screen = Accounts.logIn(server, "alice").screen();

        assertTrue(screen, screen.contains("\n150 coins\n1 views today\n"));
    }

    /** Discover lists the users the server recommends, not alice herself. */
    @Test
    public void discoverListsTheRecommendedUsers() throws Exception {
        String screen = discover().screen();

        assertTrue(screen, screen.contains("\nbob\nBob's bio\n") && screen.contains("\ncarol\n"));
        assertFalse(screen, screen.contains("alice"));
    }

    /** With location allowed, the Nearby page lists the users near the device's position, with the distance. */
    @Test
    public void nearbyListsTheUsersNearTheDevice() throws Exception {
        user("bob").latitude = 51.51;
        user("bob").longitude = -0.13;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.12);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Start start = discover();
        start.tap("Nearby");

        assertEquals(51.5, user("alice").latitude, 0.001);
        assertTrue(start.screen(), start.screen().contains("\nbob\nBob's bio\nLess than 5 kilometers\n"));
        // leaving Discover stops the location updates
        start.perform("back");
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    /** A search lists the users whose name matches; one that matches nobody shows the empty state. */
    @Test
    public void searchListsTheMatchingUsers() throws Exception {
        Start start = discover();
        start.tap("Search");

        search(start, "zz");
        assertTrue(start.screen(), start.screen().contains("No users found"));
        search(start, "ca");
        assertTrue(start.screen(), start.screen().contains("[ca]\ncarol\n") && !start.screen().contains("bob"));
    }

    private static void search(Start start, String query) {
        EditText input = (EditText) start.current().findViewById(R.id.search_input);
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        start.perform("wait");
    }

    /** With the filter set to male, Discover and the search list only the male users. */
    @Test
    public void theGenderFilterNarrowsDiscoverAndSearch() throws Exception {
        Start start = discover();
        start.tap("Filter");
        start.tap("Male");
        start.perform("back");

        String screen = start.screen();
        assertTrue(screen, screen.contains("By category\nNearby\ncarol\n"));
        assertFalse(screen, screen.contains("bob"));
        start.tap("Search");
        search(start, "o");
        assertTrue(start.screen(), start.screen().contains("[o]\ncarol\n") && !start.screen().contains("bob"));
    }

    /**
     * A pending deep link to bob's profile shows him in a dialog over Discover and alice follows him; closing it
     * ends the deep link and goes to the home screen. A link to an unknown account shows an error instead.
     */
    @Test
    public void aDeepLinkedProfileShowsInADialogAndIsFollowed() throws Exception {
        Accounts.call(server, "POST", "subscriptions/subscribe/" + user("bob").id, Accounts.token(server, "carol"), null);
        Start start = Accounts.logIn(server, "alice");
        preferences().setDeepLinkingUsername("bob");

        start.tap("Discover");

        assertTrue(start.screen(), start.screen().contains("-- dialog\nbob\nBob's bio\n1\n0\nFollowing\n"));
        assertTrue(server.getState().follows(user("alice").id, user("bob").id));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_btn).performClick();
        start.perform("wait");
        assertEquals(BroadcastMessagesActivity.class, start.current().getClass());
        assertFalse(preferences().isDeepLinking());

        // a link to an account the server does not know shows an error, not a profile
        preferences().setDeepLinkingUsername("nobody");
        start.tap("Discover");
        assertFalse(start.screen(), start.screen().contains("-- dialog"));
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
    }
}
