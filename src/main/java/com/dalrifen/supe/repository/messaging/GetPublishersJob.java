/*
 * Background job that fetches one page of publishers for a recipient type and saves it, reporting
 * through a JobStatusCallback and the event bus. onRun calls onJobStart first, then reads the auth
 * header and requests the page. On success it saves, closes storage, calls onJobEnd and posts
 * FinishedEvent(true). An unsuccessful response calls onJobError and throws. handleFailure logs,
 * calls onJobError, posts FinishedEvent(false), closes storage and declines a retry.
 */
package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.PublishersResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.JobStatusCallback;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetPublishersJob extends RequiresAuthenticationJob {

    private final RestClient restClient;
    private final EventBus eventBus;
    private final MessageRecipientType recipientType;
    private final Provider<DomainStorage> storageProvider;
    private final int page;
    DomainStorage storage;
    /**
     * Receives start, end and error notifications, each with this job as the argument.
     */
    private JobStatusCallback statusCallback;

    public GetPublishersJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider, MessageRecipientType recipientType, int page, JobStatusCallback statusCallback) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.recipientType = recipientType;
        this.storageProvider = storageProvider;

        this.page = page;
        this.statusCallback = statusCallback;
    }

    @Override
    public void onRun() throws Throwable {
        // Called before storage is opened, so the callback hears of the start even if the storage
        // or network calls fail.
        statusCallback.onJobStart(this);
        storage = storageProvider.get();
        String authToken = storage.getAuthToken().getAuthorizationHeader();
        Response<PublishersResponse> response = restClient.getPublishers(authToken, recipientType, page);
        if (response.isSuccessful()) {
            PublishersResponse publishers = response.parseBody();
            storage.savePublishers(publishers , recipientType);
            storage.close();
            statusCallback.onJobEnd(this);
            eventBus.post(new FinishedEvent(true));
        } else {
            // The callback gets onJobError here before the throw, and handleFailure also calls
            // onJobError.
            statusCallback.onJobError(this);
            throw new UnsuccessfulResponseException(response);
        }
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int i, int i1) {
        Timber.e(throwable, throwable.getMessage());
        statusCallback.onJobError(this);
        eventBus.post(new FinishedEvent(false));
        storage.close();
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {

        /**
         * Carries only the success flag; it does not say which page or recipient type finished.
         */
        public FinishedEvent(boolean success) {
            super(success);
        }
    }
}
