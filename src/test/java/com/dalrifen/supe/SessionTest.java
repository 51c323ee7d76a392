/*
 * Tests how the app behaves when the server drops its tokens or stops replying, each test with its
 * own server. Tokens are removed by editing the server's state directly, and then the app acts,
 * either through its repositories or through its screens. When only the access tokens are cleared,
 * the follow must still reach the server with a fresh token. When the refresh tokens are cleared
 * as well, relaunching must log the user out. When a socket that never replies takes the server's
 * port, the app must show its network error.
 */
package com.dalrifen.supe;

import android.os.Looper;

import com.dalrifen.supe.ioc.ApplicationComponent;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.ui.auth.AuthActivity;
import com.dalrifen.supe.ui.inbox.BroadcastMessagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session (token refresh, forced log-out) and the poor-connection notice. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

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
    public void aRevokedAccessTokenIsRefreshedAndTheJobDoneWithTheNewOne() throws Exception {
        Accounts.register(server, "alice");
        Accounts.register(server, "bob");
        Accounts.logIn(server, "bob");
        long aliceId = server.getState().userByUsername("alice").id;
        long bobId = server.getState().userByUsername("bob").id;
        // The state is edited under its own monitor, so this change is serialized with any other
        // code that holds that lock.
        synchronized (server.getState()) {
            server.getState().accessTokens.clear();
        }

        // This is called directly rather than through a screen, and the follow runs as background
        // work, so the loop polls the server for up to 10 s in 50 ms steps.
        component().getUserRepository().followUser(aliceId);
        for (long end = System.currentTimeMillis() + 10000;
             !server.getState().follows(bobId, aliceId) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        assertTrue("the follow was not retried", server.getState().follows(bobId, aliceId));
        // A token mapped to bob's id exists only if the refresh issued a new one, because the old
        // tokens were all cleared.
        assertTrue(server.getState().accessTokens.containsValue(bobId));
        assertTrue(component().getAuthenticationRepository().isLoggedIn());
    }

    @Test
    public void aRefusedRefreshLogsTheUserOutToTheLogInScreen() throws Exception {
        Accounts.register(server, "bob");
        Start start = Accounts.logIn(server, "bob");
        assertEquals(BroadcastMessagesActivity.class, start.current().getClass());
        synchronized (server.getState()) {
            server.getState().accessTokens.clear();
            server.getState().refreshTokens.clear();
        }

        // Relaunching makes the app call the server, and with both kinds of token gone its refresh
        // is refused.
        start.launch();
        assertEquals(start.screen(), AuthActivity.class, start.current().getClass());
        assertFalse(component().getAuthenticationRepository().isLoggedIn());
    }

    @Test
    public void theUserIsToldOfAPoorConnectionWhenTheServerStopsAnswering() throws Exception {
        Accounts.register(server, "bob");
        Start start = Accounts.logIn(server, "bob");
        // The port is read before stopping so that the silent socket can take the same address.
        int port = server.getPort();
        server.stop();
        // the server stops answering: connections are taken but no reply comes (the app's calls time out)
        try (ServerSocket silent = new ServerSocket()) {
            // Address reuse lets the bind succeed while the old server's connections may still
            // hold the port.
            silent.setReuseAddress(true);
            // The socket never calls accept, so connections wait without a reply until the app's
            // calls time out.
            silent.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));

            start.tap("Direct");
            for (long end = System.currentTimeMillis() + 45000;
                 !start.screen().contains("Network error, please try again") && System.currentTimeMillis() < end; ) {
                // The loop runs the main looper itself for up to 45 s, since the app's timeouts
                // outlast the bounded wait that tap allows.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertTrue(start.screen(), start.screen().contains("Network error, please try again"));
        }
    }

    private static ApplicationComponent component() {
        return ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }
}
