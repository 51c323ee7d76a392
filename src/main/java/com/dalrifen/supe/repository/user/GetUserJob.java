/*
 * Fetches one user from the server and stores the result locally as a background job. onRun gets a
 * DomainStorage and sends the authorization header with the String userId. On success it saves the
 * parsed UserResponse, closes storage and posts a FinishedEvent naming that userId. A non-success
 * response is thrown as UnsuccessfulResponseException. handleFailure posts the failed event with
 * the same id, closes storage and declines retry.
 */
package com.dalrifen.supe.repository.user;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.UserResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetUserJob extends RequiresAuthenticationJob {

    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> domainStorageProvider;
    /**
     * A String, unlike the long ids of the follow, unfollow and block jobs;
     * UserRepositoryImpl.fetchUser supplies its userName argument through createGetUserJob.
     */
    private String userId;
    private DomainStorage storage;

    public GetUserJob(Params params, String userId, AuthTokenRefreshBehaviour refreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> domainStorageProvider) {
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
        Response<UserResponse> response = restClient.getUser(authToken, userId);

        if (!response.isSuccessful()) {
            throw new UnsuccessfulResponseException(response);
        }

        UserResponse userResponse = response.parseBody();
        // The user is saved before storage is closed and the event is posted, so the write is
        // finished before subscribers are notified.
        storage.saveUser(userResponse);
        storage.close();
        eventBus.post(new FinishedEvent(true, userId));
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int failureCount, int maxRunCount) {
        Timber.d("resolveThrowable runCount: %s Message: %s", failureCount, throwable.getMessage());
        this.eventBus.post(new FinishedEvent(false, userId));
        storage.close();
        // Returning a non-retry constraint makes each failure final; the caller learns of it only
        // from the failed event.
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {

        /**
         * The same String id the job was built with, carried on success and failure.
         */
        private String userId;

        public FinishedEvent(boolean didSucceed, String userId) {
            super(didSucceed);
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
