/*
 * Robolectric tests that drive the app's push handling against a fresh SupeServer started before
 * and stopped after every test. Each test registers accounts and logs in through the Accounts and
 * Start helpers, delivers a Firebase-style messaging intent with push, and then checks two things:
 * the notifications posted, through the shadow notification manager, and the inbox text on screen.
 * The first test pins which tag posts which notification tag and id, and which inbox each tag
 * refreshes. The second feeds a posted notification to the notification listener service and reads
 * the application's private activeNotifications field by reflection.
 */
package com.dalrifen.supe.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.server.SupeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupeMessagingServiceTest {

    /**
     * Recreated for every test, so accounts, snaps and push tokens never carry over from one test
     * to the next.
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

    /**
     * Encodes a blank 8×8 RGB image as PNG bytes through ImageIO, giving snaps a real decodable
     * image body; it is public so other tests can reuse it.
     */
    public static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** A push as Firebase delivers it: an Intent to the app's messaging service, the data keys as extras. */
    public static void push(Start start, String tag, String title, String body) {
        // The explicit class targets the app's own service, and the extras play the data payload,
        // with "tag" choosing the notification kind and title and body becoming its text.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setClass(RuntimeEnvironment.getApplication(), SupeMessagingService.class)
                .putExtra("from", "123456").putExtra("tag", tag).putExtra("title", title).putExtra("body", body);
        // Runs one create, start and destroy cycle of the service, all on the test thread; the
        // "wait" step then runs before the caller reads the screen or the notifications.
        Robolectric.buildService(SupeMessagingService.class, intent).create().startCommand(0, 1).destroy();
        start.perform("wait");
    }

    /**
     * Lets tests look up a posted notification by tag and id and count all posted ones.
     */
    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aPushOfEachTagShowsItsNotificationAndRefreshesTheInboxItNames() throws Exception {
        String bob = Accounts.register(server, "bob");
        String carol = Accounts.register(server, "carol");
        String carolId = Accounts.call(server, "GET", "me", carol, null).get("id").getAsString();
        String bobId = Accounts.call(server, "GET", "me", bob, null).get("id").getAsString();
        // bob follows carol, so her broadcast snap can reach his broadcast inbox once it is
        // refreshed.
        Accounts.call(server, "POST", "subscriptions/subscribe/" + carolId, bob, null);
        Start start = Accounts.logIn(server, "bob");
        // Before any push, nothing from carol is on bob's screen; each later assertion therefore
        // reflects a refresh the push caused.
        assertFalse(start.screen(), start.screen().contains("carol"));
        server.getState().userByUsername("bob").pushTokens.clear(); // only this test's own pushes reach the device

        // a reply-type push refreshes the direct inbox only: its tab counts carol's new direct snap
        Accounts.snap(server, carol, png(), "recipients", bobId, "caption", "just for you");
        // This snap has no recipients, so it is a broadcast; the reply push below must not bring
        // it in.
        Accounts.snap(server, carol, png(), "caption", "for everyone");
        push(start, "message_reply", "carol", "replied to you");
        // message_reply posts under tag "NewReply" with id 1; the lines below pin new_message to
        // "NewMessage"/0 and message_viewed to "NewView"/2.
        assertNotNull(notifications().getNotification("NewReply", 1));
        // The Direct tab label followed by its unread count, 1 for the direct snap sent above.
        assertTrue(start.screen(), start.screen().contains("Direct\n1\n"));
        assertFalse(start.screen(), start.screen().contains("for everyone"));

        // A new_message push refreshes the broadcast inbox, which is how "for everyone" now
        // appears.
        push(start, "new_message", "carol", "sent you a snap");
        Notification message = notifications().getNotification("NewMessage", 0);
        assertEquals("carol", message.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(start.screen(), start.screen().contains("for everyone"));

        push(start, "message_viewed", "carol", "viewed your snap");
        assertNotNull(notifications().getNotification("NewView", 2));
        push(start, "new_reply", "carol", "replied again");
        push(start, "something_else", "carol", "ignored");
        // Three notifications, one each under NewReply, NewMessage and NewView: the second reply
        // push and the unknown tag leave the total at three.
        assertEquals(3, notifications().size());

        // notifications off in the account: the inbox still refreshes, nothing is shown
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .cancelAll();
        ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getAccountRepository()
                .setPushNotification(false);
        start.perform("wait");
        // With the account's push setting off, this push posts nothing, which the zero count after
        // cancelAll shows.
        push(start, "new_reply", "carol", "replied");
        assertEquals(0, notifications().size());
    }

    @Test
    public void theNotificationListenerHandsTheActiveNotificationsToTheApplication() throws Exception {
        Accounts.register(server, "bob");
        Start start = Accounts.logIn(server, "bob");
        push(start, "message_viewed", "carol", "viewed your snap");
        Notification shown = notifications().getNotification("NewView", 2);

        // createIntent builds the intent the listener is bound with; get() hands back the created
        // service instance.
        SupeNotificationListenerService listener = Robolectric.buildService(SupeNotificationListenerService.class,
                SupeNotificationListenerService.createIntent(RuntimeEnvironment.getApplication())).create().get();
        // Registers the shown notification as active on the listener's shadow, so
        // getActiveNotifications returns it.
        shadowOf(listener).addActiveNotification("NewView", 2, shown);
        StatusBarNotification[] active = listener.getActiveNotifications();
        // Posting one notification makes the listener pass the whole active array to the
        // application.
        listener.onNotificationPosted(active[0]);
        SupeApplication app = (SupeApplication) RuntimeEnvironment.getApplication();
        // The private field must hold the same entries, in the same order, as the listener
        // reported.
        assertArrayEquals(active, (Object[]) ReflectionHelpers.getField(app, "activeNotifications"));
    }
}
