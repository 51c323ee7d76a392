/*
 * Runs in the background to upload a photo file as the account's background image, labelled as
 * image/jpeg. Storage is used only to read the authorization header, and nothing is saved after
 * the upload. The event bus is passed into the upload call and is also used for the FinishedEvent
 * posted at the end.
 */
package com.dalrifen.supe.repository.account;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import java.io.File;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UpdateBackgroundPhotoJob extends RequiresAuthenticationJob {

  private final RestClient restClient;
  private final EventBus eventBus;
  private final Provider<DomainStorage> storageProvider;
  DomainStorage storage;
  File file;

  public UpdateBackgroundPhotoJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient,
      EventBus eventBus, Provider<DomainStorage> storageProvider, File file) {
    super(params, eventBus, authTokenRefreshBehaviour);

    this.restClient = restClient;
    this.eventBus = eventBus;
    this.storageProvider = storageProvider;
    this.file = file;
  }

  @Override
  public void onRun() throws Throwable {
    storage = storageProvider.get();

    String token = storage.getAuthToken().getAuthorizationHeader();

    // The type is fixed whatever the file's actual format.
    String mimeType = "image/jpeg";
    Response<Void> updateBackgroundResponse = restClient.uploadImage(token, file, mimeType, eventBus);

    if (!updateBackgroundResponse.isSuccessful()) {
      throw new UnsuccessfulResponseException(updateBackgroundResponse);
    }

    // Storage is closed here only after a successful upload, because a failed response throws
    // first and leaves closing to handleFailure.
    storage.close();

    eventBus.post(new FinishedEvent(true));
  }

  @Override
  protected RetryConstraint handleFailure(Throwable throwable, int i, int i1) {
    // Logs the run count and message, posts FinishedEvent(false), closes storage and returns a
    // no-retry constraint.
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
