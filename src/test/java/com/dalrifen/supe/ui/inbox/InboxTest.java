package com.dalrifen.supe.ui.inbox;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.R;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.ui.billing.BillingActivity;
import com.dalrifen.supe.ui.sendmessage.Snaps;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Snaps sent by bob on the stand-in server, received, viewed and unlocked by alice in the app. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    private SupeServer server;
    private String alice;
    private String bob;
    private long aliceId;
    private long bobId;

    @Before
    public void setUp() throws Exception {
        server = new SupeServer(0).start();
        alice = Accounts.register(server, "alice");
        bob = Accounts.register(server, "bob");
        aliceId = server.getState().userByUsername("alice").id;
        bobId = server.getState().userByUsername("bob").id;
        Accounts.call(server, "POST", "subscriptions/subscribe/" + bobId, alice, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Tests compare a downloaded file with the bytes of a fresh call, so this must return the same
     * PNG bytes on every call.
     */
    static byte[] image() throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xff8800);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Fields are name/value pairs in order, as sent with the snap. The return value is the id the
     * server gives the snap.
     */
    static long send(SupeServer server, String token, String... fields) throws Exception {
        return Accounts.snap(server, token, image(), fields).get("id").getAsLong();
    }

    static MessagingRepository messaging() {
        return ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getMessagingRepository();
    }

    /** Lets the main thread, the app's jobs and the services it starts run for a while. */
    @SuppressWarnings("unchecked")
    static void settle(long millis) throws Exception {
        // Polls every 50 ms until the time is up. Each pass runs the pending main-thread work and
        // at most one started service.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Only an intent that names its component can be built by class name; the service gets
            // one start command.
            if (service != null && service.getComponent() != null) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
        }
    }

    static File downloadedFile(String messageId) throws Exception {
        // Gives up after 100 rounds of at least 100 ms each, and returns null if the asset file
        // never appears.
        for (int i = 0; i < 100; i++) {
            Message message = messaging().findMessage(messageId);
            if (message != null && message.getAsset() != null && message.getAsset().hasFile()) {
                return message.getAsset().getFile();
            }
            settle(100);
        }
        return null;
    }

    @Test
    public void aDirectSnapFromAnotherAccountShowsInTheInboxUnlocksWithCoinsAndItsImageShows() throws Exception {
        long snapId = send(server, bob, "recipients", String.valueOf(aliceId), "credits", "30", "caption", "hello alice");
        Start start = Accounts.logIn(server, "alice");
        start.tap("Direct");
        // A row shows the sender's name with the caption on the next line.
        assertTrue(start.screen(), start.screen().contains("bob\nhello alice"));

        start.tap("bob");
        assertTrue(start.screen(), start.screen().contains("Unlock for 30"));
        start.tap("Unlock for 30");

        SupeState state = server.getState();
        // alice starts with 100 coins, so a 30-coin unlock leaves her 70 and pays bob exactly 30.
        assertEquals(70, state.userByUsername("alice").balance());
        assertEquals(30, state.userByUsername("bob").earnings);
        assertTrue(state.delivery(snapId, aliceId).unlocked);
        String screen = start.screen();
        assertTrue(screen, screen.contains("hello alice") && !screen.contains("Unlock for 30"));
        SimpleDraweeView image = (SimpleDraweeView) start.current().findViewById(R.id.image);
        assertTrue(image.isShown());
        assertNotNull(image.getController());
        File shown = downloadedFile(String.valueOf(snapId));
        // The image shown comes from a file byte-for-byte equal to what bob uploaded.
        assertTrue(Arrays.equals(image(), Files.readAllBytes(shown.toPath())));
    }

    @Test
    public void theBroadcastInboxListsWhoBroadcastToMeAndNotTheirDirectSnaps() throws Exception {
        send(server, bob, "caption", "to all", "credits", "20");
        send(server, bob, "recipients", String.valueOf(aliceId), "caption", "hello alice");
        Start start = Accounts.logIn(server, "alice");
        // The broadcast inbox is the first screen after logging in.
        assertEquals(BroadcastMessagesActivity.class, start.current().getClass());
        String screen = start.screen();
        assertTrue(screen, screen.contains("bob\nto all"));
        assertFalse(screen, screen.contains("hello alice"));
    }

    @Test
    public void theDirectInboxListsWhoSentMeDirectSnapsAndNotTheirBroadcasts() throws Exception {
        send(server, bob, "caption", "to all");
        Start start = Accounts.logIn(server, "alice");
        // This direct snap is sent after alice logged in, yet the Direct tab still lists it.
        send(server, bob, "recipients", String.valueOf(aliceId), "caption", "hello alice");
        start.tap("Direct");
        assertEquals(DirectMessagesActivity.class, start.current().getClass());
        String screen = start.screen();
        assertTrue(screen, screen.contains("bob\nhello alice"));
        assertFalse(screen, screen.contains("to all"));
    }

    @Test
    public void theFeaturedBroadcastsOfAPublicAccountIFollowNotAreFetched() throws Exception {
        String carol = Accounts.register(server, "carol");
        long carolId = server.getState().userByUsername("carol").id;
        long snapId = send(server, carol, "caption", "for everyone");
        Accounts.logIn(server, "alice");
        // alice does not follow carol, so nothing of carol's is held until the flag is set and
        // settle lets the fetch run.
        assertEquals(0, messaging().findMessagesForConversation(carolId).size());
        messaging().setMessageFlag(carolId, true);
        settle(3000);
        assertEquals(1, messaging().findMessagesForConversation(carolId).size());
        assertEquals(String.valueOf(snapId), messaging().findMessagesForConversation(carolId).get(0).getId());
    }

    @Test
    public void theMessagesListOfOnePublisherShowsHisSnapsAndOpensTheCarouselOnTheOneTapped() throws Exception {
        send(server, bob, "recipients", String.valueOf(aliceId), "credits", "20");
        send(server, bob, "recipients", String.valueOf(aliceId), "credits", "35");
        Start start = Accounts.logIn(server, "alice");
        start.tap("Direct");
        start.tap("bob");
        start.perform("back");
        // once bob's carousel was viewed, his row opens the list of his snaps
        start.tap("bob");
        String screen = start.screen();
        // Each price stands on a line of its own in the list.
        assertTrue(screen, screen.contains("bob\n") && screen.contains("\n20\n") && screen.contains("\n35\n"));
        start.tap("35");
        assertTrue(start.screen(), start.screen().contains("Unlock for 35"));
    }

    @Test
    public void theBroadcastCarouselShowsTheOnboardingAndTheMembershipPromptWhichAloneUnlocks() throws Exception {
        long snapId = send(server, bob, "caption", "to all", "credits", "20");
        Start start = Accounts.logIn(server, "alice");
        start.tap("bob");
        String screen = start.screen();
        assertTrue(screen, screen.contains("Swipe left and right to go through the snaps."));
        // The membership dialog shows on top of the onboarding text.
        assertTrue(screen, screen.contains("-- dialog\nBecome a member"));

        start.tap("Not now");
        start.tap("Got it");
        start.tap("Unlock all messages");
        assertTrue(start.screen(), start.screen().contains("-- dialog\nBecome a member"));
        start.tap("Subscribe");
        assertEquals(BillingActivity.class, start.current().getClass());
        // Reaching the coin shop neither spends coins nor unlocks the broadcast.
        assertEquals(100, server.getState().userByUsername("alice").balance());
        assertFalse(server.getState().delivery(snapId, aliceId).unlocked);
    }

    @Test
    public void viewingAFreeSnapShowsItAndMarksItRead() throws Exception {
        long snapId = send(server, bob, "recipients", String.valueOf(aliceId), "caption", "free one");
        Start start = Accounts.logIn(server, "alice");
        start.tap("Direct");
        start.tap("bob");
        assertTrue(start.screen(), start.screen().contains("free one\nReply for free"));
        // Opening the snap marks it viewed in the app's own store.
        assertFalse(messaging().findMessage(String.valueOf(snapId)).isUnviewed());
        assertTrue(Arrays.equals(image(), Files.readAllBytes(downloadedFile(String.valueOf(snapId)).toPath())));
    }

    @Test
    public void aSecondReplyIsRefusedWith412AndTheReplyButtonsGo() throws Exception {
        long snapId = send(server, bob, "recipients", String.valueOf(aliceId), "caption", "answer me");
        Start start = Accounts.logIn(server, "alice");
        start.tap("Direct");
        start.tap("bob");
        assertTrue(start.screen(), start.screen().contains("Reply for free"));
        // The first reply goes straight to the server, so the reply the app sends next is the
        // second one.
        send(server, alice, "parent_id", String.valueOf(snapId), "caption", "first reply");

        File file = File.createTempFile("reply", ".png");
        Files.write(file.toPath(), image());
        // The reply is saved against the message's title, which serves as its thread key.
        String threadId = messaging().findMessage(String.valueOf(snapId)).getTitle();
        messaging().saveAsset(AssetType.IMAGE, threadId, file, "second reply", 0.5f, 0, 0, null);
        // settle runs the upload service; the server's 412 must remove the reply button.
        settle(4000);
        assertFalse(start.screen(), start.screen().contains("Reply for free"));
        int replies = 0;
        for (SupeState.Snap snap : server.getState().snaps.values()) {
            // parentId is boxed, so the null check must come before the == unboxes it.
            if (snap.parentId != null && snap.parentId == snapId) {
                replies++;
            }
        }
        // Only the reply posted directly was stored; the app's one was refused.
        assertEquals(1, replies);
    }

    /** A priced reply within the coins alice holds (100, she follows 1) is sent as the reply to bob's snap. */
    @Test
    public void aPricedReplyWithinTheCoinsHeldIsSent() throws Exception {
        long snapId = send(server, bob, "recipients", String.valueOf(aliceId), "caption", "answer me");
        Start start = Snaps.logInWithCamera(server, "alice");
        start.tap("Direct");
        start.tap("bob");
        start.tap("Reply for free");
        start.tap("Take picture");
        start.tap("Next");
        Snaps.dragPrice(2);
        start.tap("Say thanks");
        assertEquals(start.screen(), DirectMessagesActivity.class, start.current().getClass());

        // dragPrice(2) gives 10 coins, 5 coins per step as in the send tests (4 gives 20, 10 gives
        // 50).
        SupeState.Snap reply = Snaps.awaitSnaps(server, 2).get(1);
        // Both values are joined in one string so a failure shows them together.
        assertEquals(snapId + " 10", reply.parentId + " " + reply.replyCost);
    }

    @Test
    public void theNextSnapOfEachPublisherIsDownloadedBeforeItIsOpened() throws Exception {
        long snapId = send(server, bob, "caption", "to all", "credits", "20");
        Start start = Accounts.logIn(server, "alice");
        assertEquals(BroadcastMessagesActivity.class, start.current().getClass());
        // No snap was opened, so the file must have been fetched ahead of time.
        File file = downloadedFile(String.valueOf(snapId));
        assertNotNull(file);
        assertTrue(Arrays.equals(image(), Files.readAllBytes(file.toPath())));
    }
}
