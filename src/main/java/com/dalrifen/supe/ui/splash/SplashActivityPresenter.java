/*
 * Decides where the splash screen goes after the startup checks, driven by EventBus results
 * delivered on the main thread. requestRequiredVersion attaches the presenter and enqueues a
 * version job. The version job's FinishedEvent either shows a required version or starts the
 * config fetch. A successful config event, or a config that is already ready, leads to
 * navigateToNextScreen. The deep-link flag and the linked user id must be set before navigation
 * runs, because navigateToNextScreen reads them to pick the deep link, home or login.
 */
package com.dalrifen.supe.ui.splash;

import android.text.TextUtils;

import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.config.GetConfigJob;
import com.dalrifen.supe.repository.version.GetVersionJob;
import com.dalrifen.supe.repository.version.RequiredVersionRepository;
import com.dalrifen.supe.ui.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivityPresenter extends BasePresenter<SplashView> {
    private final ConfigRepository configRepository;
    private final RequiredVersionRepository requiredVersionRepository;
    private final AuthenticationRepository authenticationRepository;

    private boolean deepLinkPending = false;
    private String pendingLinkUserId = null;

    public SplashActivityPresenter(SplashView splashView, EventBus eventBus,
                                   ConfigRepository configRepository,
                                   AuthenticationRepository authenticationRepository,
                                   RequiredVersionRepository requiredVersionRepository) {
        super(splashView, eventBus);
        this.configRepository = configRepository;
        this.authenticationRepository = authenticationRepository;
        this.requiredVersionRepository = requiredVersionRepository;
    }

    /**
     * attach() comes before enqueueing so the presenter is attached by the time the job's
     * FinishedEvent is posted.
     */
    public void requestRequiredVersion(int versionCode) {
        attach();
        requiredVersionRepository.enqueueVersionJob(versionCode);
    }

    public void setDeepLinkPending(boolean deepLinkPending) {
        this.deepLinkPending = deepLinkPending;
    }

    public void setPendingLinkUserId(String pendingLinkUserId) {
        this.pendingLinkUserId = pendingLinkUserId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigRetrieved(GetConfigJob.FinishedEvent event) {
        // On failure the error is shown only while the view is still active; on success
        // navigateToNextScreen does its own isActive check.
        if (event.getSuccess()) {
            navigateToNextScreen();
        } else if (view.isActive()) {
            view.showConfigError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequiredVersionRetrieved(GetVersionJob.FinishedEvent event) {
        if(event.getSuccess()) {
            view.showRequiredVersion(event.getVersion());
        } else {
            // If the config is already ready no config event is needed, so navigation happens at
            // once; otherwise it is left to onConfigRetrieved.
            configRepository.fetchConfig();
            if(configRepository.isConfigReady()) {
                navigateToNextScreen();
            }
        }
    }

    private void navigateToNextScreen() {
        if(view.isActive()) {
            // Example: with a deep link pending and user A logged in, a link for B opens the deep
            // link and a link for A opens home; logged out, the deep link opens whatever its user.
            if (deepLinkPending && (hasDifferentAccountLink() || !authenticationRepository.isLoggedIn())) {
                view.openDeepLink();
            } else if (authenticationRepository.isLoggedIn()) {
                view.openHome();
            } else {
                view.openLogin();
            }
        }
    }

    public boolean hasDifferentAccountLink() {
        // TextUtils.isEmpty treats null and an empty id alike, so a missing link user id never
        // counts as a different account.
        if(authenticationRepository.isLoggedIn() && !TextUtils.isEmpty(pendingLinkUserId)
                && !authenticationRepository.getUserId().equals(pendingLinkUserId)) {
            return true;
        }
        return false;
    }
}
