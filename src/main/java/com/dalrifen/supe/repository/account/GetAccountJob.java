/*
 * Runs in the background to fetch the signed-in account from the server, save it to storage and
 * tag crash and performance reporting with that user. Progress goes out on two channels: the
 * JobStatusCallback gets start, end or error calls, and the EventBus gets a FinishedEvent carrying
 * success or failure. Storage is held in a field so handleFailure can close it.
 */
package com.dalrifen.supe.repository.account;

import com.crashlytics.android.Crashlytics;
import com.newrelic.agent.android.NewRelic;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.ApiUser;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.AccountResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.JobStatusCallback;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetAccountJob extends RequiresAuthenticationJob {

  private final RestClient restClient;
  private final EventBus eventBus;
  private final Provider<DomainStorage> storageProvider;
  private JobStatusCallback jobStatusCallback;
  private DomainStorage storage;

  public GetAccountJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient,
                       EventBus eventBus, Provider<DomainStorage> storageProvider, JobStatusCallback jobStatusCallback) {
    super(params, eventBus, authTokenRefreshBehaviour);
    this.restClient = restClient;
    this.eventBus = eventBus;
    this.storageProvider = storageProvider;
    this.jobStatusCallback = jobStatusCallback;
  }

  @Override
  public void onRun() throws Throwable {
    jobStatusCallback.onJobStart(this);

    storage = storageProvider.get();

    String token = storage.getAuthToken().getAuthorizationHeader();

    Response<AccountResponse> accountObjectByIdResponse = restClient.getAccountById(token);
    if (!accountObjectByIdResponse.isSuccessful()) {
      // Reports the error before throwing, so the callback hears of it even though the exception
      // then leaves onRun.
      jobStatusCallback.onJobError(this);
      throw new UnsuccessfulResponseException(accountObjectByIdResponse);
    }

    storage.saveAccount(accountObjectByIdResponse.parseBody());

    // Must come after saveAccount and before close, because the user is read back from storage
    // once the new account is written.
    updateCrashlyticsUser(storage.getApiUser());

    storage.close();

    jobStatusCallback.onJobEnd(this);
    eventBus.post(new FinishedEvent(true));
  }

  /**
   * Sets the Crashlytics identifier to the API id and the Crashlytics user name. It also gives New
   * Relic the numeric user id as a string, plus apiId and username attributes.
   */
  private void updateCrashlyticsUser(ApiUser apiUser) {
    Crashlytics.setUserIdentifier(apiUser.getApiId());
    Crashlytics.setUserName(apiUser.getUsername());

    NewRelic.setUserId(String.valueOf(apiUser.getUserId()));
    NewRelic.setAttribute("apiId", apiUser.getApiId());
    NewRelic.setAttribute("username", apiUser.getUsername());
  }

  @Override
  protected RetryConstraint handleFailure(Throwable throwable, int currentRunCount, int maxRunCount) {
    Timber.d("resolveThrowable %s %s", currentRunCount, throwable.getMessage());
    // Signals the error on both channels, then closes storage and declines a retry.
    jobStatusCallback.onJobError(this);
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
