/*
 * Drives the app under Robolectric against a SupeServer that is started before each test and
 * stopped after it. The first test registers two accounts through the server's API and opens a
 * profile link while no one is logged in. It checks the sign-up prompt and the username the app
 * kept, then closes the prompt to the log-in screen. After signing in as bob, it opens the link
 * again and checks on the server that bob follows alice. The second test links to an unknown user
 * and expects only an error toast.
 */
package com.dalrifen.supe;

import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.ui.auth.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A profile link opened from another app, through Branch and its stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private SupeServer server;

    @Before
    public void startServer() throws Exception {
        server = new SupeServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The link carries both a username and a numeric id; the first test reads the id from the
     * server's state so that the two agree.
     */
    private String link(String username, long userId) {
        return "https://supe.app.link/a/key_test_supe?username=" + username + "&user_id=" + userId;
    }

    @Test
    public void aProfileLinkAsksToSignUpThenTheFollowerLoggedInFollowsThePerson() throws Exception {
        Accounts.register(server, "alice");
        Accounts.register(server, "bob");
        SupeState state = server.getState();
        Start start = new Start(server);
        start.launch();

        start.open(link("alice", state.userByUsername("alice").id));
        assertTrue(start.screen(), start.screen().contains("Sign up to follow alice"));
        // The linked username must already be in the app's preferences while the person is still
        // logged out.
        assertEquals("alice", ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .getSupePreferences().getDeepLinkingUsername());
        start.tap("close_btn");
        assertEquals(AuthActivity.class, start.current().getClass());

        start.type("email", "bob@example.com");
        start.type("password", Accounts.PASSWORD);
        start.tap("Sign in");
        // The follow is read from the server's state, so this passes only once the app's request
        // has reached the server; the screen text serves only as the failure message.
        start.open(link("alice", state.userByUsername("alice").id));
        assertTrue(start.screen(), state.follows(state.userByUsername("bob").id, state.userByUsername("alice").id));
    }

    @Test
    public void aLinkToNobodyIsToldAsAnErrorAndTheAppGoesOn() throws Exception {
        Start start = new Start(server);
        start.launch();
        // Neither this username nor id 99 is registered in this test.
        start.open(link("nobody", 99));
        String screen = start.screen();
        assertTrue(screen, screen.contains("-- toast: Something went wrong, please try again"));
        // The error must show as a toast alone; any dialog line in the screen output fails the
        // test.
        assertFalse(screen, screen.contains("-- dialog"));
    }
}
