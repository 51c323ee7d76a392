/*
 * Background job that downloads nearby pages and stores them. onRun reads the authorization header
 * from storage and picks one of four REST calls by whether a non-empty filter is set and whether
 * LocationUtils accepts the coordinates. On success it saves the response, closes storage and
 * posts FinishedEvent(true). A non-successful response is thrown as UnsuccessfulResponseException;
 * RequiresAuthenticationJob refreshes the token on unauthorized errors and routes the rest to
 * handleFailure, which closes storage, posts FinishedEvent(false) and stops retries.
 */
package com.dalrifen.supe.repository.discover;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.NearbyResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;
import com.dalrifen.supe.repository.messaging.LocationUtils;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetNearbyJob extends RequiresAuthenticationJob {
    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> storageProvider;
    private float latitude = 0;
    private float longitude = 0;
    /**
     * An empty filter, the default, takes the unfiltered branch in onRun; a null filter does too.
     */
    private String filter = "";

    private DomainStorage storage;

    /**
     * All four constructors set the same collaborators and differ only in which of filter and
     * coordinates they override.
     */
    public GetNearbyJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
    }

    public GetNearbyJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider, float latitude, float longitude) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GetNearbyJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider, String filter) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.filter = filter;
    }

    public GetNearbyJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider, String filter, float latitude, float longitude) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.filter = filter;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onRun() throws Throwable {
        // Kept in a field so handleFailure can close it after onRun throws.
        storage = storageProvider.get();

        // Read on every run, so a retry after a token refresh sends the renewed token.
        String authToken = storage.getAuthToken().getAuthorizationHeader();
        Response<NearbyResponse> nearbyResponse;

        // Filter plus coordinates calls getNearbyForFilterAt; filter only calls
        // getNearbyForFilter; coordinates only call getNearbyAt; neither calls getNearby.
        boolean hasCoordinates = LocationUtils.hasCoordinates(latitude, longitude);

        if (filter != null && !filter.isEmpty()) {
            if (hasCoordinates) {
                nearbyResponse = restClient.getNearbyForFilterAt(authToken, filter, latitude, longitude);
            } else {
                nearbyResponse = restClient.getNearbyForFilter(authToken, filter);
            }
        } else {
            if (hasCoordinates) {
                nearbyResponse = restClient.getNearbyAt(authToken, latitude, longitude);
            } else {
                nearbyResponse = restClient.getNearby(authToken);
            }
        }

        if (nearbyResponse.isSuccessful()) {
            NearbyResponse nearby = nearbyResponse.parseBody();

            storage.saveNearby(nearby);
            storage.close();

            eventBus.post(new FinishedEvent(true));
        } else {
            // Thrown rather than handled here so the inherited shouldReRunOnThrowable decides
            // between token refresh and handleFailure.
            throw new UnsuccessfulResponseException(nearbyResponse);
        }
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, throwable.getMessage());
        storage.close();
        eventBus.post(new FinishedEvent(false));
        // Any failure reaching here ends the job: listeners get FinishedEvent(false) and
        // RetryConstraint(false) prevents another run.
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {
        public FinishedEvent(boolean success) {
            super(success);
        }
    }
}
