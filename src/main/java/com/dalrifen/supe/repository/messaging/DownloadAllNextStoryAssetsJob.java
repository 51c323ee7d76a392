/*
 * A background job that walks every stored publisher metadata entry, fetches that publisher's
 * messages for one recipient type and saves them to storage. For each successful fetch it posts a
 * FinishedDownloadMessageEvent and asks the messaging repository to download the message that
 * MessageStoryUtils picks as next. Storage is taken from the provider at the start of onRun and is
 * closed either at the end of the loop or in handleFailure.
 */
package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.domain.util.MessageStoryUtils;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.MessagesResponse;
import com.dalrifen.supe.repository.BaseDownloadedEvent;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;

import io.realm.RealmResults;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DownloadAllNextStoryAssetsJob extends RequiresAuthenticationJob {

    private RestClient restClient;
    private EventBus eventBus;
    /**
     * Opened in onRun and shared with handleFailure, which closes it when the run throws.
     */
    private DomainStorage storage;
    private Provider<DomainStorage> storageProvider;
    private MessageRecipientType recipientType;
    private MessagingRepository messagingRepository;

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int i, int i1) {
        Timber.e(throwable, throwable.getMessage());
        storage.close();
        // Passing false means a failed run is not retried.
        return new RetryConstraint(false);
    }

    @Override
    public void onRun() throws Throwable {
        storage = storageProvider.get();
        RealmResults<PublishersMessagesMetadata> messagesMetadatas = storage.getPublishersMetadata(false, null);
        for (PublishersMessagesMetadata metadata : messagesMetadatas) {
            // Cancellation is only checked between publishers, so a request already sent is
            // allowed to finish.
            if(isCancelled()){ //if this job gets cancelled
                break;
            }
            Response<MessagesResponse> response = null;
            response = restClient.getMessages(storage.getAuthToken().getAuthorizationHeader(), metadata.getUser().getUserId(), recipientType, 0);

            // A failed response is skipped without logging, and the loop moves on to the next
            // publisher.
            if (response.isSuccessful()) {
                storage.saveMessages(response.parseBody());
                eventBus.post(new FinishedDownloadMessageEvent(metadata.getUser().getUserId()));

                Timber.d("Downloaded list for publisher: %d", metadata.getUser().getUserId());

                // Messages are read back from storage after the save, so the pick includes the
                // list just downloaded.
                Message message = MessageStoryUtils.findNextMessage(storage.getMessages(metadata.getUser().getUserId(), recipientType));
                if (message != null) {
                    messagingRepository.downloadMessage(message.getId(), DownloadAllNextStoryAssetsJob.getTagFor(recipientType), 0);
                }
            }
        }
        // This is reached only when the loop ends without throwing; otherwise handleFailure closes
        // storage.
        storage.close();

    }
    public DownloadAllNextStoryAssetsJob(Params params, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider, MessageRecipientType recipientType, MessagingRepository messagingRepository) {
        super(params, eventBus, authTokenRefreshBehaviour);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.recipientType = recipientType;
        this.messagingRepository = messagingRepository;
    }

    /**
     * Passes nulls to the superclass and leaves every field null.
     */
    protected DownloadAllNextStoryAssetsJob(){
        super(null , null , null);
    }
    /**
     * The tag is the simple class name, a dot, then the recipient type's string form.
     */
    public static String getTagFor(MessageRecipientType recipientType) {
        return DownloadAllNextStoryAssetsJob.class.getSimpleName() + "." + recipientType;
    }


    public static class FinishedDownloadMessageEvent extends BaseDownloadedEvent {

        public FinishedDownloadMessageEvent(long publisherId) {
            super(publisherId);
        }
    }
}
