/*
 * Starts up the app process: onCreate sets up logging, Firebase, the Fresco image pipeline, Realm
 * and Branch, then builds the dependency component that the rest of the app reads through
 * getApplicationComponent. It then schedules a repeating broadcast to PruneFilesReceiver and
 * starts SupePurchaseService. For a logged-in user it also starts PubNubSubscriberService and
 * marks all messages read. Static helpers open BroadcastMessagesActivity as a fresh task, starting
 * the subscriber first, or show a generic error toast.
 */
package com.dalrifen.supe;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.dalrifen.supe.ioc.ApplicationComponent;
import com.dalrifen.supe.ioc.DaggerApplicationComponent;
import com.dalrifen.supe.ioc.modules.ApplicationModule;
import com.dalrifen.supe.ioc.modules.NetModule;
import com.dalrifen.supe.receivers.PruneFilesReceiver;
import com.dalrifen.supe.services.PubNubSubscriberService;
import com.dalrifen.supe.services.SupePurchaseService;
import com.dalrifen.supe.ui.inbox.BroadcastMessagesActivity;
import com.dalrifen.supe.ui.widget.bitmapconfigs.PostLollipopMemoryCacheSupplier;

import io.branch.referral.Branch;
import io.realm.Realm;

import timber.log.Timber;

public class SupeApplication extends Application {

    private ApplicationComponent applicationComponent;

    /**
     * Starts as an empty array rather than null, so the length logged in updateActiveNotifications
     * works before the first update; each update replaces the whole array.
     */
    private StatusBarNotification[] activeNotifications = new StatusBarNotification[0];

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        FirebaseApp.initializeApp(this);

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setBitmapMemoryCacheParamsSupplier(new PostLollipopMemoryCacheSupplier(
                        (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)))
                .build();
        Fresco.initialize(this, config);
        Realm.init(this);
        Branch.getAutoInstance(this);

        // getApplicationComponent returns null until this assignment runs, and the login check
        // below reads its repositories from this component.
        applicationComponent = DaggerApplicationComponent.builder()
                .setApplicationModule(new ApplicationModule(this))
                .setNetModule(new NetModule(this))
                .build();

        schedulePruneFiles();
        startService(new Intent(this, SupePurchaseService.class));

        // Only a user already logged in gets the live subscriber at start; a user who logs in
        // later reaches it through startMainActivity.
        if (applicationComponent.getAuthenticationRepository().isLoggedIn()) {
            startPubNubSubscriber();
            applicationComponent.getMessagingRepository().markAllRead();
        }
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public void updateActiveNotifications(StatusBarNotification[] notifications) {
        activeNotifications = notifications;
        Timber.d("Active notifications: %d", activeNotifications.length);
    }

    private void startPubNubSubscriber() {
        startService(PubNubSubscriberService.newIntent(this));
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every start, so
     * AlarmManager replaces the earlier alarm instead of adding a second one. The first trigger
     * moves to twelve hours after this start, then repeats roughly every twelve hours.
     */
    private void schedulePruneFiles() {
        Intent intent = new Intent(this, PruneFilesReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_DAY,
                AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
    }

    private static Intent createMainIntent(Context context) {
        Intent intent = new Intent(context, BroadcastMessagesActivity.class);
        // CLEAR_TASK works only together with NEW_TASK: the current task is emptied and this
        // activity becomes its root. NEW_TASK also allows the start from a non-activity context,
        // as in handleFollowPrompt.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static void startMainActivity(FragmentActivity activity) {
        ((SupeApplication) activity.getApplication()).startPubNubSubscriber();
        activity.startActivity(createMainIntent(activity));
        activity.finish();
    }

    public static void openMainScreen(FragmentActivity activity) {
        startMainActivity(activity);
    }

    public static void handleProfileError(Context context) {
        Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show();
    }

    public static void handleFollowPrompt(Context context) {
        context.startActivity(createMainIntent(context));
    }
}
