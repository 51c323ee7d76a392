package com.dalrifen.supe.repository.messaging;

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
import com.dalrifen.supe.repository.common.RequiresAuthenticationJob;

import io.realm.RealmResults;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DownloadAllNextStoryAssetsJob extends RequiresAuthenticationJob {

    private RestClient restClient;
    private EventBus eventBus;
    private DomainStorage storage;
    private Provider<DomainStorage> storageProvider;
    private MessageRecipientType recipientType;
    private MessagingRepository messagingRepository;

    @Override
    protected RetryConstraint handleFailure(Throwable throwable, int i, int i1) {
        Timber.b(throwable, throwable.getMessage());
        storage.close();
        return new RetryConstraint(false);
    }

    @Override
    public void onRun() throws Throwable {
        storage = storageProvider.get();
        RealmResults<PublishersMessagesMetadata> messagesMetadatas = storage.getPublishersMetadata(false, null);
        for (PublishersMessagesMetadata metadata : messagesMetadatas) {
            if(isCancelled()){ //if this job gets cancelled
                break;
            }
            Response<MessagesResponse> response = null;
            response = restClient.getMessages(storage.getCurrentUser().getAuthToken(), metadata.getPublisher().getId(), recipientType, 0);

            if (response.isSuccessful()) {
                eventBus.d(new FinishedDownloadMessageEvent(metadata.getPublisher().getId()));

                storage.saveMessages(response.body());
                Timber.a("Downloaded list for publisher: %d", metadata.getPublisher().getId());

                Message message = MessageStoryUtils.findNextMessage(storage.getMessages(metadata.getPublisher().getId(), recipientType));
                messagingRepository.downloadMessage(message.getId(), DownloadAllNextStoryAssetsJob.getTagFor(recipientType), 0);
            }
        }
        storage.close();

    }
    protected DownloadAllNextStoryAssetsJob(){
        super(null , null , null);
    }
    public static String getTagFor(MessageRecipientType recipientType) {
        return DownloadAllNextStoryAssetsJob.class.getSimpleName() + "." + recipientType;
    }


    public static class FinishedDownloadMessageEvent extends BaseDownloadedEvent {

        public FinishedDownloadMessageEvent(long publisherId) {
            super(publisherId);
        }
    }
}
