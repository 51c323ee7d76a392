/*
 * Robolectric tests of the launcher's sign-in and forgotten-password flows against a fresh
 * SupeServer in which bob is registered before each test. Each sign-in attempt is judged two ways:
 * by the activity the app ends on, and by whether the server's accessTokens map grew. Start drives
 * the screen, typing into fields and tapping labels, and the server state is read directly.
 */
package com.dalrifen.supe.ui.auth;

import android.widget.TextView;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.R;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.ui.inbox.BroadcastMessagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Log in and forgot password, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Recreated for every test, so token counts start from the same state each time.
     */
    private SupeServer server;

    @Before
    public void startServer() throws Exception {
        server = new SupeServer(0).start();
        Accounts.register(server, "bob");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logInOpensTheHomeScreen() {
        // Counting before and after shows that one sign-in issues exactly one new access token.
        int tokensBefore = server.getState().accessTokens.size();
        Start start = Accounts.logIn(server, "bob");
        // A successful sign-in lands on BroadcastMessagesActivity, the home screen.
        assertEquals(start.screen(), BroadcastMessagesActivity.class, start.current().getClass());
        assertEquals(tokensBefore + 1, server.getState().accessTokens.size());
    }

    @Test
    public void aWrongPasswordAndAnEmptyEmailAreToldToTheUser() {
        // A Start that has not logged in; launch opens the launcher's AuthActivity.
        Start start = new Start(server);
        start.launch();
        start.type("email", "bob@example.com");
        start.type("password", "wrong-password");
        start.tap("Sign in");
        assertEquals(AuthActivity.class, start.current().getClass());
        // A wrong password keeps the user on AuthActivity with the server's mismatch message
        // shown.
        assertTrue(start.screen(), start.screen().contains("Username and password do not match"));

        // Counted after the failed attempt, so only the empty-email attempt is measured.
        int tokensBefore = server.getState().accessTokens.size();
        start.type("email", "");
        start.type("password", Accounts.PASSWORD);
        start.tap("Sign in");
        TextView email = (TextView) start.current().findViewById(R.id.email);
        // An empty email is rejected on the field itself, with the error text on the email view.
        assertNotNull(email.getError());
        assertEquals("Invalid email address", email.getError().toString());
        assertEquals(AuthActivity.class, start.current().getClass());
        // No token was issued, so the empty email did not sign anyone in.
        assertEquals(tokensBefore, server.getState().accessTokens.size());
    }

    @Test
    public void forgotPasswordSendsTheResetAndSaysSo() {
        Start start = new Start(server);
        start.launch();
        start.type("email", "bob@example.com");
        start.tap("Forgot password?");
        assertTrue(start.screen(), start.screen().contains("Password reset instructions were sent to bob@example.com"));
        // The server stored a reset token that maps to bob's id.
        assertTrue(server.getState().resetTokens.containsValue(server.getState().userByUsername("bob").id));
    }
}
