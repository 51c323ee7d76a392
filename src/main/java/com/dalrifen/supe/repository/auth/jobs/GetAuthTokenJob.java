/*
 * Logs the user in by exchanging the credentials in an AuthTokenRequest for an auth token, storing
 * the token and reporting the result as an AuthFinishedEvent. A rejected request gets a failure
 * event built from its status code and body, and a throwable from onRun is mapped by exception
 * type in shouldReRunOnThrowable. Both paths close the DomainStorage opened at the start of onRun,
 * and the job is never retried.
 */
package com.dalrifen.supe.repository.auth.jobs;

import com.google.firebase.iid.FirebaseInstanceId;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.request.AuthTokenRequest;
import com.dalrifen.supe.net.response.AuthTokenResponse;
import com.dalrifen.supe.repository.auth.AuthEventFactory;
import com.dalrifen.supe.repository.auth.AuthFailReason;

import java.io.IOException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public class GetAuthTokenJob extends Job {
    private final AuthTokenRequest authTokenRequest;
    private final RestClient restClient;
    private final Provider<DomainStorage> domainStorageProvider;
    private final AuthEventFactory authEventFactory;
    private final EventBus eventBus;

    /**
     * Kept as a field so shouldReRunOnThrowable can close the storage that onRun opened.
     */
    DomainStorage domainStorage;

    public GetAuthTokenJob(AuthTokenRequest authTokenRequest, Params params, RestClient restClient, Provider<DomainStorage> domainStorageProvider, AuthEventFactory authEventFactory, EventBus eventBus) {
        super(params);
        this.authTokenRequest = authTokenRequest;
        this.restClient = restClient;
        this.domainStorageProvider = domainStorageProvider;
        this.authEventFactory = authEventFactory;
        this.eventBus = eventBus;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        domainStorage = domainStorageProvider.get();

        Response<AuthTokenResponse> response = restClient.requestAuthToken(authTokenRequest);
        if (!response.isSuccessful()) {
            eventBus.post(authEventFactory.createFailureEvent(response.getStatusCode(), response.getBodyString()));
            domainStorage.close();
        } else {
            AuthTokenResponse tokenResponse = response.parseBody();
            // The token is saved before the success event is posted, so a subscriber reacting to
            // the event already finds it in storage.
            domainStorage.saveAuthToken(tokenResponse);
            eventBus.post(authEventFactory.createSuccessEvent());

            // Send the current Firebase token to the server, if one is available
            String firebaseToken = FirebaseInstanceId.getInstance().getToken();
            if (firebaseToken != null){
                // The header is read back from storage, which now holds the token saved above.
                String authorizationHeader = domainStorage.getAuthToken().getAuthorizationHeader();
                restClient.markAsRead(authorizationHeader, firebaseToken);
            }
            domainStorage.close();
        }
    }

    @Override
    protected void onCancel() {
    }

    /**
     * If markAsRead throws after the success event was posted, this method also posts a failure
     * event, so subscribers can receive both.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int currentRunCount, int maxRunCount) {
        if (throwable instanceof IOException) {
            eventBus.post(authEventFactory.createNetworkErrorEvent());
        } else if (throwable instanceof DomainStorageException) {
            eventBus.post(authEventFactory.createDatabaseErrorEvent());
        } else {
            // Although built from createSuccessEvent, the event reports failure once UNKNOWN is
            // set, because success is derived from the fail reason.
            AuthEventFactory.AuthFinishedEvent finishedEvent = authEventFactory.createSuccessEvent();
            finishedEvent.setFailReason(AuthFailReason.UNKNOWN);
            eventBus.post(finishedEvent);
        }

        domainStorage.close();

        return new RetryConstraint(false);
    }
}
