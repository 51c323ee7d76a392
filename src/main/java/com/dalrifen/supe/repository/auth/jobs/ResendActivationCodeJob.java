/*
 * Runs an authenticated request for the current user and posts a FinishedEvent saying whether it
 * succeeded. onRun reads the stored auth token, calls RestClient.deleteItem with its authorization
 * header, closes storage and then posts the result.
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

public class ResendActivationCodeJob extends RequiresAuthenticationJob {
    /**
     * A field, not a local, so handleFailure can close the storage that onRun opened.
     */
    DomainStorage domainStorage;
    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> domainStorageProvider;

    public ResendActivationCodeJob(Params params, RestClient restClient, EventBus eventBus, Provider<DomainStorage> domainStorageProvider, AuthTokenRefreshBehaviour authTokenRefreshBehaviour) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.domainStorageProvider = domainStorageProvider;
    }

    @Override
    public void onRun() throws Throwable {
        domainStorage = domainStorageProvider.get();

        AuthToken authToken = domainStorage.getAuthToken();
        Response<Void> response = restClient.deleteItem(authToken.getAuthorizationHeader());
        // Storage is closed before the event is posted, and an unsuccessful HTTP status is
        // reported as false instead of being thrown.
        domainStorage.close();

        eventBus.post(new FinishedEvent(response.isSuccessful()));
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int currentRunCount, int maxRunCount) {
        // Any throwable from onRun becomes a failed FinishedEvent, and the job is dropped without
        // a retry.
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
