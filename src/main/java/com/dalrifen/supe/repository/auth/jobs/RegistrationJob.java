/*
 * Creates a user account and logs it in as one background job. onRun posts the
 * RegistrationRequest, and if the server refuses it, a failure event built from the status and
 * body is posted at once. Otherwise it requests an auth token with the AuthTokenRequest, saves the
 * token and then the registration response, sends the Firebase token when one exists, closes
 * storage and posts success. Every throwable lands in shouldReRunOnThrowable, which maps it to an
 * AuthFinishedEvent, closes storage and disables retry.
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
import com.dalrifen.supe.net.request.RegistrationRequest;
import com.dalrifen.supe.net.response.AuthTokenResponse;
import com.dalrifen.supe.net.response.RegistrationResponse;
import com.dalrifen.supe.repository.auth.AuthEventFactory;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import java.io.IOException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public class RegistrationJob extends Job {
    /**
     * Package-private and assigned in onRun so shouldReRunOnThrowable can close the same instance.
     */
    DomainStorage domainStorage;
    private RegistrationRequest registrationRequest;
    private AuthTokenRequest authTokenRequest;
    private RestClient restClient;
    private Provider<DomainStorage> domainStorageProvider;
    private AuthEventFactory authEventFactory;
    private EventBus eventBus;

    public RegistrationJob(Params params, RegistrationRequest registrationRequest, AuthTokenRequest authTokenRequest, RestClient restClient, Provider<DomainStorage> domainStorageProvider, AuthEventFactory authEventFactory, EventBus eventBus) {
        super(params);
        this.registrationRequest = registrationRequest;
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

        Response<RegistrationResponse> response = restClient.register(registrationRequest);
        if (!response.isSuccessful()) {
            eventBus.post(authEventFactory.createFailureEvent(response.getStatusCode(), response.getBodyString()));
            domainStorage.close();
        } else {
            Response<AuthTokenResponse> tokenResponse = restClient.requestAuthToken(authTokenRequest);
            if (!tokenResponse.isSuccessful()) {
                // A failed token request is thrown instead of reported here, so
                // shouldReRunOnThrowable builds the event from the token response; for example, a
                // 401 becomes USERNAME_PASSWORD_DONT_MATCH even though the registration call
                // succeeded.
                throw new UnsuccessfulResponseException(tokenResponse);
            }

            AuthTokenResponse authTokenResponse = tokenResponse.parseBody();
            domainStorage.saveAuthToken(authTokenResponse);

            domainStorage.saveRegistration(response.parseBody());

            // Send the current Firebase token to the server, if one is available
            String firebaseToken = FirebaseInstanceId.getInstance().getToken();
            if (firebaseToken != null){
                String authorizationHeader = domainStorage.getAuthToken().getAuthorizationHeader();
                restClient.markAsRead(authorizationHeader, firebaseToken);
            }
            domainStorage.close();

            // Success comes last, after storage is closed, so an exception from markAsRead
            // produces only a failure event, never a success followed by a failure.
            eventBus.post(authEventFactory.createSuccessEvent());
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int currentRunCount, int maxRunCount) {

        if (throwable instanceof IOException) {
            eventBus.post(authEventFactory.createNetworkErrorEvent());
        } else if (throwable instanceof DomainStorageException) {
            eventBus.post(authEventFactory.createDatabaseErrorEvent());
        } else if (throwable instanceof UnsuccessfulResponseException) {
            Response response = ((UnsuccessfulResponseException) throwable).getResponse();
            // Reading the body can throw IOException; the reason then falls back to UNKNOWN
            // instead of NETWORK_ERROR.
            try {
                eventBus.post(authEventFactory.createFailureEvent(response.getStatusCode(), response.getBodyString()));
            } catch (IOException e) {
                eventBus.post(authEventFactory.createUnknownErrorEvent());
            }
        } else {
            eventBus.post(authEventFactory.createUnknownErrorEvent());
        }

        domainStorage.close();

        return new RetryConstraint(false);
    }

    @Override
    protected void onCancel() {

    }
}
