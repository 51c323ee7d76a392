/*
 * Logs the user out by wiping local state first and telling the server afterwards. onRun captures
 * the authorization header and refresh token, then clears DomainStorage user data, the files in
 * FileRepository, the stores handled by clearLocalData and the default SharedPreferences. After
 * that it posts a successful FinishedEvent, closes storage and only then calls RestClient.logout.
 */
package com.dalrifen.supe.repository.auth.jobs;

import android.content.Context;
import android.preference.PreferenceManager;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.preferences.SupeKeyPreferences;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.request.LogoutRequest;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.util.Obfuscator;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LogoutJob extends RequiresAuthenticationJob {
    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> domainStorageProvider;
    private final FileRepository fileRepository;

    private DomainStorage domainStorage;
    private SupePreferences supePreferences;

    public LogoutJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> domainStorageProvider, FileRepository fileRepository, SupePreferences supePreferences) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.domainStorageProvider = domainStorageProvider;
        this.fileRepository = fileRepository;
        this.supePreferences = supePreferences;
    }

    @Override
    public void onRun() throws Throwable {
        domainStorage = domainStorageProvider.get();

        // The header and refresh token are captured before clearUserData because the logout
        // request sent at the end still needs them.
        String authorizationHeader = domainStorage.getAuthToken().getAuthorizationHeader();
        String refreshToken = domainStorage.getAuthToken().getRefreshToken();
        LogoutRequest logoutRequest = new LogoutRequest(refreshToken);

        domainStorage.clearUserData();
        fileRepository.clearAll();

        Context context = getApplicationContext();
        clearLocalData(context);
        // clear().apply() empties the default SharedPreferences asynchronously; the call returns
        // before the write reaches disk.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();

        // Success is posted before the server call, so the user counts as logged out locally even
        // if that call fails; in that case handleFailure also posts a FinishedEvent with false.
        eventBus.post(new FinishedEvent(true));
        domainStorage.close();

        restClient.logout(authorizationHeader, logoutRequest);
    }

    /**
     * Each store here is reached through a per-context singleton, except SupePreferences, which
     * comes in through the constructor.
     */
    private void clearLocalData(Context context) {
        SupeKeyPreferences preferences = SupeKeyPreferences.getInstance(context);
        preferences.clearKeys();
        preferences.reset();
        supePreferences.clearPreferences();
        Obfuscator.getInstance(context).clear();
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int currentRunCount, int maxRunCount) {
        Timber.e(throwable, throwable.getMessage());

        eventBus.post(new FinishedEvent(false));
        domainStorage.close();

        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {
        public FinishedEvent(boolean success) {
            super(success);
        }
    }
}
