/*
 * Background job that downloads one page of user search results, with an optional filter, and
 * saves them to storage. After saving it posts NoMorePagesEvent when the returned page number has
 * reached the page count, then FinishedEvent(true), then closes storage. Non-successful responses
 * are thrown as UnsuccessfulResponseException for the inherited unauthorized-refresh logic. Other
 * failures reach handleFailure, which posts FinishedEvent(false), closes storage and stops
 * retrying.
 */
package com.dalrifen.supe.repository.discover;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.SearchUserResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetSearchUsersJob extends RequiresAuthenticationJob {
    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> storageProvider;
    private final String query;
    /**
     * The page to request; DiscoverRepositoryImpl passes 1 for a fresh search or the stored
     * group's next position.
     */
    private final int page;
    /**
     * Empty unless the filter constructor is used; a non-empty value selects
     * searchUsersWithFilter.
     */
    private String filter = "";

    private DomainStorage storage;

    public GetSearchUsersJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider, String query, int pageNumber) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.query = query;
        this.page = pageNumber;
    }

    public GetSearchUsersJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider, String query, String filter, int pageNumber) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.query = query;
        this.filter = filter;
        this.page = pageNumber;
    }

    @Override
    public void onRun() throws Throwable {
        // Kept in a field so handleFailure can close it after a thrown failure.
        storage = storageProvider.get();
        String authToken = storage.getAuthToken().getAuthorizationHeader();
        Response<SearchUserResponse> searchUsers;

        // filter must be non-null here, since only isEmpty is checked.
        if (filter.isEmpty()) {
            searchUsers = restClient.searchUsers(authToken, query, page);
        } else {
            searchUsers = restClient.searchUsersWithFilter(authToken, query, filter, page);
        }

        if (searchUsers.isSuccessful()) {
            SearchUserResponse searchUserResponse = searchUsers.parseBody();

            storage.saveSearchResults(searchUserResponse);

            // E.g. page 3 of 3, or beyond, posts the event; page 2 of 3 does not. The event is
            // built with true in each case.
            if (searchUserResponse.getPageNumber() >= searchUserResponse.getNumPages()) {
                eventBus.post(new NoMorePagesEvent(true));
            }
            eventBus.post(new FinishedEvent(true));
            storage.close();
        } else {
            throw new UnsuccessfulResponseException(searchUsers);
        }
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, throwable.getMessage());
        eventBus.post(new FinishedEvent(false));
        storage.close();
        // false tells the job queue not to run this job again.
        return new RetryConstraint(false);
    }

    public static class NoMorePagesEvent {
        private boolean hasMore;

        public NoMorePagesEvent(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public boolean getHasMore() {
            return hasMore;
        }
    }
    public static class FinishedEvent extends BaseFinishedEvent {
        public FinishedEvent(boolean success) {
            super(success);
        }
    }
}
