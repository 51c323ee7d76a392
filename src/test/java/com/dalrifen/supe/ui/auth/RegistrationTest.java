/*
 * Robolectric tests of the launcher's sign-up flow against a fresh SupeServer. Each test starts on
 * the email-and-password step, reached in @Before by launching and tapping "Sign up".
 * createAccount fills in email, password, username and gender and ends on the phone step. Tests
 * then check the server's user records and activation codes directly, through phone entry,
 * skipping, resending and activation, which ends on the home screen.
 */
package com.dalrifen.supe.ui.auth;

import android.widget.TextView;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.R;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.ui.inbox.BroadcastMessagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sign-up from the launcher: e-mail and password, username, country, gender, phone, activation. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private SupeServer server;
    private Start start;

    @Before
    public void startServer() throws Exception {
        server = new SupeServer(0).start();
        start = new Start(server);
        start.launch();
        start.tap("Sign up");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTakenEmailIsToldAndAFreeOneLeadsToTheUsernameStep() throws Exception {
        Accounts.register(server, "bob");
        start.type("Email", "bob@example.com");
        start.type("password", Accounts.PASSWORD);
        start.tap("Next");
        assertTrue(start.screen(), start.screen().contains("This email address is already taken"));
        // The username step, with its "Create account" button, must not open for a taken email.
        assertFalse(start.screen(), start.screen().contains("Create account"));

        // The password typed above stays in its field, so only the email is changed.
        start.type("Email", "carol@example.com");
        start.tap("Next");
        assertTrue(start.screen(), start.screen().contains("Create account"));
    }

    @Test
    public void theUsernameStepCreatesTheAccountWithTheValuesTyped() {
        createAccount("carol@example.com", "carol");
        SupeState.User user = server.getState().userByUsername("carol");
        assertNotNull(user);
        assertEquals("carol@example.com", user.email);
        assertEquals(Accounts.PASSWORD, user.password);
        // The country was not typed, so "US" is what the form supplied, and "female" comes from
        // the Female tap.
        assertEquals("US", user.country);
        assertEquals("female", user.gender);
        // Creating the account also stored one push token on it.
        assertEquals(1, user.pushTokens.size());
        // The next step is phone entry, with "Send code".
        assertTrue(start.screen(), start.screen().contains("Send code"));
    }

    @Test
    public void thePhoneStepSendsANewCodeAndOpensTheActivation() {
        createAccount("carol@example.com", "carol");
        // The code held before any send, compared after each attempt.
        String code = server.getState().activationCodeFor("carol");
        start.tap("Send code");
        TextView phone = (TextView) start.current().findViewById(R.id.phone_number);
        assertEquals("Invalid phone number", String.valueOf(phone.getError()));
        // With no number typed, the field shows an error and the server's code stays the same, so
        // nothing was sent.
        assertEquals(code, server.getState().activationCodeFor("carol"));

        start.type("phone_number", "+15550100");
        start.tap("Send code");
        // A valid number makes the server issue a new code, and the activation screen opens.
        assertNotEquals(code, server.getState().activationCodeFor("carol"));
        assertTrue(start.screen(), start.screen().contains("Activate"));
    }

    @Test
    public void onlyTheSentCodeActivatesTheAccountAfterAResendAndOpensTheHomeScreen() {
        createAccount("carol@example.com", "carol");
        // Skipping the phone step goes straight to activation.
        start.tap("Skip");
        String code = server.getState().activationCodeFor("carol");
        start.tap("Resend code");
        assertTrue(start.screen(), start.screen().contains("A new activation code has been sent"));
        assertNotEquals(code, server.getState().activationCodeFor("carol"));

        start.type("activation_code_input", "12345");
        // Five characters leave Activate disabled.
        assertFalse(start.current().findViewById(R.id.activate_button).isEnabled());
        // Six characters enable it; this wrong code gets through to the server and is refused.
        start.type("activation_code_input", "ZZZZZZ");
        start.tap("Activate");
        assertTrue(start.screen(), start.screen().contains("Could not activate your account"));
        // A refused code leaves the account unverified.
        assertFalse(server.getState().userByUsername("carol").verified);

        // Reads the current code, the one issued by the resend, since only that one is accepted.
        start.type("activation_code_input", server.getState().activationCodeFor("carol"));
        start.tap("Activate");
        assertTrue(server.getState().userByUsername("carol").verified);
        assertEquals(start.screen(), BroadcastMessagesActivity.class, start.current().getClass());
    }

    /** After sign-up, the toolbar shows the coins the new account holds (its welcome bonus), not 0. */
    @Test
    public void theHomeScreenAfterSignUpShowsTheNewAccountsCoins() {
        createAccount("carol@example.com", "carol");
        start.tap("Skip");
        start.type("activation_code_input", server.getState().activationCodeFor("carol"));
        start.tap("Activate");
        // A new account shows 100 coins right after activation.
        assertTrue(start.screen(), start.screen().contains("\n100 coins\n"));
    }

    @Test
    public void aTakenOrInvalidUsernameIsToldAndNoAccountIsMade() throws Exception {
        Accounts.register(server, "bob");
        start.type("Email", "carol@example.com");
        start.type("password", Accounts.PASSWORD);
        start.tap("Next");
        TextView username = (TextView) start.current().findViewById(R.id.username);
        // Focusing, typing and then clearing focus acts like leaving the field, and the username
        // error shows after that.
        username.requestFocus();
        start.type("username", "bob");
        username.clearFocus();
        start.tap("Female");
        // The error is on the field before Create account is tapped.
        assertEquals("This username is already taken", String.valueOf(username.getError()));

        start.tap("Create account");
        assertTrue(start.screen(), start.screen().contains("This username is already taken"));
        // bob's record still holds his own email, so nothing overwrote it.
        assertEquals("bob@example.com", server.getState().userByUsername("bob").email);

        start.type("username", "x");
        start.tap("Create account");
        // "x" is refused as invalid, and the form stays on the username step.
        assertTrue(start.screen(), start.screen().contains("Invalid username"));
        assertTrue(start.screen(), start.screen().contains("Create account"));
        // bob is the only user, so neither attempt created an account.
        assertEquals(1, server.getState().users.size());
    }

    /**
     * Runs the email step and then the username step with gender Female; it ends on the phone
     * step.
     */
    private void createAccount(String email, String username) {
        start.type("Email", email);
        start.type("password", Accounts.PASSWORD);
        start.tap("Next");
        start.type("username", username);
        start.tap("Female");
        start.tap("Create account");
    }
}
