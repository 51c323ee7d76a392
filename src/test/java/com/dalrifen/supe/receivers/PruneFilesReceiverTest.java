/*
 * Checks that the application schedules a half-day repeating alarm for PruneFilesReceiver when it
 * starts, and that firing it removes an expired snap and deletes its file on the device while an
 * unexpired snap stays. One snap is sent with a 6-second lifetime and one with a day's; the first
 * gets a local file recorded through the repository's DomainStorage. The test then sleeps past the
 * expiry, fires the alarm and lets the app's work run before checking.
 */
package com.dalrifen.supe.receivers;

import android.app.AlarmManager;
import android.content.Context;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.ioc.ApplicationComponent;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.services.SupeMessagingServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PruneFilesReceiverTest {

    private SupeServer server;

    @Before
    public void startServer() throws Exception {
        server = new SupeServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theTwiceADayAlarmRemovesExpiredSnapsAndTheirFiles() throws Exception {
        // the application schedules the prune when it starts
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE));
        // The prune is taken as the next scheduled alarm, so an alarm the app scheduled earlier
        // would be picked here instead and the class check below would fail.
        ShadowAlarmManager.ScheduledAlarm prune = alarms.peekNextScheduledAlarm();
        assertEquals(PruneFilesReceiver.class.getName(),
                shadowOf(prune.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, prune.getIntervalMs());

        String bob = Accounts.register(server, "bob");
        String carol = Accounts.register(server, "carol");
        String carolId = Accounts.call(server, "GET", "me", carol, null).get("id").getAsString();
        Accounts.call(server, "POST", "subscriptions/subscribe/" + carolId, bob, null);
        Start start = Accounts.logIn(server, "bob");
        // The lifetime is set before each send: 6 s for the first snap, then 24 h for the second.
        server.getState().snapLifetimeSecs = 6;
        // Read just before the send, so the server's expiry is at or after this; the 500 ms margin
        // at 252 covers the time the send takes.
        long expiry = System.currentTimeMillis() + 6000;
        String expiring = Accounts.snap(server, carol, SupeMessagingServiceTest.png(), "caption", "soon gone").get("id").getAsString();
        server.getState().snapLifetimeSecs = 24 * 3600;
        String live = Accounts.snap(server, carol, SupeMessagingServiceTest.png(), "caption", "still here").get("id").getAsString();
        // The push brings the app to the new snaps, which findMessage must find before the prune.
        SupeMessagingServiceTest.push(start, "new_message", "carol", "sent you a snap");

        ApplicationComponent component = ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        MessagingRepository messages = component.getMessagingRepository();
        assertNotNull(messages.findMessage(expiring));
        // the expiring snap was viewed: its file is on the device, as DownloadAssetJob leaves it
        File file = component.getFileRepository().newTempJpgFile();
        new FileOutputStream(file).close();
        // domainStorage is a private field of the repository, read by reflection to record the
        // file path against the snap's asset id.
        DomainStorage storage = ReflectionHelpers.getField(messages, "domainStorage");
        storage.setAssetFilePath(messages.findMessage(expiring).getAsset().getId(), file.getPath());

        // With expiry at T+6000 this sleeps until about T+6500; Math.max keeps the wait at zero if
        // that time has already passed.
        Thread.sleep(Math.max(0, expiry + 500 - System.currentTimeMillis()));
        alarms.fireAlarm(prune);
        // Lets the work the receiver started finish before the assertions.
        start.perform("wait");

        assertNull(messages.findMessage(expiring));
        assertFalse(file.exists());
        assertNotNull(messages.findMessage(live));
    }
}
