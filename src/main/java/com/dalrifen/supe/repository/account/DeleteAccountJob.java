/*
 * Runs in the background to delete the account on the server, then replaces the locally stored
 * account with the server's current copy. Each step must succeed before the next, because an
 * unsuccessful response throws UnsuccessfulResponseException before storage is written. Both
 * outcomes are reported on the EventBus as a FinishedEvent: true from onRun and false from
 * handleFailure.
 */
package com.dalrifen.supe.repository.account;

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

import timber.log.Timber;

public class DeleteAccountJob extends RequiresAuthenticationJob {

  private final RestClient restClient;
  private final EventBus eventBus;
  private final Provider<DomainStorage> storageProvider;
  private DomainStorage storage;

  public DeleteAccountJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient,
      EventBus eventBus, Provider<DomainStorage> storageProvider) {

    super(params, eventBus, authTokenRefreshBehaviour);
    this.restClient = restClient;
    this.eventBus = eventBus;
    this.storageProvider = storageProvider;
  }

  @Override
  public void onRun() throws Throwable {
    storage = storageProvider.get();
    String token = storage.getAuthToken().getAuthorizationHeader();
    Response<Void> deleteResponse = restClient.deleteAccount(token);
    if (!deleteResponse.isSuccessful()) {
      throw new UnsuccessfulResponseException(deleteResponse);
    }

    // Runs only after the delete succeeded. It reuses the same token, and the account returned is
    // saved over the local one.
    Response<AccountResponse> accountObjectByIdResponse = restClient.getAccountById(token);
    if (!accountObjectByIdResponse.isSuccessful()) {
      throw new UnsuccessfulResponseException(accountObjectByIdResponse);
    }

    storage.saveAccount(accountObjectByIdResponse.parseBody());
    storage.close();

    eventBus.post(new FinishedEvent(true));
  }

  @Override
  protected RetryConstraint handleFailure(Throwable throwable, int i, int i1) {
    // Logs the run count and message, tells listeners of the failure, and closes the storage
    // opened in onRun. It returns a constraint built with false, so the job is not run again.
    Timber.d("resolveThrowable %s %s", i, throwable.getMessage());
    eventBus.post(new FinishedEvent(false));
    storage.close();
    return new RetryConstraint(false);
  }

  public static class FinishedEvent extends BaseFinishedEvent {

    public FinishedEvent(boolean success) {
      super(success);
    }
  }
}
