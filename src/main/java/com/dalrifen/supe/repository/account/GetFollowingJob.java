/*
 * Runs in the background to load one page of the account's subscriptions from the server and save
 * it to storage. The repository supplies the page number: 1 on a refresh, or the stored group's
 * next position otherwise. An unsuccessful response throws UnsuccessfulResponseException. The
 * failure hook then posts FinishedEvent(false), closes storage and declines a retry, while a
 * completed run posts FinishedEvent(true).
 */
package com.dalrifen.supe.repository.account;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.GetSubscriptionsResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetFollowingJob extends RequiresAuthenticationJob {

  private final RestClient restClient;
  private final EventBus eventBus;
  private final Provider<DomainStorage> storageProvider;
  DomainStorage storage;
  /**
   * The page number requested from the server, fixed when the job is built.
   */
  int page;

  public GetFollowingJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient,
      EventBus eventBus, Provider<DomainStorage> storageProvider, int page) {
    super(params, eventBus, authTokenRefreshBehaviour);

    this.restClient = restClient;
    this.eventBus = eventBus;
    this.storageProvider = storageProvider;
    this.page = page;
  }

  @Override
  public void onRun() throws Throwable {
    storage = storageProvider.get();

    String token = storage.getAuthToken().getAuthorizationHeader();

    // Requests the given page with the stored authorization header, and storage stays open until
    // the page is saved.
    Response<GetSubscriptionsResponse> getSubscriptionsResponse = restClient.getSubscriptions(token, page);

    if (!getSubscriptionsResponse.isSuccessful()) {
      throw new UnsuccessfulResponseException(getSubscriptionsResponse);
    }

    storage.saveSubscriptions(getSubscriptionsResponse.parseBody());
    storage.close();

    eventBus.post(new FinishedEvent(true));
  }

  @Override
  protected RetryConstraint handleFailure(Throwable throwable, int i, int i1) {
    // The first int is the current run count, and only it and the message are logged.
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
