/*
 * Robolectric tests of alice's own profile screen against a fresh SupeServer, where alice is
 * registered before each test. profile() logs her in and opens the Profile tab, and alice() reads
 * her live server record. Tests change that record directly before opening the screen, or check it
 * after acting on the screen. Photo uploads use a gallery pick simulated through the shadow
 * content resolver. The image actually shown is read from the Fresco controller's private cache
 * key.
 */
package com.dalrifen.supe.ui.accountprofile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.R;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Own profile: profile, photo, bio, follower lists, share. */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    /**
     * Recreated for every test and stopped after it, so followers, assets and bio changes never
     * leak between tests.
     */
    private SupeServer server;

    @Before
    public void startServer() throws Exception {
        server = new SupeServer(0).start();
        Accounts.register(server, "alice");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Asserting the activity class here makes a broken tab fail before any test step runs.
     */
    private Start profile() {
        Start start = Accounts.logIn(server, "alice");
        start.tap("Profile");
        assertEquals(AccountProfileActivity.class, start.current().getClass());
        return start;
    }

    /**
     * Returns the server's own record, not a copy fetched over HTTP, so writes to it are what the
     * app loads next.
     */
    private SupeState.User alice() {
        return server.getState().userByUsername("alice");
    }

    /** The profile tab shows the account as the server has it: name, coins, diamonds, counts, bio. */
    @Test
    public void theProfileTabShowsTheAccountFromTheServer() throws Exception {
        String bob = Accounts.register(server, "bob");
        Accounts.call(server, "POST", "subscriptions/subscribe/" + alice().id, bob, null);
        // Set straight on the record; the screen must show this 7 after the coin balance.
        alice().earnings = 7;
        alice().bio = "Snaps from the coast";

        String screen = profile().screen();

        // Expected order: name, bio, coins (100, the balance a new account has), earnings 7, bob's
        // single follow as "1 follower", and no follows of her own.
        assertTrue(screen, screen.contains("alice\nSnaps from the coast\n100\n7\n1 follower\nFollowing 0\n"));
    }

    /** Photos picked from the gallery are uploaded as alice's profile and cover assets and shown. */
    @Test
    public void photosPickedFromTheGalleryBecomeTheProfileAndCoverPhotos() throws Exception {
        // A short fixed byte array; the test only needs it to reach the server byte for byte.
        byte[] image = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3, 4, (byte) 0xff, (byte) 0xd9};
        Start start = profile();

        // Each option uploads a separate asset, so both the profile and the cover ids must be set
        // afterwards.
        pickFromGallery(start, "Change profile photo", image);
        pickFromGallery(start, "Change background photo", image);

        // The stored asset bytes must equal the picked bytes exactly, with no re-encoding on the
        // way.
        assertTrue(Arrays.equals(image, server.getState().assets.get(alice().profileAssetId).bytes));
        assertTrue(Arrays.equals(image, server.getState().assets.get(alice().backgroundAssetId).bytes));
        // The image view must load from the server's asset path for that id.
        assertEquals(server.getUrl() + "assets/files/" + alice().profileAssetId, shownImage(start, R.id.user_image));
        assertEquals(server.getUrl() + "assets/files/" + alice().backgroundAssetId, shownImage(start, R.id.background_image));
    }

    /**
     * The URI ends in the option's length, 20 for "Change profile photo" and 23 for "Change
     * background photo", so the two picks register distinct URIs.
     */
    private static void pickFromGallery(Start start, String option, byte[] image) {
        Uri picked = Uri.parse("content://media/external/images/media/" + option.length());
        // Registering the stream means that when the app opens this URI, it reads exactly these
        // bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(image));
        // Tapping the photo opens the option sheet; idling the main looper lets it show before its
        // option is tapped.
        start.current().findViewById(R.id.user_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        start.tap(option);
        start.tap("Choose from gallery");
        // outside() is the intent the app sent out of itself; the gallery pick must go through a
        // chooser.
        assertEquals(Intent.ACTION_CHOOSER, start.outside().getAction());
        // Answers that request as a gallery would, with RESULT_OK and the picked URI as data.
        start.answer(Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** The address the image view loads, up to its asset's directory. */
    private static String shownImage(Start start, int id) throws Exception {
        Field key = PipelineDraweeController.class.getDeclaredField("mCacheKey");
        key.setAccessible(true);
        String shown = String.valueOf(key.get(((SimpleDraweeView) start.current().findViewById(id)).getController()));
        return shown.substring(0, shown.lastIndexOf('/', shown.indexOf(".jpg")));
    }

    /** The empty bio invites a tap; the bio typed on the edit screen is patched to the server and shown. */
    @Test
    public void anEditedBioIsSavedAndShown() throws Exception {
        Start start = profile();
        // An empty bio is shown as an invitation text rather than a blank line.
        assertTrue(start.screen(), start.screen().contains("alice\nTell people about yourself\n"));

        start.current().findViewById(R.id.bio_text).performClick();
        // Idling lets the edit screen that the bio tap opens come up before typing.
        shadowOf(Looper.getMainLooper()).idle();
        start.type("bio_edit_text", "New bio");
        start.tap("Save");

        // The saved bio is already on the server record when the next line reads it.
        assertEquals("New bio", alice().bio);
        assertTrue(start.screen(), start.screen().contains("alice\nNew bio\n"));
    }

    /** The followers and the following buttons list the accounts on each side. */
    @Test
    public void theFollowerListsShowWhoFollowsAndWhomAliceFollows() throws Exception {
        String bob = Accounts.register(server, "bob");
        Accounts.register(server, "carol");
        // bob follows alice.
        Accounts.call(server, "POST", "subscriptions/subscribe/" + alice().id, bob, null);
        // alice follows carol, through her own token, so each list has exactly one name.
        Accounts.call(server, "POST", "subscriptions/subscribe/" + server.getState().userByUsername("carol").id,
                Accounts.token(server, "alice"), null);
        Start start = profile();

        // One follower gives the singular label, which is why the tap text is "1 follower".
        start.tap("1 follower");
        assertTrue(start.screen(), start.screen().contains("bob") && !start.screen().contains("carol"));
        // Going back to the profile gives the next tap the profile buttons again.
        start.perform("back");
        start.tap("Following 1");
        assertTrue(start.screen(), start.screen().contains("carol") && !start.screen().contains("bob"));
    }

    /** Paging and empty lists: scrolling to the end of a full page loads the next; an empty list says so. */
    @Test
    public void theFollowersListLoadsTheNextPageAtItsEndAndAnEmptyListSaysSo() throws Exception {
        // Accounts.register returns each fan's token, so fan1 to fan21 each follow alice, 21
        // followers in all.
        for (int i = 1; i <= 21; i++) {
            Accounts.call(server, "POST", "subscriptions/subscribe/" + alice().id, Accounts.register(server, "fan" + i), null);
        }
        Start start = profile();

        start.tap("21 followers");
        RecyclerView list = (RecyclerView) start.current().findViewById(R.id.following_recyclerview);
        // The first page holds 20 of the 21 followers.
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolls far past the end so the list reaches its last item and asks for the next page.
        list.scrollBy(0, 100000);
        // Polls up to 100 times, idling the main looper and sleeping 50 ms each time, about 5
        // seconds in all; it stops as soon as the count leaves 20.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The second page adds the one remaining follower.
        assertEquals(21, list.getAdapter().getItemCount());
        start.perform("back");
        start.tap("Following 0");
        // alice follows nobody in this test, so the empty list shows its message.
        assertTrue(start.screen(), start.screen().contains("You are not following anyone yet"));
    }

    /** Share offers a chooser with the profile's message. */
    @Test
    public void shareOffersAChooserWithTheProfileMessage() throws Exception {
        Start start = profile();

        start.tap("Share");

        // The share goes out as a chooser whose EXTRA_INTENT is the actual send intent.
        Intent chooser = start.outside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Follow me on Supe: alice", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
