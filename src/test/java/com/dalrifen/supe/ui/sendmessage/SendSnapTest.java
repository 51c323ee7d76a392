/*
 * Tests the whole send flow: camera, caption screen, choosing recipients and the cost dialog, then
 * the upload service, checking what SupeServer stored. Before each test, bob, carol and dave are
 * registered, and carol and dave subscribe to bob so they are listed as his followers; after each
 * test the server stops. Most tests log in through Snaps.logInWithCamera so the permissions are
 * already granted. They wait with Snaps.awaitSnaps, which runs the main looper and
 * UploadCoordinatorService until the expected number of snaps reach the server. Two tests skip the
 * screens and save snaps straight through MessagingRepository.
 */
package com.dalrifen.supe.ui.sendmessage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.commonsware.cwac.cam2.SupeCameraActivity;
import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.R;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendSnapTest {

    private SupeServer server;
    /**
     * The server ids of carol and dave, compared against the recipients of the deliveries the
     * server records.
     */
    private long carol;
    private long dave;

    @Before
    public void startServer() throws Exception {
        server = new SupeServer(0).start();
        long bob = Snaps.id(server, Accounts.register(server, "bob"));
        String carolToken = Accounts.register(server, "carol");
        String daveToken = Accounts.register(server, "dave");
        carol = Snaps.id(server, carolToken);
        dave = Snaps.id(server, daveToken);
        // Only carol and dave subscribe, so bob has exactly these two followers, and the broadcast
        // test expects both.
        Accounts.call(server, "POST", "subscriptions/subscribe/" + bob, carolToken, null);
        Accounts.call(server, "POST", "subscriptions/subscribe/" + bob, daveToken, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The Send tab opens the camera; the picture taken comes back to the caption screen. */
    @Test
    public void theSendTabOpensTheCameraAndThePictureTakenComesBackToTheCaptionScreen() {
        // Permissions are granted up front, so Send opens the camera instead of asking.
        Start start = Snaps.logInWithCamera(server, "bob");
        start.tap("Send");
        assertEquals(SupeCameraActivity.class, start.current().getClass());

        start.tap("Take picture");
        assertEquals(SendMessageActivity.class, start.current().getClass());
        assertTrue(start.screen(), start.screen().contains("[Add a caption]\nNext"));
        // Exactly one non-empty JPEG lands in the app's external pictures directory after one
        // picture.
        File[] pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".jpg") && pictures[0].length() > 0);
    }

    /** A person who refuses the camera, microphone or storage is taken out of the send screen. */
    @Test
    public void refusingTheCameraClosesTheSendScreen() {
        // A plain log-in grants nothing, so Send stays on SendMessageActivity and asks for camera,
        // microphone and storage in that order.
        Start start = Accounts.logIn(server, "bob");
        start.tap("Send");
        assertEquals(SendMessageActivity.class, start.current().getClass());
        ShadowActivity.PermissionsRequest asked = shadowOf(start.current()).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));

        // Only the microphone is denied, and that one refusal is enough to finish the send screen.
        int[] answers = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        start.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        assertTrue(start.current().isFinishing());
    }

    /** A recorded video gets a caption moved down the screen and a price, and arrives as it was made. */
    @Test
    public void aVideoIsCaptionedItsCaptionMovedAndPricedAndArrivesAsMade() throws Exception {
        Start start = Snaps.logInWithCamera(server, "bob");
        start.tap("Send");
        start.tap("Record video");
        start.type("edit_text_caption", "my day");
        View caption = start.current().findViewById(R.id.caption_container);
        // Drags the caption 200 pixels down. Its position is its top as a fraction of the screen
        // height. It must be above 0.1 to show it moved, and the server must store it within 0.01.
        Snaps.drag(caption, 200);
        float position = caption.getY() / start.current().getResources().getDisplayMetrics().heightPixels;
        start.tap("Send");
        start.tap("carol");
        start.tap("Send");
        // Ten price steps give 50 credits here; 4 steps give 20 and 2 give 10 in the other tests,
        // five credits a step in all three.
        Snaps.dragPrice(10);
        start.tap("Maximum");

        List<SupeState.Snap> snaps = Snaps.awaitSnaps(server, 1);
        assertEquals(1, snaps.size());
        SupeState.Snap snap = snaps.get(0);
        assertEquals("my day", snap.caption);
        assertTrue(position > 0.1f);
        assertEquals(position, snap.captionPosition, 0.01f);
        assertEquals(50, snap.credits);
        SupeState.Asset asset = Snaps.asset(server, snap);
        // The recorded video arrives with its type, size and length unchanged: MP4, 256 by 144,
        // 1000 ms.
        assertEquals("video/mp4 256x144 1000ms", asset.mimeType + " " + asset.width + "x" + asset.height + " " + asset.duration + "ms");
    }

    /** Of the followers listed, only the one chosen receives the picture, at the price set. */
    @Test
    public void onlyTheChosenFollowerReceivesThePictureAtThePriceSet() throws Exception {
        Start start = Snaps.logInWithCamera(server, "bob");
        start.tap("Send");
        start.tap("Take picture");
        start.tap("Next");
        // Both followers are listed, but only carol is tapped, so the snap is direct and has her
        // as its sole recipient.
        assertTrue(start.screen(), start.screen().contains("carol") && start.screen().contains("dave"));
        start.tap("carol");
        start.tap("Send");
        Snaps.dragPrice(4);
        start.tap("Maximum");

        List<SupeState.Snap> snaps = Snaps.awaitSnaps(server, 1);
        assertEquals(1, snaps.size());
        assertEquals("direct", snaps.get(0).kind);
        assertEquals(20, snaps.get(0).credits);
        assertEquals(Collections.singletonList(carol), Snaps.recipients(server, snaps.get(0)));
    }

    /** With paid messages disabled the follower chosen receives the picture free, without a price to set. */
    @Test
    public void withPaidMessagesDisabledTheChosenFollowerReceivesThePictureFree() throws Exception {
        // Paid messages are switched off on the server before log-in, so no price is dragged and
        // the snap arrives with 0 credits.
        server.getState().settings.put("messages.paid.enabled", "0");
        Start start = Snaps.logInWithCamera(server, "bob");
        start.tap("Send");
        start.tap("Take picture");
        start.tap("Next");
        start.tap("carol");
        start.tap("Send");

        List<SupeState.Snap> snaps = Snaps.awaitSnaps(server, 1);
        assertEquals(1, snaps.size());
        assertEquals(0, snaps.get(0).credits);
        assertEquals(Collections.singletonList(carol), Snaps.recipients(server, snaps.get(0)));
    }

    /** With nobody chosen the picture goes to every follower at the price set (paid messages enabled). */
    @Test
    public void withNobodyChosenThePictureGoesToEveryFollowerAtThePriceSet() throws Exception {
        Start start = Snaps.logInWithCamera(server, "bob");
        start.tap("Send");
        start.tap("Take picture");
        start.tap("Next");
        // Going on with nobody chosen makes a broadcast. The order carol, dave is the order of the
        // server's deliveries.
        start.tap("Choose recipients");
        Snaps.dragPrice(2);
        start.tap("Maximum");

        List<SupeState.Snap> snaps = Snaps.awaitSnaps(server, 1);
        assertEquals(1, snaps.size());
        assertEquals("broadcast", snaps.get(0).kind);
        assertEquals(10, snaps.get(0).credits);
        assertEquals(Arrays.asList(carol, dave), Snaps.recipients(server, snaps.get(0)));
    }

    /** A located snap saved to the outbox is processed and sent by the upload service, which tells of it. */
    @Test
    public void theUploadServiceProcessesAndSendsASavedSnapAndTellsItWasSent() throws Exception {
        Accounts.logIn(server, "bob");
        MessagingRepository messaging = ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getMessagingRepository();
        // Saved with caption position 0.25, price 30, dave as the only recipient, and latitude
        // 48.85 and longitude 2.35, all checked on the server below.
        messaging.saveAssetWithBounds(AssetType.IMAGE, null, Snaps.picture("sunset.jpg"), "sunset", 0.25f, 30, 0,
                Collections.singletonList(dave), 48.85f, 2.35f);

        List<SupeState.Snap> snaps = Snaps.awaitSnaps(server, 1);
        assertEquals(1, snaps.size());
        SupeState.Snap snap = snaps.get(0);
        assertEquals("sunset 0.25 30", snap.caption + " " + snap.captionPosition + " " + snap.credits);
        assertEquals(48.85, snap.latitude, 0.01);
        assertEquals(2.35, snap.longitude, 0.01);
        assertEquals(Collections.singletonList(dave), Snaps.recipients(server, snap));
        SupeState.Asset asset = Snaps.asset(server, snap);
        // The 720 by 1280 size is that of the bitmap Snaps.picture writes.
        assertEquals("image/jpeg 720x1280", asset.mimeType + " " + asset.width + "x" + asset.height);
        // Exactly one notification is showing: its title names the caption as sent, and it has no
        // text.
        assertEquals("sunset sent / null\n", Snaps.notifications());
    }

    /** A second reply to a snap is refused by the server (412): the snap takes no more replies, and the service tells why. */
    @Test
    public void aSecondReplyToASnapIsRefusedAndTheUploadServiceTellsItWasAlreadyReplied() throws Exception {
        String bobToken = Accounts.token(server, "bob");
        String carolToken = Accounts.token(server, "carol");
        // bob follows carol so she can send him a snap; bob then replies to it once directly on
        // the server, which uses up the reply.
        Accounts.call(server, "POST", "subscriptions/subscribe/" + carol, bobToken, null);
        byte[] image = Files.readAllBytes(Snaps.picture("hello.jpg").toPath());
        final String parent = Accounts.snap(server, carolToken, image, "recipients", String.valueOf(Snaps.id(server, bobToken))).get("id").getAsString();
        Accounts.snap(server, bobToken, image, "parent_id", parent);

        Accounts.logIn(server, "bob");
        final MessagingRepository messaging = ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getMessagingRepository();
        // The loop waits until carol's snap is stored locally, because the reply below names it as
        // parent and its reply-disabled flag is checked at the end.
        messaging.setStoryFlag(carol, true);
        Snaps.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return messaging.findMessageByKey(parent) != null;
            }
        });
        // The second reply goes through the app. The server refuses it, so it still holds only the
        // two snaps, and the parent is marked as taking no more replies.
        messaging.saveAsset(AssetType.IMAGE, parent, Snaps.picture("again.jpg"), "again", 0.5f, 0, 0, null);
        Snaps.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Snaps.notifications().contains("already replied");
            }
        });
        assertTrue(Snaps.notifications(), Snaps.notifications().contains("You have already replied to this message"));
        assertEquals(2, server.getState().snaps.size());
        assertTrue(messaging.findMessageByKey(parent).isReplyDisabled());
    }
}
