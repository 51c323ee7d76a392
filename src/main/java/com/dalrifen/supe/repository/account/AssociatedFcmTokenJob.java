/*
 * Sends this device's Firebase instance token to the server under the stored account's
 * authorization header, as an authenticated background job. When Firebase returns no token, onRun
 * returns without opening storage or calling the server. On failure the job closes the storage
 * held in its field and asks for no retry, and no event is posted on either path.
 */
package com.dalrifen.supe.repository.account;

import com.google.firebase.iid.FirebaseInstanceId;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public class AssociatedFcmTokenJob extends RequiresAuthenticationJob {

  private final RestClient restClient;
  private final Provider<DomainStorage> storageProvider;
  private DomainStorage storage;

  public AssociatedFcmTokenJob(Params params, EventBus eventBus, AuthTokenRefreshBehaviour authTokenRefreshBehaviour,
      RestClient restClient, Provider<DomainStorage> storageProvider) {

    super(params, eventBus, authTokenRefreshBehaviour);
    this.restClient = restClient;
    this.storageProvider = storageProvider;
  }

  @Override
  protected RetryConstraint handleFailure(Throwable throwable, int i, int i1) {
    storage.close();
    return new RetryConstraint(false);
  }

  @Override
  public void onRun() throws Throwable {
    String fcmToken = FirebaseInstanceId.getInstance().getToken();
    if (fcmToken != null) {
      // Kept in a field so handleFailure can close it.
      storage = storageProvider.get();

      restClient.markAsRead(storage.getAuthToken().getAuthorizationHeader(), fcmToken);
      storage.close();
    }
  }
}
