/*
 * Sends an account activation code to the server as an authenticated background job and posts a
 * FinishedEvent with the result. onRun reads the stored auth token and calls
 * RestClient.updateUserField with its authorization header and the code.
 */
package com.dalrifen.supe.repository.auth.jobs;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.AuthToken;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public class ActivateAccountJob extends RequiresAuthenticationJob {
    private final String activationCode;
    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> domainStorageProvider;

    public ActivateAccountJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, String activationCode, RestClient restClient, EventBus eventBus, Provider<DomainStorage> domainStorageProvider) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.activationCode = activationCode;
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.domainStorageProvider = domainStorageProvider;
    }

    /**
     * No work is needed when the job is queued; everything happens in onRun.
     */
    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        DomainStorage domainStorage = domainStorageProvider.get();

        AuthToken authToken = domainStorage.getAuthToken();
        Response<Void> response = restClient.updateUserField(authToken.getAuthorizationHeader(), activationCode);
        // An unsuccessful HTTP response does not throw here; it is reported directly as a
        // FinishedEvent carrying false.
        eventBus.post(new FinishedEvent(response.isSuccessful()));
    }

    /**
     * Any throwable from onRun, such as an I/O error or a storage failure, is reported as a failed
     * FinishedEvent, and the job is not retried.
     */
    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int currentRunCount, int maxRunCount) {
        eventBus.post(new FinishedEvent(false));
        return new RetryConstraint(false);
    }

    @Override
    protected void onCancel() {

    }

    public static class FinishedEvent extends BaseFinishedEvent {
        public FinishedEvent(boolean success) {
            super(success);
        }
    }
}
