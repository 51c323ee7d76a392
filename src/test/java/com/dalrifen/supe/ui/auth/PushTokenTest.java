/*
 * A Robolectric test of how the device's Firebase push token reaches the server. Logging in must
 * store the token on the account. When a token-refresh event reaches
 * SupeDeviceTokenListenerService, the token must be sent again without the account being deleted.
 * The test clears the stored tokens between the two steps, so the second send is seen on its own,
 * and it polls because that send completes asynchronously.
 */
package com.dalrifen.supe.ui.auth;

import android.content.Intent;
import android.os.Looper;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.services.SupeDeviceTokenListenerService;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push-token association: after log-in, and again when Firebase refreshes the token. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    /**
     * Recreated for every test.
     */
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
    public void theTokenIsSentAfterLogInAndAgainOnRefreshWithoutDeletingTheAccount() throws Exception {
        Accounts.register(server, "bob");
        Accounts.logIn(server, "bob");
        SupeState.User bob = server.getState().userByUsername("bob");
        String token = FirebaseInstanceId.getInstance().getToken();
        // Log-in stores exactly one token, the one FirebaseInstanceId reports.
        assertEquals(1, bob.pushTokens.size());
        assertEquals(token, bob.pushTokens.get(0));

        // Cleared so that only the refresh's own send can put the token back.
        bob.pushTokens.clear();
        Robolectric.buildService(SupeDeviceTokenListenerService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // Polls for up to 10 seconds, idling the main looper every 50 ms, and stops as soon as a
        // token arrives.
        for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline
                && bob.pushTokens.isEmpty(); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(bob.pushTokens.contains(token));
        // The refresh must re-associate the token and leave the account in place.
        assertFalse(bob.deleted);
    }
}
