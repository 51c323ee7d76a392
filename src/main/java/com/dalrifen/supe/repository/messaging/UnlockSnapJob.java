/*
 * Runs as a background job that asks the server to unlock one stored message and reports the
 * outcome on the event bus. onRun opens a storage instance from the provider, looks up the
 * message, and sends the unlock request with the saved authorization header. On success it deletes
 * the message's local asset file. Each response posts a FinishedEvent carrying the message id, and
 * a failed response also carries a reason chosen from the HTTP status. handleFailure closes the
 * storage instance that onRun opened, so onRun must have fetched it first.
 */
package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.UnlockResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UnlockSnapJob extends RequiresAuthenticationJob {

    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> storageProvider;
    /**
     * Set in onRun and read again by handleFailure; it stays null until onRun has fetched it from
     * the provider.
     */
    DomainStorage domainStorage;
    private final String messageId;

    public UnlockSnapJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storage, String messageId) {
        super(params, eventBus, authTokenRefreshBehaviour);

        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storage;
        this.messageId = messageId;
    }

    @Override
    public void onRun() throws Throwable {
        domainStorage = storageProvider.get();

        Message message = domainStorage.getMessage(messageId);

        // The unlock request identifies the content by the message title, not by messageId.
        Response<UnlockResponse> response = restClient.unlockContent(domainStorage.getAuthToken().getAuthorizationHeader(), message.getTitle());

        if (response.isSuccessful()) {
            domainStorage.deleteAssetFile(messageId);

            domainStorage.close();

            eventBus.post(new FinishedEvent(true, messageId, null));
        } else {
            // Maps the status to a failure reason: 402 gives DOES_NOT_HAVE_FUNDS, 404 gives
            // MESSAGE_NOT_FOUND, and any other code, such as 500, gives GENERIC_ERROR.
            switch (response.getStatusCode()) {

                case 402:
                    eventBus.post(new FinishedEvent(false, messageId, FinishedEvent.UnlockFailureReason.DOES_NOT_HAVE_FUNDS));
                    break;

                case 404:
                    eventBus.post(new FinishedEvent(false, messageId, FinishedEvent.UnlockFailureReason.MESSAGE_NOT_FOUND));
                    break;

                default:
                    eventBus.post(new FinishedEvent(false, messageId, FinishedEvent.UnlockFailureReason.GENERIC_ERROR));
                    break;
            }

            domainStorage.close();
        }
    }

    /**
     * Logs the error, closes the storage opened by onRun and returns a constraint that does not
     * rerun the job; this path posts no FinishedEvent, so listeners hear nothing when onRun
     * throws.
     */
    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, throwable.getMessage());

        domainStorage.close();

        return new RetryConstraint(false);
    }

    /**
     * failureReason is null whenever success is true, because the successful post in onRun passes
     * null.
     */
    public static class FinishedEvent extends BaseFinishedEvent {

        private final String messageId;
        private final UnlockFailureReason failureReason;

        public FinishedEvent(boolean success, String messageId, UnlockFailureReason failureReason) {
            super(success);

            this.messageId = messageId;
            this.failureReason = failureReason;
        }

        public UnlockFailureReason getFailureReason() {
            return failureReason;
        }

        public String getMessageId() {
            return messageId;
        }

        public enum UnlockFailureReason {
            DOES_NOT_HAVE_FUNDS,
            MESSAGE_NOT_FOUND,
            GENERIC_ERROR
        }
    }
}
