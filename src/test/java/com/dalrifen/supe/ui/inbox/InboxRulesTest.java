/*
 * Tests two inbox rules: where a publisher's story starts playing, and what an unlock does when it
 * cannot go through. The story test needs no server and works on plain Message lists. The unlock
 * tests start a SupeServer, register alice and bob, and make alice subscribe to bob so his paid
 * snaps reach her. They then tap through Direct and bob's thread, and check both the screen and
 * the server's state. Each server test stops its server in finally, so a failed assertion does not
 * leave it running.
 */
package com.dalrifen.supe.ui.inbox;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.util.MessageStoryUtils;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.ui.billing.BillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules the inbox rests on: where a publisher's story starts, and unlocks the coins do not cover. */
@RunWith(RobolectricTestRunner.class)
public class InboxRulesTest {

    /**
     * Sets only the unviewed flag, which is all findStartPosition and findNextMessage are checked
     * against here.
     */
    private static Message message(boolean unviewed) {
        Message message = new Message();
        message.setUnviewed(unviewed);
        return message;
    }

    @Test
    public void theStoryGoesOnFromTheFirstUnviewedSnapAndStartsOverOnceAllAreViewed() {
        Message first = message(false);
        Message second = message(true);
        Message third = message(true);
        List<Message> story = Arrays.asList(first, second, third);
        // With first viewed and second the first unviewed one, the start is index 1 and the next
        // message is second.
        assertEquals(1, MessageStoryUtils.findStartPosition(story));
        assertSame(second, MessageStoryUtils.findNextMessage(story));

        // Once all three are viewed no unviewed snap is left, so the start falls back to index 0
        // and the next message to first; an empty list gives null.
        second.setUnviewed(false);
        third.setUnviewed(false);
        assertEquals(0, MessageStoryUtils.findStartPosition(story));
        assertSame(first, MessageStoryUtils.findNextMessage(story));
        assertNull(MessageStoryUtils.findNextMessage(new ArrayList<Message>()));
    }

    @Test
    public void anUnlockTheCoinsDoNotCoverOpensTheCoinShopWhetherTheAppOrTheServer402FindsIt() throws Exception {
        SupeServer server = new SupeServer(0).start();
        try {
            String alice = Accounts.register(server, "alice");
            String bob = Accounts.register(server, "bob");
            SupeState state = server.getState();
            long aliceId = state.userByUsername("alice").id;
            Accounts.call(server, "POST", "subscriptions/subscribe/" + state.userByUsername("bob").id, alice, null);
            // Two snaps priced 150 and 30 credits; their ids are kept to look up alice's
            // deliveries of them at the end.
            long dear = InboxTest.send(server, bob, "recipients", String.valueOf(aliceId), "credits", "150");
            long cheap = InboxTest.send(server, bob, "recipients", String.valueOf(aliceId), "credits", "30");
            Start start = Accounts.logIn(server, "alice");
            start.tap("Direct");
            start.tap("bob");

            // The 150 unlock is more than alice's coins cover, so the app opens BillingActivity
            // before anything is charged; back returns to bob's thread.
            start.tap("Unlock for 150");
            assertEquals(BillingActivity.class, start.current().getClass());
            start.perform("back");

            // The bonus is zeroed only on the server, after the app has loaded, so the 30 unlock
            // reaches the server; the coin shop must still open there, from its 402 refusal.
            state.userByUsername("alice").bonus = 0;
            start.tap("Unlock for 30");
            assertEquals(BillingActivity.class, start.current().getClass());
            // Neither attempt moved coins: alice is at 0, bob earned nothing, and neither delivery
            // is unlocked.
            assertEquals(0, state.userByUsername("alice").balance());
            assertEquals(0, state.userByUsername("bob").earnings);
            assertFalse(state.delivery(dear, aliceId).unlocked || state.delivery(cheap, aliceId).unlocked);
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnlockOfASnapThatIsGoneIsToldAndCostsNothing() throws Exception {
        SupeServer server = new SupeServer(0).start();
        try {
            String alice = Accounts.register(server, "alice");
            String bob = Accounts.register(server, "bob");
            SupeState state = server.getState();
            long aliceId = state.userByUsername("alice").id;
            Accounts.call(server, "POST", "subscriptions/subscribe/" + state.userByUsername("bob").id, alice, null);
            long snapId = InboxTest.send(server, bob, "recipients", String.valueOf(aliceId), "credits", "30");
            Start start = Accounts.logIn(server, "alice");
            start.tap("Direct");
            start.tap("bob");

            // The snap is expired on the server after the thread is shown, so the unlock fails
            // there. The error is shown, the Unlock for 30 button stays, and alice's balance is
            // still 100, so nothing was charged.
            state.snaps.get(snapId).expires = 0;
            start.tap("Unlock for 30");
            String screen = start.screen();
            assertTrue(screen, screen.contains("Unable to send the message") && screen.contains("Unlock for 30"));
            assertEquals(100, state.userByUsername("alice").balance());
        } finally {
            server.stop();
        }
    }
}
