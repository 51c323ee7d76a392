/*
 * Runs the launch sequence. onCreate injects the presenter and the integrity manager, and onStart
 * opens a Branch session when Branch is available. The session answer reaches
 * onBranchSessionStarted through access$1500, and that method records any linked username before
 * the presenter is asked, once, for the required version. The presenter then answers through the
 * SplashView methods, which either open log-in, home or the profile dialog, or show the update or
 * configuration-error dialog. versionRequested and pendingLinkUsername are the state shared
 * between the Branch answer and those methods.
 */
package com.dalrifen.supe.ui.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.dalrifen.supe.R;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.ioc.DaggerUIComponent;
import com.dalrifen.supe.ioc.modules.UIModule;
import com.dalrifen.supe.ui.auth.AuthActivity;
import com.dalrifen.supe.ui.widget.UserDeepLinkingDialogFragment;
import com.dalrifen.supe.util.AppSecureManager;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The launcher: starts the device-integrity check, asks the backend for the required version,
 * downloads the configuration and then opens the log-in, the home screen or the profile link
 * the app was opened with.
 */
public class SplashActivity extends AppCompatActivity implements SplashView {

    /**
     * These are the keys read from the metadata of the Branch object that came with the link.
     */
    private static final String LINK_USER_ID = "user_id";
    private static final String LINK_USERNAME = "username";

    @Inject
    SplashActivityPresenter presenter;

    @Inject
    AppSecureManager appSecureManager;

    /**
     * This is set only when the link carried a non-empty username, and openDeepLink hands it to
     * the profile dialog.
     */
    private String pendingLinkUsername;

    /**
     * It keeps onStart from sending a second request when it runs again, for example when the
     * activity comes back to the foreground.
     */
    private boolean versionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because presenter and appSecureManager stay null until
        // injectSplashActivity returns and the next lines use the manager.
        DaggerUIComponent.newBuilder()
                .uiModule(new UIModule(null, this))
                .applicationComponent(((SupeApplication) getApplication()).getApplicationComponent())
                .build()
                .injectSplashActivity(this);

        appSecureManager.preventScreenshots(this);
        appSecureManager.startRootDetectorService();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Without a Branch instance there is no link to wait for, so routing starts at once.
        Branch branch = Branch.getInstance();
        if (branch != null) {
            branch.initSession(SplashActivityLambda1.create(this), getIntent().getData(), this);
        } else {
            requestRequiredVersionOnce();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls, such as the one in onStart,
        // read the new link's data.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered here and unregistered in onPause, so it is active only while
        // the screen is in the foreground.
        appSecureManager.registerRootReceiver();
    }

    @Override
    protected void onPause() {
        appSecureManager.unregisterRootReceiver();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    /**
     * This package-visible static bridge lets other classes in the package reach the private
     * onBranchSessionStarted.
     */
    static void access$1500(SplashActivity activity, BranchUniversalObject branchUniversalObject,
                            LinkProperties linkProperties, BranchError branchError) {
        activity.onBranchSessionStarted(branchUniversalObject, linkProperties, branchError);
    }

    private void onBranchSessionStarted(BranchUniversalObject branchUniversalObject,
                                        LinkProperties linkProperties, BranchError branchError) {
        // A failed session is only logged, and routing still starts below as if no link had been
        // given.
        if (branchError != null) {
            Timber.w("Branch session failed: %s", branchError.getMessage());
        } else if (branchUniversalObject != null) {
            Map<String, String> metadata = branchUniversalObject.getMetadata();
            String username = metadata.get(LINK_USERNAME);
            // An empty or missing username leaves the link ignored, while the user id is passed
            // along even when it is null.
            if (!TextUtils.isEmpty(username)) {
                pendingLinkUsername = username;
                presenter.setDeepLinkPending(true);
                presenter.setPendingLinkUserId(metadata.get(LINK_USER_ID));
            }
        }
        requestRequiredVersionOnce();
    }

    /** The presenter routes by the link the app was opened with: it starts once Branch's session has answered. */
    private void requestRequiredVersionOnce() {
        if (!versionRequested) {
            versionRequested = true;
            presenter.requestRequiredVersion(getVersionCode());
        }
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Own package not found");
            // When the package can't be read, the presenter receives 0 as the version.
            return 0;
        }
    }

    @Override
    public void openLogin() {
        // finish removes the splash screen so that Back from the next screen does not return to
        // it.
        startActivity(AuthActivity.newIntent(this, false));
        finish();
    }

    @Override
    public void openHome() {
        SupeApplication.startMainActivity(this);
        finish();
    }

    @Override
    public void openDeepLink() {
        // the presenter routes again when the configuration it had is refreshed: the profile shows once
        if (getSupportFragmentManager().findFragmentByTag(UserDeepLinkingDialogFragment.TAG) == null) {
            UserDeepLinkingDialogFragment.newInstance(pendingLinkUsername)
                    .show(getSupportFragmentManager(), UserDeepLinkingDialogFragment.TAG);
            // This runs the show transaction at once, so a call straight after this one already
            // finds the dialog by its tag.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public boolean isActive() {
        // This turns false once finish() has been called, for example after log-in or home was
        // opened.
        return !isFinishing();
    }

    @Override
    public void showRequiredVersion(int version) {
        // The dialog cannot be cancelled, so OK is the only way out; it opens the store page and
        // closes this screen.
        new AlertDialog.Builder(this)
                .setMessage("A newer version of Supe is required. Please update the app to continue.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStoreListing();
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void showConfigError() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.auth_failure_code_network_error)
                .setCancelable(false)
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry calls the presenter directly instead of
                        // requestRequiredVersionOnce, whose flag is already set from the first
                        // request.
                        presenter.requestRequiredVersion(getVersionCode());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    private void openStoreListing() {
        // ACTION_VIEW on the Play store web address with this package's name lets the system
        // choose the store app or a browser.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }
}
