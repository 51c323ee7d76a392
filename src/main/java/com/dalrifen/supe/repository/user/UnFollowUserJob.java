/*
 * Sends restClient.subscribe for one user as a background job and stores the returned subscription
 * locally. onRun gets a DomainStorage and reads the authorization header. On success it saves the
 * parsed SubscriptionResponse, closes storage and posts a FinishedEvent with the userId. A
 * non-success response is thrown as UnsuccessfulResponseException. handleFailure posts a failed
 * event with the same userId, closes storage only if onRun had obtained it, and declines retry.
 */
package com.dalrifen.supe.repository.user;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.SubscriptionResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UnFollowUserJob extends RequiresAuthenticationJob {

    private final long userId;
    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> domainStorageProvider;
    /**
     * Null until onRun runs its first line, hence the null check in handleFailure.
     */
    DomainStorage storage;

    public UnFollowUserJob(Params params, long userId, AuthTokenRefreshBehaviour refreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> domainStorageProvider) {
        super(params, eventBus, refreshBehaviour);
        this.userId = userId;
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.domainStorageProvider = domainStorageProvider;
    }

    @Override
    public void onRun() throws Throwable {
        storage = domainStorageProvider.get();
        String authToken = storage.getAuthToken().getAuthorizationHeader();
        Response<SubscriptionResponse> response = restClient.subscribe(authToken, userId);

        // Throwing here means nothing is saved for a non-success response.
        if (!response.isSuccessful()) {
            throw new UnsuccessfulResponseException(response);
        }

        storage.saveSubscription(response.parseBody());
        storage.close();
        // Posted after close, so the event follows the completed write; userId tells subscribers
        // which request finished.
        eventBus.post(new FinishedEvent(true, userId));
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int failureCount, int maxRunCount) {
        Timber.d("resolveThrowable runCount: %s Message: %s", failureCount, throwable.getMessage());
        eventBus.post(new FinishedEvent(false, userId));
        if (storage != null) {
            storage.close();
        }
        // The non-retry constraint means one failed run ends the job.
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {

        /**
         * The long id the job was built with, reported for both outcomes.
         */
        private long userId;

        public FinishedEvent(boolean didSucceed, long userId) {
            super(didSucceed);
            this.userId = userId;
        }

        public long getUserId() {
            return userId;
        }
    }
}
