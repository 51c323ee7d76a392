/*
 * Tests the outbox through the app's own MessagingRepository rather than the camera. In the first
 * test, snaps saved to carol fail because she does not follow bob yet, and show as failed rows. A
 * swiped row is deleted, and a tapped one is sent again once carol subscribes. The second test
 * saves a snap that no service uploads and learns its id from the sticky FinishedEvent. It then
 * reruns Application.onCreate and checks that only that snap's file and record are removed.
 * Snaps.runUntil drives the main looper and the upload service while the tests wait.
 */
package com.dalrifen.supe.ui.inbox.outbox;

import android.support.v7.widget.RecyclerView;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.R;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.ioc.ApplicationComponent;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.messaging.PutMessageToOutboxJob;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.ui.sendmessage.Snaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OutboxTest {

    /**
     * Looked up on each call rather than kept in a field; the repository and event bus used below
     * come from it.
     */
    private static ApplicationComponent app() {
        return ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Snaps whose sending failed wait in the outbox; a swiped one is deleted, a tapped one is sent again. */
    @Test
    public void failedSnapsWaitInTheOutboxWhereASwipedOneIsDeletedAndATappedOneSentAgain() throws Exception {
        SupeServer server = new SupeServer(0).start();
        long bob = Snaps.id(server, Accounts.register(server, "bob"));
        String carolToken = Accounts.register(server, "carol");
        long carol = Snaps.id(server, carolToken);
        Start start = Accounts.logIn(server, "bob");
        MessagingRepository messaging = app().getMessagingRepository();
        // carol does not follow bob yet: the server refuses her as a recipient
        for (final String caption : new String[]{"first", "second"}) {
            // Each snap is saved with caption position 0.5 and price 10, to carol alone.
            messaging.saveAsset(AssetType.IMAGE, null, Snaps.picture(caption + ".jpg"), caption, 0.5f, 10, 0, Collections.singletonList(carol));
            Snaps.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Appending a newline and splitting on the failure title gives one more part
                    // than there are failure notifications. The newline keeps the last part from
                    // being an empty trailing string that split would drop. The wait thus ends at
                    // 2 parts after the first snap and 3 after the second, so each failure is seen
                    // before the next snap is saved.
                    return (Snaps.notifications() + "\n").split("Upload failed /").length == (caption.equals("first") ? 2 : 3);
                }
            });
        }

        start.tap("Outbox");
        assertTrue(start.screen(), start.screen().contains("Failed, swipe to delete\nFailed, swipe to delete\n"));
        OutboxAdapter rows = (OutboxAdapter) ((RecyclerView) start.current().findViewById(R.id.outbox_list)).getAdapter();
        // The caption of row 0 is read before swiping, because the swipe is expected to remove
        // this first matching row; the snap that finally arrives must carry the other caption.
        String swiped = messaging.findMessage(rows.getItem(0).getMessageId()).getCaption();
        start.perform("swipe left Failed, swipe to delete");
        // carol subscribes only now, so the tapped row's second attempt is accepted where the
        // first failed.
        Accounts.call(server, "POST", "subscriptions/subscribe/" + bob, carolToken, null);
        start.tap("Failed, swipe to delete");

        // Only one snap reaches the server: the swiped one was deleted and never sent.
        List<SupeState.Snap> snaps = Snaps.awaitSnaps(server, 1);
        assertEquals(1, snaps.size());
        assertEquals(swiped.equals("first") ? "second" : "first", snaps.get(0).caption);
        assertEquals(Collections.singletonList(carol), Snaps.recipients(server, snaps.get(0)));
        // Once the last row is sent the Outbox entry leaves the screen, and the failure
        // notifications are cleared.
        assertFalse(start.screen(), start.screen().contains("Outbox"));
        assertFalse(Snaps.notifications(), Snaps.notifications().contains("Upload failed"));
        server.stop();
    }

    /** When the app starts again, the files of the snaps left stuck in the outbox are deleted, and only those. */
    @Test
    public void theAppsStartDeletesTheFilesOfStuckUploadsAndOnlyThose() throws Exception {
        SupeServer server = new SupeServer(0).start();
        Accounts.register(server, "bob");
        Accounts.logIn(server, "bob");
        File stuck = Snaps.picture("stuck.jpg");
        File other = Snaps.picture("other.jpg");
        // nothing runs the upload service here, so the snap stays in the outbox
        app().getMessagingRepository().saveAsset(AssetType.IMAGE, null, stuck, "stuck", 0.5f, 0, 0, Collections.<Long>emptyList());
        // Polls up to 100 times at 50 ms, about five seconds, for the sticky event that carries
        // the id of the message put in the outbox.
        for (int i = 0; i < 100 && app().getEventBus().getStickyEvent(PutMessageToOutboxJob.FinishedEvent.class) == null; i++) {
            Thread.sleep(50);
        }
        String stuckId = app().getEventBus().getStickyEvent(PutMessageToOutboxJob.FinishedEvent.class).getMessageId();

        RuntimeEnvironment.getApplication().onCreate(); // the app's process starts again, as Android starts it
        // Waits up to about five seconds for the stuck file to go. The extra 300 ms gives any
        // wrongful deletion of other.jpg time to happen before its survival is checked.
        for (int i = 0; i < 100 && stuck.exists(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        assertFalse(stuck.exists());
        assertTrue(other.exists());
        // The message record is deleted along with its file.
        assertNull(app().getMessagingRepository().findMessage(stuckId));
        server.stop();
    }
}
