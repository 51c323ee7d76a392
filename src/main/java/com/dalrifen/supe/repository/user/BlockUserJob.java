/*
 * Blocks one user on the server as a background job, then removes that user from local storage.
 * onRun gets a DomainStorage from the provider and sends the request with the stored authorization
 * header. On success it saves the returned subscription, deletes the stored relationship and user
 * record for userId, closes storage and posts a successful FinishedEvent. A non-success response
 * is thrown as UnsuccessfulResponseException. handleFailure posts a failed FinishedEvent, closes
 * the storage and declines any retry.
 */
package com.dalrifen.supe.repository.user;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.request.BlockUserRequest;
import com.dalrifen.supe.net.response.SubscriptionResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BlockUserJob extends RequiresAuthenticationJob {

    private final long userId;
    private final BlockUserRequest request;
    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> domainStorageProvider;
    /**
     * Assigned at the start of onRun and kept in a field so handleFailure can close the same
     * instance.
     */
    DomainStorage storage;

    public BlockUserJob(Params params, BlockUserRequest request, AuthTokenRefreshBehaviour refreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> domainStorageProvider, long userId) {
        super(params, eventBus, refreshBehaviour);
        this.request = request;
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.domainStorageProvider = domainStorageProvider;
        this.userId = userId;
    }

    @Override
    public void onRun() throws Throwable {
        storage = domainStorageProvider.get();
        String authToken = storage.getAuthToken().getAuthorizationHeader();
        Response<SubscriptionResponse> response = restClient.blockUser(authToken, request, userId);

        // Throwing here means a non-success response never reaches the storage writes below.
        if (!response.isSuccessful()) {
            throw new UnsuccessfulResponseException(response);
        }

        SubscriptionResponse subscriptionResponse = response.parseBody();
        // The subscription is saved first, then the relationship and user record for userId are
        // removed, and storage is closed only after all three writes.
        storage.saveSubscription(subscriptionResponse);
        storage.deleteUserRelationship(userId);
        storage.deleteUser(userId);
        storage.close();

        // Posted last, so a subscriber sees the event only after the local deletions are done.
        eventBus.post(new FinishedEvent(true));
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int failureCount, int maxRunCount) {
        Timber.d("resolveThrowable %s %s", failureCount, throwable.getMessage());
        eventBus.post(new FinishedEvent(false));
        storage.close();
        // A constraint built with false means the job is not run again, so one failure is final
        // and is reported only through the failed event.
        return new RetryConstraint(false);
    }

    /**
     * Carries only the success flag, while the follow, unfollow and get-user events also carry the
     * id.
     */
    public static class FinishedEvent extends BaseFinishedEvent {

        public FinishedEvent(boolean didSucceed) {
            super(didSucceed);
        }
    }
}
