/*
 * Checks that each HTTP call the app makes is logged as an Answers event named by its filtered
 * endpoint, with its response code and a success flag. The test seeds the server through Accounts
 * with two users, a subscription from bob to carol and a snap by carol. It then notes how many
 * events are already logged and drives a failed and then a successful sign-in through Start. Only
 * the events logged after that count are inspected.
 */
package com.dalrifen.supe.analytics;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.services.SupeMessagingServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsInterceptorTest {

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
     * Matches on the start of the event's string form, which the assertions expect to be the
     * endpoint followed by its attribute map, as in "/me/token{Response Code: =401, ...".
     */
    private static boolean recorded(List<AnswersEvent> events, String start) {
        for (AnswersEvent event : events) {
            if (event.toString().startsWith(start)) return true;
        }
        return false;
    }

    @Test
    public void eachCallOfTheAppIsRecordedUnderItsFilteredEndpointWithItsOutcome() throws Exception {
        String bob = Accounts.register(server, "bob");
        String carol = Accounts.register(server, "carol");
        String carolId = Accounts.call(server, "GET", "me", carol, null).get("id").getAsString();
        Accounts.call(server, "POST", "subscriptions/subscribe/" + carolId, bob, null);
        Accounts.snap(server, carol, SupeMessagingServiceTest.png(), "caption", "hi");
        // Events already logged by earlier setup or earlier tests are cut off at this count, so
        // only the sign-in's calls are checked.
        int before = Answers.getInstance().getLoggedEvents().size();

        Start start = new Start(server);
        start.launch();
        start.type("email", "bob@example.com");
        start.type("password", "wrong-password");
        start.tap("Sign in");
        start.type("password", Accounts.PASSWORD);
        start.tap("Sign in");

        List<AnswersEvent> events = Answers.getInstance().getLoggedEvents();
        events = events.subList(before, events.size());
        // The wrong password must produce a 401 from the token endpoint, recorded as unsuccessful,
        // before the retry's 200.
        assertTrue(events.toString(), recorded(events, "/me/token{Response Code: =401, Success: =false"));
        assertTrue(events.toString(), recorded(events, "/me/token{Response Code: =200, Success: =true"));
        // After sign-in the app fetches the inbox of carol, whom bob follows, and her id must
        // appear folded to *.
        assertTrue(events.toString(), recorded(events, "/me/inbox/publisher/*{Response Code: =200, Success: =true"));
        // Carol's raw id must appear in no event logged since the count, so ids do not reach the
        // endpoint names.
        assertFalse(events.toString(), events.toString().contains("/" + carolId));
    }
}
