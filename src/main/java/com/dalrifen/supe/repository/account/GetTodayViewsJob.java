/*
 * Runs in the background to fetch today's view count from the server and save it to storage, where
 * the repository's getViewCount reads today's views. A successful run posts FinishedEvent(true).
 * The failure hook posts FinishedEvent(false), closes the storage held in the field and declines a
 * retry. The dependency fields are set only by the full constructor.
 */
package com.dalrifen.supe.repository.account;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.TodayViewsResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetTodayViewsJob extends RequiresAuthenticationJob {

  /**
   * These fields are not final, since the protected no-argument constructor below leaves them
   * unset.
   */
  private RestClient restClient;
  private EventBus eventBus;
  private Provider<DomainStorage> storageProvider;
  DomainStorage storage;

  @Override
  public void onRun() throws Throwable {
    storage = storageProvider.get();
    String token = storage.getAuthToken().getAuthorizationHeader();
    Response<TodayViewsResponse> getTodayViewsResponse = restClient.getTodayViews(token);
    if (!getTodayViewsResponse.isSuccessful()) {
      throw new UnsuccessfulResponseException(getTodayViewsResponse);
    }

    // The parsed body is saved before close, and FinishedEvent(true) is posted only after both.
    storage.saveTodayViews(getTodayViewsResponse.parseBody());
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

  public GetTodayViewsJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient,
      EventBus eventBus, Provider<DomainStorage> storageProvider) {

    super(params, eventBus, authTokenRefreshBehaviour);
    this.restClient = restClient;
    this.eventBus = eventBus;
    this.storageProvider = storageProvider;
  }

  /**
   * Passes null for params, event bus and token-refresh behaviour, and sets none of the fields.
   */
  protected GetTodayViewsJob() {
    super(null, null, null);
  }
}
