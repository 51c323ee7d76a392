/*
 * Uploads the user's photo file to the server as an authenticated background job and reports the
 * outcome on the event bus. onRun opens a DomainStorage from the provider, reads the authorization
 * header from the stored auth token and passes it to RestClient.uploadFile together with the file,
 * the JPEG content type and the event bus. A non-successful response is turned into an exception,
 * so network errors and server rejections both end in handleFailure, which posts a failed
 * FinishedEvent and never retries.
 */
package com.dalrifen.supe.repository.account;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import java.io.File;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UpdateProfilePhotoJob extends RequiresAuthenticationJob {
    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> domainStorageProvider;
    File photoFile;

    /**
     * Held in a field, not a local, so handleFailure can close the same storage instance that
     * onRun opened.
     */
    DomainStorage domainStorage;

    public UpdateProfilePhotoJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> domainStorageProvider, File photoFile) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.domainStorageProvider = domainStorageProvider;
        this.photoFile = photoFile;
    }

    @Override
    public void onRun() throws Throwable {
        domainStorage = domainStorageProvider.get();

        String authorizationHeader = domainStorage.getAuthToken().getAuthorizationHeader();
        Response<Void> response = restClient.uploadFile(authorizationHeader, photoFile, "image/jpeg", eventBus);
        if (!response.isSuccessful()) {
            // Storage is left open on this path; handleFailure closes it after this exception.
            throw new UnsuccessfulResponseException(response);
        }

        domainStorage.close();
        eventBus.post(new FinishedEvent(true));
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int currentRunCount, int maxRunCount) {
        Timber.d("resolveThrowable %s %s", currentRunCount, throwable.getMessage());

        eventBus.post(new FinishedEvent(false));
        domainStorage.close();

        // RetryConstraint(false) makes the job queue drop the job instead of running it again.
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {
        public FinishedEvent(boolean success) {
            super(success);
        }
    }
}
