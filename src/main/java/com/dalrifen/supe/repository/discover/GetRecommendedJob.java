/*
 * Background job that downloads recommended pages, optionally for one category, saves them to
 * storage and posts FinishedEvent(true) on success. A non-successful response is thrown as
 * UnsuccessfulResponseException so the inherited retry logic can refresh the token on unauthorized
 * errors. Other failures go to handleFailure, which closes storage, posts FinishedEvent(false) and
 * stops retrying.
 */
package com.dalrifen.supe.repository.discover;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.RecommendedResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetRecommendedJob extends RequiresAuthenticationJob {
    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> storageProvider;
    /**
     * Empty by default; an empty or null category selects the uncategorised request.
     */
    private String category = "";
    /**
     * Set at the start of onRun and kept so handleFailure can close it.
     */
    private DomainStorage storage;

    public GetRecommendedJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
    }

    public GetRecommendedJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider, String category) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.category = category;
    }

    @Override
    public void onRun() throws Throwable {
        storage = storageProvider.get();
        // Read on every run, so a retry after a token refresh uses the renewed token.
        String authToken = storage.getAuthToken().getAuthorizationHeader();
        Response<RecommendedResponse> recommendedResponse;

        // Request recommended pages, with or without a category
        if (category != null && !category.isEmpty()) {
            recommendedResponse = restClient.getRecommendedForCategory(authToken, category);
        } else {
            recommendedResponse = restClient.getRecommended(authToken);
        }

        // Process the result
        if (recommendedResponse.isSuccessful()) {
            RecommendedResponse recommended = recommendedResponse.parseBody();

            storage.saveRecommended(recommended);
            // Closed here only on success; on failure handleFailure closes it.
            storage.close();

            eventBus.post(new FinishedEvent(true));
        } else {
            throw new UnsuccessfulResponseException(recommendedResponse);
        }
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, throwable.getMessage());
        storage.close();
        eventBus.post(new FinishedEvent(false));
        // false tells the job queue not to run this job again.
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {
        public FinishedEvent(boolean success) {
            super(success);
        }
    }
}
