package com.dalrifen.supe;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.PlayBillingStandIn;
import com.dalrifen.supe.ioc.modules.NetModule;
import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.ui.widget.CircularArcSeekBar;
import com.google.android.finsky.externalreferrer.GetInstallReferrerService;

import io.branch.referral.Branch;
import io.branch.referral.PrefHelper;
import io.branch.referral.network.BranchServiceStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.mp4parser.PropertyBoxParserImpl;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.TrackHeaderBox;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the stand-in Supe server on this machine, then the app as Android starts it (the manifest's
 * SupeApplication, then its launcher activity) under Robolectric, which is the host. It does the host's part only:
 * it starts the activities and services the app asks for, delivers a person's taps, typing, key presses, swipes,
 * slides of an arc, menu choices and permission answers, read from standard input, answers for the gallery, gives the
 * device a location fix, takes its network away and back, lets the device's clock run with the time that passes, reads
 * the MP4 files the app opens as its media framework does, and prints what the screen shows (the activity showing and
 * its visible texts with the fields' errors, the dialogs showing, and the toasts, notifications and Intents to other
 * apps since the last action).
 * Input lines: {@code tap <text, id name, hint or description>}, {@code type <id name or hint> <text>}, {@code enter},
 * {@code swipe left|right <text>}, {@code slide <id name> <value>}, {@code menu <title>}, {@code allow}, {@code deny},
 * {@code pick <file>}, {@code location <lat> <lon>}, {@code offline}, {@code online}, {@code back}, {@code launch},
 * {@code open <url>} (a link tapped in another app), {@code wait} (lets background work land), {@code quit}.
 */
public class Start {

    private static final String NO_SCREEN = "no screen of the app is showing (tap its icon: launch)";

    /**
     * The back stack. The last controller is the activity showing, and activities leave it only
     * once finishing.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int serviceStarts;
    /**
     * Keyed by the activity started for a result. When it finishes, its result goes to the
     * activity below under this code.
     */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /**
     * One controller per service class, created on the first start and reused for every later
     * start.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * The last Intent sent to another app. It outlives the action that sent it, so a later pick
     * can still answer it; outsideSinceAction is emptied on every action.
     */
    private Intent outside;
    private final List<Intent> outsideSinceAction = new ArrayList<>();
    /**
     * The toast count and notifications from before the current action; screen() prints only what
     * came after.
     */
    private int toastsBefore;
    private final List<Notification> notificationsBefore = new ArrayList<>();
    private EditText typedInto;
    /**
     * The shadow keeps returning the last permission request. Remembering the answered one keeps
     * it from being shown or answered twice.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Saved when going offline so that online restores the same network info.
     */
    private NetworkInfo lostNetwork;

