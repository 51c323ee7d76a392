/*
 * Turns app-wide EventBus events into view actions for activity screens: a logout event clears the
 * saved auth token and stored files and opens the login screen, and a poor-connection event shows
 * a no-network message.
 */
package com.dalrifen.supe.ui;

import com.dalrifen.supe.repository.BaseJob;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.files.FileRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivityPresenter extends BasePresenter<BaseActivityView> {

    private final AuthenticationRepository authenticationRepository;
    private final FileRepository fileRepository;

    public BaseActivityPresenter(BaseActivityView view, EventBus eventBus, AuthenticationRepository
            authenticationRepository, FileRepository fileRepository) {
        super(view, eventBus);
        this.authenticationRepository = authenticationRepository;
        this.fileRepository = fileRepository;
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whichever thread posted it, so the view
     * can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutUserEvent(RequiresAuthenticationJob.LogoutUserEvent event) {
        // Clears state before navigating, so the login screen starts with no old session.
        authenticationRepository.clearAuthToken();
        fileRepository.clearAll();

        view.showLoginScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoNetworkConnection(BaseJob.PoorInternetConnectionEvent event) {
        view.showNoNetworkMessage();
    }
}
