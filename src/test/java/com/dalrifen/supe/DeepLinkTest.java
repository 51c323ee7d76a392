package com.dalrifen.supe;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.dalrifen.supe.server.SupeServer;
import com.dalrifen.supe.ui.auth.AuthActivity;
import com.dalrifen.supe.ui.splash.SplashActivity;
import com.dalrifen.supe.ui.widget.UserDeepLinkingDialogFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J03: a profile link pending at launch is shown, once the splash is done, instead of the log-in screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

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
    public void aPendingProfileLinkShowsTheProfileWithItsImageAndThenTheLogIn() throws Exception {
        Accounts.register(server, "alice");
        new Start(server);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().start().get();
        // Branch has no key here and answers the session with an error; with a key it hands the link's data over so
        BranchUniversalObject link = new BranchUniversalObject().addContentMetadata("username", "alice")
                .addContentMetadata("user_id", String.valueOf(server.getState().userByUsername("alice").id));
        Method branchCallback = SplashActivity.class.getDeclaredMethod("access$1500", SplashActivity.class,
                BranchUniversalObject.class, LinkProperties.class, BranchError.class);
        branchCallback.setAccessible(true);
        branchCallback.invoke(null, splash, link, new LinkProperties(), null);

        DialogFragment dialog = null;
        for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(UserDeepLinkingDialogFragment.TAG);
        }
        assertNotNull("no profile dialog", dialog);
        View profile = dialog.getView();
        assertEquals("Sign up to follow alice", ((TextView) profile.findViewById(R.id.userNameTV)).getText().toString());
        assertTrue(profile.findViewById(R.id.userImageIV) instanceof SimpleDraweeView); // Fresco runs under the host
        assertEquals("alice", ((SupeApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .getSupePreferences().getDeepLinkingUsername());

        profile.findViewById(R.id.close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }
}
