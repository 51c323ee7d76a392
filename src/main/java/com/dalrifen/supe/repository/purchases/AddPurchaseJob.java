/*
 * Sends a completed purchase (product id, purchase data and signature) to the server as a
 * background job and stores the account returned in reply. onRun uses the saved authorization
 * header and turns a non-successful response into an UnsuccessfulResponseException. On success it
 * saves the account, posts a successful FinishedEvent and closes storage. handleFailure posts the
 * failed event, closes the same storage and stops retries.
 */
package com.dalrifen.supe.repository.purchases;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.AccountResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public class AddPurchaseJob extends RequiresAuthenticationJob {

    private final String productId;
    private final RestClient restClient;
    private final EventBus eventBus;
    private final String signature;
    private final String purchaseData;
    private final Provider<DomainStorage> storageProvider;
    /**
     * Opened in onRun and closed both on the success path and in handleFailure.
     */
    private DomainStorage domainStorage;

    public AddPurchaseJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour,
                          RestClient restClient, Provider<DomainStorage> storageProvider, EventBus eventBus,
                          String productId, String purchaseData, String signature) {
        super(params, eventBus, authTokenRefreshBehaviour);

        this.restClient = restClient;
        this.storageProvider = storageProvider;
        this.eventBus = eventBus;
        this.productId = productId;
        this.purchaseData = purchaseData;
        this.signature = signature;
    }

    @Override
    public void onRun() throws Throwable {
        domainStorage = storageProvider.get();

        Response<AccountResponse> response = restClient.getAccount(domainStorage.getAuthToken().getAuthorizationHeader(), productId, purchaseData, signature);

        if (!response.isSuccessful()) {
            throw new UnsuccessfulResponseException(response);
        }

        // The body is parsed only after the success check, so saveAccount only receives the reply
        // to an accepted request.
        AccountResponse accountResponse = response.parseBody();
        domainStorage.saveAccount(accountResponse);

        eventBus.post(new FinishedEvent(true));
        domainStorage.close();
    }

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int runCount, int maxRunCount) {
        domainStorage.close();
        eventBus.post(new FinishedEvent(false));
        // false means the job is not run again, so a failed purchase is reported once and never
        // resent by this job.
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {

        public FinishedEvent(boolean success) {
            super(success);
        }
    }
}
