/*
 * Checks the device integrity check the app runs after it starts. A device failing the SafetyNet
 * attestation ends on RootDetectedActivity, while a passing device keeps the logged-in user in the
 * broadcast inbox; both tests check that the window forbids screenshots. The SafetyNet result is
 * set per test and reset in stopServer, so a failing device does not carry into the next test.
 */
package com.dalrifen.supe.services;

import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.ui.RootDetectedActivity;
import com.dalrifen.supe.ui.auth.AuthActivity;
import com.dalrifen.supe.ui.inbox.BroadcastMessagesActivity;
import com.google.android.gms.safetynet.SafetyNet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RootDetectorServiceTest {

    private SupeServer server;

    @Before
    public void startServer() throws Exception {
        // the app's LocalBroadcastManager is one per process: a new one for this test's process
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        server = new SupeServer(0).start();
    }

    @After
    public void stopServer() {
        SafetyNet.setFailedDevice(false);
        server.stop();
    }

    private static boolean secure(Start start) {
        // True when FLAG_SECURE is set on the current activity's window, which blocks screenshots.
        return (start.current().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /** Lets the attestation's delay (2 to 10 s after the start) pass, then what it started run. */
    private static void letTheCheckRun(Start start) {
        // Idling the main looper for 11 s passes the latest 10-s delay with a second to spare,
        // then the wait runs the work the check started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        start.perform("wait");
    }

    @Test
    public void aDeviceThatFailsTheCheckSeesOnlyTheBlockingScreen() throws Exception {
        SafetyNet.setFailedDevice(true);
        Start start = new Start(server);
        start.launch();
        // Before the check runs, the app is still on the auth screen, already secured.
        assertEquals(AuthActivity.class, start.current().getClass());
        assertTrue(secure(start));

        letTheCheckRun(start);
        assertEquals(RootDetectedActivity.class, start.current().getClass());
        assertTrue(start.screen(), start.screen().contains("failed the device integrity check"));
    }

    @Test
    public void aDeviceThatPassesTheCheckKeepsUsingTheAppWithScreenshotsBlocked() throws Exception {
        Accounts.register(server, "bob");
        Start start = Accounts.logIn(server, "bob");
        letTheCheckRun(start);
        assertEquals(BroadcastMessagesActivity.class, start.current().getClass());
        assertTrue(secure(start));
    }
}
