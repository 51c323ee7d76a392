/*
 * Downloads one page of the user's transaction history as a background job and stores it. onRun
 * requests the page with the saved authorization header and turns a non-successful reply into an
 * exception that leads to handleFailure. It then branches on whether the page has any entries. The
 * events it posts tell listeners whether nothing was found, whether the last page was reached and
 * whether the load succeeded.
 */
package com.dalrifen.supe.repository.transaction;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.GetTransactionsResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetTransactionsJob extends RequiresAuthenticationJob {

    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> storageProvider;
    private DomainStorage domainStorage;
    /**
     * Page number as sent to the server; TransactionRepositoryImpl passes 1 on a refresh.
     */
    private final int pageNumber;

    public GetTransactionsJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour,
                              RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider, int pageNumber) {
        super(params, eventBus, authTokenRefreshBehaviour);

        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.pageNumber = pageNumber;
    }

    @Override
    public void onRun() throws Throwable {
        domainStorage = storageProvider.get();
        String token = domainStorage.getAuthToken().getAuthorizationHeader();

        Response<GetTransactionsResponse> response = restClient.getTransactions(token, pageNumber);

        if(!response.isSuccessful()) {
            throw new UnsuccessfulResponseException(response);
        }

        GetTransactionsResponse transactionResponse = response.parseBody();

        // An empty page saves nothing and posts only NoTransactionsEvent, with no FinishedEvent.
        if (transactionResponse.getEmbedded().getTransactionResponses().size() < 1) {
            eventBus.post(new NoTransactionsEvent());
            domainStorage.close();
        } else {
            domainStorage.saveTransactions(transactionResponse);

            // Posted before FinishedEvent once the returned page number reaches the page count:
            // page 3 of 3 posts both events, while page 2 of 3 posts only FinishedEvent.
            if(transactionResponse.getPageNumber() >= transactionResponse.getNumPages()) {
                eventBus.post(new NoMorePagesEvent(true));
            }

            eventBus.post(new FinishedEvent(true));
            domainStorage.close();
        }
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int runCount, int maxRunCount) {
        Timber.e(throwable, throwable.getMessage());

        eventBus.post(new FinishedEvent(false));
        domainStorage.close();

        // Logs, reports failure and stops retrying; storage is closed here because when onRun
        // throws it never reaches its own close calls.
        return new RetryConstraint(false);
    }

    public static class NoTransactionsEvent {

    }

    public static class NoMorePagesEvent {
        private boolean hasMorePages;

        public NoMorePagesEvent(boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public boolean getHasMorePages() {
            return hasMorePages;
        }

    }


    public static class FinishedEvent extends BaseFinishedEvent {

        public FinishedEvent(boolean success) {
            super(success);
        }
    }
}
