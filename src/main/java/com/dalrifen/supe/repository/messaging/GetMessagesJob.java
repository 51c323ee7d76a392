/*
 * Background job that fetches one page of a publisher's messages for a recipient type and saves
 * it. onRun reads the auth header from storage and calls the REST client. On success it saves the
 * parsed body, closes storage and posts FinishedEvent(true, publisherId). An unsuccessful response
 * is thrown as UnsuccessfulResponseException, and handleFailure then posts FinishedEvent(false,
 * publisherId), closes storage and declines a retry.
 */
package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.MessagesResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public class GetMessagesJob extends RequiresAuthenticationJob {

    private final RestClient restClient;
    private final EventBus eventBus;
    private final long publisherId;
    private final MessageRecipientType recipientType;
    private final Provider<DomainStorage> storageProvider;
    /**
     * Passed unchanged to getMessages; DownloadAllNextStoryAssetsJob requests page 0 for the same
     * kind of call.
     */
    private final int page;
    /**
     * Package-private; assigned in onRun and closed in onRun or handleFailure.
     */
    DomainStorage storage;


    public GetMessagesJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, Provider<DomainStorage> storageProvider, EventBus eventBus, long publisherId, MessageRecipientType recipientType, int page) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.publisherId = publisherId;
        this.recipientType = recipientType;
        this.storageProvider = storageProvider;

        this.page = page;
    }

    @Override
    public void onRun() throws Throwable {
        storage = storageProvider.get();
        Response<MessagesResponse> response = null;

        response = restClient.getMessages(storage.getAuthToken().getAuthorizationHeader(), publisherId, recipientType, page);

        if (response.isSuccessful()) {
            MessagesResponse messagesResponse = response.parseBody();
            storage.saveMessages(messagesResponse);

            // Closing before posting means the event goes out only after the save has returned.
            storage.close();
            eventBus.post(new FinishedEvent(true, publisherId));
        } else {
            throw new UnsuccessfulResponseException(response);
        }
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int i, int i1) {
        eventBus.post(new FinishedEvent(false, publisherId));
        storage.close();
        // False declines a retry, so one failed request produces exactly one failure event.
        return new RetryConstraint(false);
    }

    /**
     * Carries the publisher id so listeners can tell which publisher's fetch finished.
     */
    public static class FinishedEvent extends BaseFinishedEvent {

        private final long publisherId;

        public FinishedEvent(boolean success, long publisherId) {
            super(success);
            this.publisherId = publisherId;
        }

        public long getPublisherId() {
            return publisherId;
        }
    }
}