    public static void main(String[] args) {
        // Session runs under JUnit so that Robolectric sets up Android. The exit code is 0 only if
        // it passed.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            SupeServer server = new SupeServer(0).start();
            Start start = new Start(server);
            start.launch();
            System.out.println(start.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            // A bad command's IllegalArgumentException is printed and the session goes on. Any
            // other exception ends the run as a failure.
            while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
                try {
                    start.perform(line.trim());
                } catch (IllegalArgumentException e) {
                    System.out.println(e.getMessage());
                }
                System.out.println(start.screen());
            }
            server.stop();
        }
    }

    public Start(SupeServer server) {
        // commit() writes at once, so the server URL is stored before any activity of the app is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences(NetModule.PREFERENCES_NAME, 0).edit()
                .putString(NetModule.SERVER_URL_KEY, server.getUrl()).commit();
        // the device has Google Play installed: its billing and install referrer services answer the app's binds
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo play = new PackageInfo();
        play.packageName = PlayBillingStandIn.PLAY_PACKAGE;
        play.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(play);
        playService(PlayBillingStandIn.bindIntent(), PlayBillingStandIn.COMPONENT, new PlayBillingStandIn());
        playService(GetInstallReferrerService.bindIntent(), GetInstallReferrerService.COMPONENT, new GetInstallReferrerService());
        // Robolectric keeps a library's statics from one test to the next, where a device starts each process with none:
        // Branch's singletons of an earlier test go, and this process's are made as SupeApplication.onCreate makes them
        if (Branch.getInstance().getApplicationContext() != app) {
            ReflectionHelpers.setStaticField(Branch.class, "branchReferral_", null);
            ReflectionHelpers.setStaticField(PrefHelper.class, "prefHelper_", null);
            ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Branch.class.getClassLoader(),
                    "io.branch.referral.ServerRequestQueue"), "SharedInstance", null);
            Branch.getAutoInstance(app);
        }
        // the device's network routes the Branch library's requests to the stand-in for Branch's service
        Branch.getInstance().setBranchRemoteInterface(new BranchServiceStandIn());
    }

    private static void playService(Intent bind, ComponentName component, Service service) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = new ServiceInfo();
        ri.serviceInfo.packageName = component.getPackageName();
        ri.serviceInfo.name = component.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, ri);
        // onBind is called once here, so every bind to this intent gets the same binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind));
    }

    public void perform(String line) {
        // Split into at most three parts, so "type email a b" types "a b". tap, menu and pick take
        // everything after their command word, spaces included.
        String[] words = line.split(" ", 3);
        // Snapshots taken before each command, so screen() reports only what this command caused.
        toastsBefore = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        notificationsBefore.clear();
        notificationsBefore.addAll(notifications());
        outsideSinceAction.clear();
        switch (words[0]) {
            case "tap": tap(line.substring(4)); break;
            case "type": type(words[1], words.length > 2 ? words[2] : ""); break;
            case "enter": enter(); break;
            case "swipe": swipe(words[1], words.length > 2 ? words[2] : ""); break;
            case "slide": slide(words[1], words.length > 2 ? words[2] : ""); break;
            case "menu": menu(line.substring(5)); break;
            case "allow": answerPermissions(true); break;
            case "deny": answerPermissions(false); break;
            case "pick": pick(line.substring(5)); break;
            case "location": location(Double.parseDouble(words[1]), Double.parseDouble(words[2])); break;
            case "offline": network(false); break;
            case "online": network(true); break;
            case "back": back(); break;
            case "launch": launch(); break;
            case "open": open(words[1]); break;
            // wait uses a 5 s quiet window in place of the usual 1.5 s, so longer delayed work can
            // land.
            case "wait": settle(5000); break;
            default: System.out.println("? tap <text, id, hint or description> | type <id or hint> <text> | enter"
                    + " | swipe left|right <text> | slide <id> <value> | menu <title> | allow | deny | pick <file>"
                    + " | location <lat> <lon> | offline | online | back | launch | open <url> | wait | quit");
        }
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    public void launch() {
        startFromOutside(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Opens {@code url} as tapping the link in another app does: the app's activity whose intent filter takes it starts. */
    public void open(String url) {
        startFromOutside(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE));
    }

    /** Starts the app's activity that Android resolves {@code intent} to, from outside the app (a new task). */
    private void startFromOutside(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new IllegalArgumentException("no activity of the app takes " + intent);
        // The first matching activity is taken. NEW_TASK is added, as for any start from outside
        // the app.
        show(intent.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Taps the view showing {@code text}, else the one whose id name, hint or content description it is. */
    public void tap(String text) {
        View view = find(root(), text, false);
        // Shown text is tried before names, so a visible label wins over a field whose hint reads
        // the same.
        if (view == null) view = find(root(), text, true);
        if (view == null) throw new IllegalArgumentException("nothing to tap shows \"" + text + "\"");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    public void type(String field, String text) {
        View view = find(root(), field, true);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no field \"" + field + "\"");
        typedInto = (EditText) view;
        typedInto.setText(text);
        settle();
    }

    /** Presses the keyboard's action key (search, next, done: what the field asks for) on the field typed into. */
    public void enter() {
        if (typedInto == null || !typedInto.isShown()) throw new IllegalArgumentException("no field showing was typed into");
        // Only the action bits are kept. A field that names no action gets DONE.
        int action = typedInto.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        typedInto.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** Swipes the list row showing {@code text} off the screen to the left or the right, as a finger does. */
    public void swipe(String direction, String text) {
        View row = find(root(), text, false);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = row.getParent() instanceof View ? (View) row.getParent() : null;
        if (row == null || !(direction.equals("left") || direction.equals("right"))) {
            throw new IllegalArgumentException("no row shows \"" + text + "\" to swipe left or right");
        }
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The finger travels 80% of the row's width. For a 1000 px row centred at x=500, a left
        // swipe ends at x=-300.
        float dx = (direction.equals("left") ? -0.8f : 0.8f) * row.getWidth();
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Eleven events 30 ms apart, 300 ms in all. Down is at step 0 and moves run through
            // steps 1–9; up at step 10 repeats step 9's place, so there is no jump on release.
            MotionEvent event = MotionEvent.obtain(down, down + step * 30, action, x + dx * Math.min(step, 9) / 9, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** Moves the arc with id name {@code name} as a finger does, along its steps, until its window shows {@code value}. */
    public void slide(String name, String value) {
        View found = find(root(), name, true);
        if (!(found instanceof CircularArcSeekBar)) throw new IllegalArgumentException("no arc \"" + name + "\"");
        CircularArcSeekBar arc = (CircularArcSeekBar) found;
        int progress = arc.getProgress();
        int direction = 1;
        long down = SystemClock.uptimeMillis();
        touchArc(arc, down, MotionEvent.ACTION_DOWN, progress);
        // on to the arc's end, then back to its start, until the dialog shows the value
        while (find(arc.getRootView(), value, false) == null && arc.getMax() > 0 && !(direction < 0 && progress == 0)) {
            if (progress == arc.getMax()) direction = -1;
            progress += direction;
            touchArc(arc, down, MotionEvent.ACTION_MOVE, progress);
        }
        touchArc(arc, down, MotionEvent.ACTION_UP, progress);
        settle();
        // Checked after the finger lifts and the screen settles, since the dialog may only show
        // the value then.
        if (find(arc.getRootView(), value, false) == null) {
            throw new IllegalArgumentException("the arc \"" + name + "\" can't reach \"" + value + "\" (steps 0 to " + arc.getMax() + ")");
        }
    }

    /** A touch on the arc where it shows {@code progress} (from 135 degrees, clockwise over 270, around its centre). */
    private static void touchArc(CircularArcSeekBar arc, long down, int action, int progress) {
        int width = arc.getWidth() - arc.getPaddingLeft() - arc.getPaddingRight();
        int height = arc.getHeight() - arc.getPaddingTop() - arc.getPaddingBottom();
        // For example, on a 200×200 arc with no padding and max 10, progress 5 gives 270°, radius
        // 80 and the point (100, 20), top centre, because y grows downward. Progress 0 is at 135°,
        // lower left. The max(1, …) keeps max 0 from dividing by zero.
        double angle = Math.toRadians(135 + 270.0 * progress / Math.max(1, arc.getMax()));
        double radius = Math.max(1, Math.min(width, height) * 0.4);
        float x = (float) (arc.getPaddingLeft() + width / 2f + radius * Math.cos(angle));
        float y = (float) (arc.getPaddingTop() + height / 2f + radius * Math.sin(angle));
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        arc.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Chooses the options-menu item titled {@code title} (from the overflow, where it does not show on the bar). */
    public void menu(String title) {
        RoboMenu menu = new RoboMenu(current());
        // A fresh menu is built and prepared each time, as opening the overflow does. Only visible
        // items with exactly that title match.
        current().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        current().onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                current().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no menu item \"" + title + "\"");
    }

    /** Answers the permission request the activity showing made, as the system's dialog does when the person taps. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest asked = pendingPermissions();
        if (asked == null) throw new IllegalArgumentException("no permission is asked for");
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The grant or denial is recorded on the application, so later permission checks by the
        // app see it too.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked.requestedPermissions);
        Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // the system's permission dialog answers the activity as an activity result to its permissions request
        ReflectionHelpers.callInstanceMethod(Activity.class, current(), "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, asked.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, result),
                ClassParameter.from(String.class, "ACTIVITY_RESULT"));
        settle();
    }

    private ShadowActivity.PermissionsRequest pendingPermissions() {
        ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
        // The request already answered is reported as none pending.
        return asked == answered ? null : asked;
    }

    /** The gallery answers the last Intent the app sent to another app with the picture file at {@code path}, as picked. */
    public void pick(String path) {
        File file = new File(path);
        // Needs both an Intent to answer and an existing file; either one missing fails.
        if (outside == null || !file.isFile()) throw new IllegalArgumentException("no Intent to another app to answer, or no file " + path);
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The device's network goes away or comes back, as Android reports it: its active network and the broadcast. */
    public void network(boolean up) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline twice, or online twice, is refused.
        if (up == (manager.getActiveNetworkInfo() != null)) throw new IllegalArgumentException("the device is " + (up ? "online" : "offline"));
        if (!up) {
            lostNetwork = manager.getActiveNetworkInfo();
            shadowOf(manager).setDefaultNetworkActive(false);
        }
        shadowOf(manager).setActiveNetworkInfo(up ? lostNetwork : null);
        if (up) shadowOf(manager).setDefaultNetworkActive(true);
        // Sent after the state changes, so a receiver reading the active network sees the new one.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !up));
        settle();
    }

    /** Presses the back key: the dialog showing on top gets it (and is cancelled), else the activity showing. */
    public void back() {
        List<Dialog> showing = dialogs();
        if (showing.isEmpty()) {
            current().onBackPressed();
        } else {
            Dialog top = showing.get(showing.size() - 1);
            // Both key down and key up are sent, since a dialog cancels on the up of a back press
            // it saw go down.
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** The device gets a location fix from its GPS and network providers, as the system reports one. */
    public void location(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers get the same location, so the app gets it whichever provider it listens
        // to. It reports 10 m accuracy and the current wall and elapsed times.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
        }
        settle();
    }

    /** The last Intent the app sent to another app (a chooser, the gallery), or null. */
    public Intent outside() {
        return outside;
    }

    /** Answers the last Intent the app sent to another app for a result, as that app does. */
    public void answer(int resultCode, Intent data) {
        // Delivered to the activity now showing, matched to the Intent it sent.
        shadowOf(current()).receiveResult(outside, resultCode, data);
        settle();
    }

    public Activity current() {
        if (stack.isEmpty()) throw new IllegalArgumentException(NO_SCREEN);
        return stack.get(stack.size() - 1).get();
    }

    /**
     * The activity showing (or that none shows), then each visible text of the screen and of each dialog showing over
     * it; then the toasts, the notifications and the Intents to other apps since the last action.
     */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + (stack.isEmpty() ? NO_SCREEN : current().getClass().getSimpleName()) + "\n");
        if (!stack.isEmpty()) texts(current().getWindow().getDecorView(), out);
        for (Dialog dialog : dialogs()) {
            out.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        ShadowActivity.PermissionsRequest asked = stack.isEmpty() ? null : pendingPermissions();
        if (asked != null) {
            out.append("-- the system asks to allow: ").append(String.join(", ", asked.requestedPermissions)).append('\n');
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // min() keeps the slice valid if the toast list holds fewer toasts than counted before.
        for (Toast toast : toasts.subList(Math.min(toastsBefore, toasts.size()), toasts.size())) {
            out.append("-- toast: ").append((String) ReflectionHelpers.getField(shadowOf(toast), "text")).append('\n');
        }
        for (Notification notification : notifications()) {
            if (notificationsBefore.contains(notification)) continue;
            out.append("-- notification: ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" / ").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        for (Intent intent : outsideSinceAction) {
            // A chooser wraps the real Intent in EXTRA_INTENT, and the inner one is printed.
            Intent sent = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            out.append("-- to another app: ").append(sent.getAction()).append(sent.getData() != null ? " " + sent.getData() : "")
                    .append(sent.hasExtra(Intent.EXTRA_SUBJECT) ? "\n   subject: " + sent.getStringExtra(Intent.EXTRA_SUBJECT) : "")
                    .append(sent.hasExtra(Intent.EXTRA_TEXT) ? "\n   text: " + sent.getStringExtra(Intent.EXTRA_TEXT) : "").append('\n');
        }
        return out.toString();
    }

    private static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The shadow keeps dialogs that were dismissed, so only those still showing are kept.
            if (dialog.isShowing()) showing.add(dialog);
        }
        return showing;
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** The top window: the dialog shown last that still shows, else the activity. */
    private View root() {
        List<Dialog> showing = dialogs();
        // The top dialog is the last shown that still shows, by order of showing rather than
        // window layering.
        return showing.isEmpty() ? current().getWindow().getDecorView() : showing.get(showing.size() - 1).getWindow().getDecorView();
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so nothing beneath it is printed.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            CharSequence error = view instanceof EditText ? textView.getError() : null;
            // An empty field prints its hint. A field prints in brackets, with its error after " !
            // ", for example "[bob] ! Required".
            if (text != null && text.length() > 0) out.append(view instanceof EditText ? "[" + text + "]" : text)
                    .append(error != null ? " ! " + error : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The view showing {@code text} (not a field's); or, {@code byName}, the view whose id name, hint or content description it is. */
    private static View find(View view, String text, boolean byName) {
        if (!view.isShown()) return null;
        // Shown text matches exactly and case-sensitively, and never a field's typed text. Names
        // match ignoring case.
        if (!byName && view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) return view;
        if (byName) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            CharSequence hint = view instanceof TextView ? ((TextView) view).getHint() : null;
            CharSequence description = view.getContentDescription();
            if (text.equalsIgnoreCase(id) || (hint != null && text.equalsIgnoreCase(hint.toString()))
                    || (description != null && text.equalsIgnoreCase(description.toString()))) {
                return view;
            }
        }
        // Depth-first in child order; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, byName);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Peeked before the showing activity pauses. It is matched to this Intent below to
            // tell whether this start was the one made for a result.
            ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : shadowOf(current()).peekNextStartedActivityForResult();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            for (int i = stack.size() - 1; i >= 0; i--) {
                // Finishing activities below are destroyed now, such as one that called finish()
                // right after starting this one.
                if (stack.get(i).get().isFinishing()) stack.remove(i).destroy();
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // CLEAR_TASK destroys the whole stack before the new activity is added.
                for (ActivityController<? extends Activity> controller : stack) controller.destroy();
                stack.clear();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
            // A request code is kept only when it is 0 or more and the pending start is this same
            // Intent.
            if (forResult != null && forResult.requestCode >= 0 && forResult.intent.filterEquals(intent)) requestCodes.put(current(), forResult.requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Runs a service the app started, as Android does. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Created on the first start only. Each start gets the next startId, counting from 1.
            if (!services.containsKey(type)) services.put(type, Robolectric.buildService(type, intent).create());
            services.get(type).withIntent(intent).startCommand(0, ++serviceStarts);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main thread and the app's background work run until the screen stops changing. */
    private void settle() {
        settle(1500);
    }

    /**
     * Lets the main thread and the app's background work run until nothing new starts for {@code quiet} ms; the
     * device's clock runs with the time that passes, so work the app posts with a delay runs when it is due.
     */
    private void settle(long quiet) {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 15000;
        long last = quietSince;
        // Polls every 50 ms and returns after quiet ms with nothing new, or at the 15 s limit even
        // if work goes on.
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < quiet) {
            long now = System.currentTimeMillis();
            // The main looper is advanced by the real time that passed since the last pass. A post
            // delayed by 3 s runs only if settling lasts 3 s, which the 1.5 s default quiet window
            // may not give.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (jobRunning()) quietSince = System.currentTimeMillis();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                startService(service);
                quietSince = System.currentTimeMillis();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An Intent with no component is for another app. The permission request is left out,
            // because it is the system's dialog and not another app.
            if (next != null && next.getComponent() == null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                outside = next;
                outsideSinceAction.add(next);
            }
            if (next != null && next.getComponent() != null) {
                show(next);
                // show() settles again on its own, so this call ends here.
                return;
            }
            while (!stack.isEmpty() && current().isFinishing()) {
                Activity done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
                Integer requestCode = requestCodes.remove(done);
                if (stack.isEmpty()) break;
                // The activity below restarts, receives the finished one's result, and only then
                // resumes, the order Android uses. An empty stack leaves no screen showing.
                stack.get(stack.size() - 1).restart();
                if (requestCode != null) shadowOf(current()).callOnActivityResult(requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                stack.get(stack.size() - 1).resume();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends settling early.
                return;
            }
        }
    }

    /** Whether one of the app's job queues is handing on or running a job (a request not yet answered, too). */
    private static boolean jobRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            for (StackTraceElement frame : thread.getValue()) {
                // A thread inside the job queue library counts when it is running or blocked, or
                // at any state inside safeRun. A request waiting on its socket stays RUNNABLE, so
                // an unanswered call holds settle until its 15 s limit.
                if (frame.getClassName().startsWith("com.path.android.jobqueue") && (frame.getMethodName().equals("safeRun")
                        || state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) return true;
            }
        }
        return false;
    }

    /**
     * The device's media framework (robolectric.properties names it): MediaMetadataRetriever knows what an MP4 file it
     * is handed holds (MIME type, the video track's width and height, the duration from its header) and its first frame.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class MediaFramework extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            try (InputStream boxTypes = IsoFile.class.getClassLoader().getResourceAsStream("isoparser2-default.properties");
                 FileInputStream in = new FileInputStream(path)) {
                // the parser's box types, read from its own jar (it looks on the system class path, which exec:java is not)
                Properties types = new Properties();
                types.load(boxTypes);
                IsoFile mp4 = new IsoFile(in.getChannel(), new PropertyBoxParserImpl(types));
                MovieHeaderBox movie = mp4.getMovieBox().getMovieHeaderBox();
                // The first track header found, searching depth-first, gives the width and height.
                TrackHeaderBox track = mp4.getMovieBox().getBoxes(TrackHeaderBox.class, true).get(0);
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf((int) track.getWidth()));
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf((int) track.getHeight()));
                // Milliseconds from the header's units. A duration of 90000 at timescale 600 gives
                // 150000 ms. Multiplying before dividing keeps the precision that integer division
                // would lose.
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(movie.getDuration() * 1000 / movie.getTimescale()));
                // the frame getFrameAtTime() gives (the shadow looks it up at 1 us): the clip's size
                addFrame(path, 1, Bitmap.createBitmap((int) track.getWidth(), (int) track.getHeight(), Bitmap.Config.ARGB_8888));
            } catch (IOException | RuntimeException notAnMp4) {
                // the framework knows nothing of the file: its metadata reads null, as a device's does for a file it cannot read
            }
            // Runs whether or not parsing succeeded, so the source is always set and an unreadable
            // file's reads come back null.
            super.setDataSource(path);
        }
    }
}
