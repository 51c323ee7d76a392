/*
 * Looks up a user profile by identifier for deep linking and delivers it as a view model on the
 * event bus; nothing is saved to storage. onRun gets a DomainStorage, tries to read the
 * authorization header, and picks the authenticated or unauthenticated endpoint depending on
 * whether a token was found. A successful response is mapped by UserDeepLinkingMapper into a
 * UserProfileDeepLinkingViewModel and posted with a true flag. An unsuccessful response is posted
 * as false with a null view model instead of being thrown. For exceptions, handleFailure posts the
 * same failed event, closes storage and declines retry.
 */
package com.dalrifen.supe.repository.user;

import android.text.TextUtils;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.RequestUnauthorizedException;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.UserDeepLinkingResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.ui.deeplinking.UserDeepLinkingMapper;
import com.dalrifen.supe.ui.deeplinking.UserProfileDeepLinkingViewModel;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetUserDeepLinkingJob extends RequiresAuthenticationJob {

    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> domainStorageProvider;
    /**
     * Created by the job itself rather than passed in through the constructor.
     */
    private final UserDeepLinkingMapper mapper;
    private final String userIdentifier;
    /**
     * Assigned in onRun and closed either at the end of onRun or in handleFailure.
     */
    private DomainStorage storage;

    public GetUserDeepLinkingJob(Params params, EventBus eventBus, AuthTokenRefreshBehaviour refreshBehaviour, RestClient restClient, Provider<DomainStorage> domainStorageProvider, String userIdentifier) {
        super(params, eventBus, refreshBehaviour);
        this.userIdentifier = userIdentifier;
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.domainStorageProvider = domainStorageProvider;
        mapper = new UserDeepLinkingMapper();
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int failureCount, int maxRunCount) {
        Timber.d("resolveThrowable runCount: %s Message: %s", failureCount, throwable.getMessage());
        eventBus.post(new FinishedEvent(false, null));
        storage.close();
        return new RetryConstraint(false);
    }

    @Override
    public void onRun() throws Throwable {

        storage = domainStorageProvider.get();
        Response<UserDeepLinkingResponse> response;

        // Starts null, so a failed token lookup leaves it empty and selects the unauthenticated
        // branch below.
        String authToken = null;
        try {
            authToken = storage.getAuthToken().getAuthorizationHeader();
        } catch (RequestUnauthorizedException e) {
            Timber.d(e.getMessage());
        }
        // Without a token the unauthenticated endpoint is used
        if (!TextUtils.isEmpty(authToken)) {
            response = restClient.getUserDeepLink(storage.getAuthToken().getAuthorizationHeader(), userIdentifier);
        } else {
            response = restClient.getDeepLink(userIdentifier);
        }

        // Non-success responses are reported here as a failed event rather than turned into an
        // exception, unlike the other user jobs.
        if (response.isSuccessful()) {
            UserDeepLinkingResponse userDeepLinkingResponse = response.parseBody();
            UserProfileDeepLinkingViewModel viewModel = mapper.map(userDeepLinkingResponse);
            eventBus.post(new FinishedEvent(true, viewModel));
        } else {
            eventBus.post(new FinishedEvent(false, null));
        }
        // Reached on both branches, so storage is closed whether or not the response succeeded.
        storage.close();
    }

    public static class FinishedEvent extends BaseFinishedEvent {

        /**
         * Null whenever didSucceed is false, on both the non-success path and the handleFailure
         * path.
         */
        private UserProfileDeepLinkingViewModel viewModel;

        public FinishedEvent(boolean didSucceed, UserProfileDeepLinkingViewModel viewModel) {
            super(didSucceed);
            this.viewModel = viewModel;
        }

        public UserProfileDeepLinkingViewModel getViewModel() {
            return viewModel;
        }
    }
}
