package com.dalrifen.supe.ui.sendmessage;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dalrifen.supe.Accounts;
import com.dalrifen.supe.R;
import com.dalrifen.supe.Start;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.server.SupeState;
import com.dalrifen.supe.services.UploadCoordinatorService;
import com.dalrifen.supe.ui.widget.CircularArcSeekBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of sending snaps share: the person's camera permissions, finger and price slider. */
public final class Snaps {

    private static Application runningFor;
    private static ServiceController<UploadCoordinatorService> uploads;

    private Snaps() {
    }

    /** Logs {@code username} in with the camera, microphone and storage allowed, as a person does when first asked. */
    public static Start logInWithCamera(SupeServer server, String username) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Accounts.logIn(server, username);
    }

    public static long id(SupeServer server, String token) throws Exception {
        return Accounts.call(server, "GET", "me", token, null).get("id").getAsLong();
    }

    /** Drags the price arc of the cost dialog to {@code steps}, as the person's finger does. */
    public static void dragPrice(int steps) {
        ((CircularArcSeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.cost_seek_bar)).setProgress(steps);
    }

    /** Drags {@code view} down by {@code dy} pixels, held at its top edge. */
    public static void drag(View view, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 2 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 2 + dy, 0));
    }

    /** Runs the main thread and the services the app starts (as Android does) until {@code count} snaps reached the server. */
    public static List<SupeState.Snap> awaitSnaps(final SupeServer server, final int count) throws Exception {
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getState().snaps.size() >= count;
            }
        });
        return new ArrayList<>(server.getState().snaps.values());
    }

    /** Runs the main thread and the services the app starts (as Android does) until {@code done}, then a little more. */
    public static void runUntil(Callable<Boolean> done) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end && !done.call(); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                if (runningFor != app) uploads = Robolectric.buildService(UploadCoordinatorService.class, service).create();
                runningFor = app;
                uploads.withIntent(service).startCommand(0, 1);
            }
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture the camera took, written where the camera writes. */
    public static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static SupeState.Asset asset(SupeServer server, SupeState.Snap snap) {
        return server.getState().assets.get(snap.assetId);
    }

    public static List<Long> recipients(SupeServer server, SupeState.Snap snap) {
        List<Long> ids = new ArrayList<>();
        for (SupeState.Delivery delivery : server.getState().deliveries) {
            if (delivery.snapId == snap.id) ids.add(delivery.recipientId);
        }
        return ids;
    }

    /** Title and text of each notification showing. */
    public static String notifications() {
        StringBuilder out = new StringBuilder();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            out.append(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" / ")
                    .append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }
}
