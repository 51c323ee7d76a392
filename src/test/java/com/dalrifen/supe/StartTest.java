/*
 * Drives the app's start-up against a local SupeServer, started fresh before each test and stopped
 * after, and checks which screen a launch lands on. A new install lands on the sign-in screen, a
 * launch after signing in lands on the inbox, and a server that requires a higher Android version
 * holds the launch at the splash. Each test sets up server state first, then builds a Start over
 * that server so the launch sees it.
 */
package com.dalrifen.supe;

import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.ui.auth.AuthActivity;
import com.dalrifen.supe.ui.inbox.BroadcastMessagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    public void aNewInstallShowsTheLogInScreenAndALaunchAfterLogInTheHomeScreen() throws Exception {
        Accounts.register(server, "alice");
        Start start = new Start(server);
        start.launch();
        assertEquals(AuthActivity.class, start.current().getClass());
        assertTrue(start.screen(), start.screen().contains("Sign in"));

        start.type("email", "alice@example.com");
        start.type("password", Accounts.PASSWORD);
        start.tap("Sign in");
        assertEquals(BroadcastMessagesActivity.class, start.current().getClass());

        // A second launch after signing in must skip the sign-in screen, so the session has to
        // outlast the first launch.
        start.launch();
        assertEquals(BroadcastMessagesActivity.class, start.current().getClass());
    }

    @Test
    public void aRequiredVersionAboveTheAppsOwnStopsAtTheSplash() throws Exception {
        // This is set before the Start is built and launched, so the version check made during
        // launch sees the raised requirement.
        server.getState().requiredAndroidVersion = 2;
        Start start = new Start(server);
        start.launch();
        assertTrue(start.screen(), start.screen().startsWith("== SplashActivity"));
    }
}
