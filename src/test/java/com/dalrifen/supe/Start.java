package com.dalrifen.supe;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.vending.billing.PlayBillingStandIn;
import com.dalrifen.supe.ioc.modules.NetModule;
import com.dalrifen.supe.server.SupeServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the stand-in Supe server on this machine, then the app as Android starts it (the manifest's
 * SupeApplication, then its launcher activity) under Robolectric, which is the host. It does the host's part only:
 * it starts the activities the app asks for, delivers a person's taps and typing, read from standard input, and
 * prints what the screen shows (the activity showing and its visible texts).
 * Input lines: {@code tap <text>}, {@code type <id name or hint> <text>}, {@code back}, {@code launch}, {@code wait}
 * (lets background work land), {@code quit}.
 */
public class Start {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int serviceStarts;
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private Intent outside;

    public static void main(String[] args) {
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
        RuntimeEnvironment.getApplication().getSharedPreferences(NetModule.PREFERENCES_NAME, 0).edit()
                .putString(NetModule.SERVER_URL_KEY, server.getUrl()).commit();
        // the device has Google Play installed: its billing service answers the app's bind
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = PlayBillingStandIn.bindIntent();
        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = new ServiceInfo();
        ri.serviceInfo.packageName = PlayBillingStandIn.PLAY_PACKAGE;
        ri.serviceInfo.name = PlayBillingStandIn.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, ri);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, PlayBillingStandIn.COMPONENT, new PlayBillingStandIn().onBind(bind));
    }

    public void perform(String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "tap": tap(line.substring(4)); break;
            case "type": type(words[1], words.length > 2 ? words[2] : ""); break;
            case "back": current().onBackPressed(); settle(); break;
            case "launch": launch(); break;
            case "wait": settle(); break;
            default: System.out.println("? tap <text> | type <id or hint> <text> | back | launch | wait | quit");
        }
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        show(intent.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void tap(String text) {
        View view = find(root(), text, false);
        if (view == null) throw new IllegalArgumentException("nothing to tap shows \"" + text + "\"");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    public void type(String field, String text) {
        View view = find(root(), field, true);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no field \"" + field + "\"");
        ((EditText) view).setText(text);
        settle();
    }

    /** The last Intent the app sent to another app (a chooser, the gallery), or null. */
    public Intent outside() {
        return outside;
    }

    /** Answers the last Intent the app sent to another app for a result, as that app does. */
    public void answer(int resultCode, Intent data) {
        shadowOf(current()).receiveResult(outside, resultCode, data);
        settle();
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** The activity showing, then each visible text of the screen (and of a dialog over it). */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        texts(current().getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) out.append(view instanceof EditText ? "[" + text + "]" : text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static View find(View view, String text, boolean field) {
        if (!view.isShown()) return null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            if ((!field && text.contentEquals(textView.getText())) || (field && (text.equalsIgnoreCase(id)
                    || (textView.getHint() != null && text.equalsIgnoreCase(textView.getHint().toString()))))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, field);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : shadowOf(current()).peekNextStartedActivityForResult();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) stack.remove(i).destroy();
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> controller : stack) controller.destroy();
                stack.clear();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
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
            if (!services.containsKey(type)) services.put(type, Robolectric.buildService(type, intent).create());
            services.get(type).withIntent(intent).startCommand(0, ++serviceStarts);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main thread and the app's background work run until the screen stops changing. */
    private void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 15000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 1500) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                startService(service);
                quietSince = System.currentTimeMillis();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) outside = next;
            if (next != null && next.getComponent() != null) {
                show(next);
                return;
            }
            while (!stack.isEmpty() && current().isFinishing()) {
                Activity done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
                Integer requestCode = requestCodes.remove(done);
                if (stack.isEmpty()) break;
                stack.get(stack.size() - 1).restart();
                if (requestCode != null) shadowOf(current()).callOnActivityResult(requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                stack.get(stack.size() - 1).resume();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
