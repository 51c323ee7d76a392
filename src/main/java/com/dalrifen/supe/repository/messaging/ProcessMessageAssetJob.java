/*
 * Prepares a queued message's media before it is sent. The job claims the message by moving it
 * from PENDING or FAILED to PROCESSING, runs the image or video processor on the asset file, then
 * marks the message READY_TO_SEND and posts a successful FinishedEvent. Any throwable goes to
 * shouldReRunOnThrowable, which marks the message FAILED, posts an unsuccessful event and cancels
 * retries. The storage that onRun takes from the provider is kept in a field so the failure
 * handler can write to it and close it.
 */
package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.SentStatus;
import com.dalrifen.supe.media.ImageProcessor;
import com.dalrifen.supe.media.VideoProcessor;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.BaseJob;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProcessMessageAssetJob extends BaseJob {
    private final ImageProcessor imageProcessor;
    private final VideoProcessor videoProcessor;

    /**
     * Set at the start of onRun and read by shouldReRunOnThrowable, which writes the FAILED status
     * through it and closes it.
     */
    DomainStorage domainStorage;

    private final String messageId;
    private final Provider<DomainStorage> storageProvider;
    private final EventBus eventBus;

    public ProcessMessageAssetJob(Params params, EventBus eventBus, Provider<DomainStorage> storageProvider, ImageProcessor imageProcessor, VideoProcessor videoProcessor, String messageId) {
        super(params, eventBus);
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
        this.imageProcessor = imageProcessor;
        this.videoProcessor = videoProcessor;
        this.messageId = messageId;
    }

    @Override
    public void onRun() throws Throwable {
        domainStorage = storageProvider.get();
        Message message = domainStorage.getMessage(messageId);
        // Only PENDING or FAILED messages are processed. Any other status makes the run do
        // nothing, so a message that is already PROCESSING or READY_TO_SEND is not processed
        // twice.
        if (message.getSentStatus() == SentStatus.FAILED || message.getSentStatus() == SentStatus.PENDING) {
            // Set it to processing
            domainStorage.setSentStatus(messageId, SentStatus.PROCESSING);

            // Asset types other than IMAGE and VIDEO skip processing and are still marked
            // READY_TO_SEND below.
            switch (message.getAsset().getType()) {
                case IMAGE:
                    imageProcessor.processFile(message.getAsset().getFilePath());
                    break;
                case VIDEO:
                    videoProcessor.processVideo(message.getAsset().getFilePath());
                    break;
            }

            // Ready to go, change the status.
            domainStorage.setSentStatus(messageId, SentStatus.READY_TO_SEND);

            // The event is posted only after READY_TO_SEND is stored, so a subscriber that reacts
            // to it reads the new status.
            FinishedEvent event = new FinishedEvent(true, messageId);
            eventBus.post(event);

            domainStorage.close();
        }
    }

    /**
     * This job is never retried. The message is set to FAILED, which lets a later job pass the
     * status check in onRun again, and listeners get an unsuccessful event. A storage error while
     * marking it is only logged, and the storage is closed either way.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable e, int runCount, int maxRunCount) {
        Timber.e(e, e.getMessage());
        try {
            // Set it to failed
            domainStorage.setSentStatus(messageId, SentStatus.FAILED);
            FinishedEvent finishedEvent = new FinishedEvent(false, messageId);
            eventBus.post(finishedEvent);
        } catch (DomainStorageException e1) {
            Timber.e(e1, e1.getMessage());
        }
        domainStorage.close();
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {
        private final String messageId;

        public FinishedEvent(boolean successful, String messageId) {
            super(successful);
            this.messageId = messageId;
        }

        public String getMessageId() {
            return messageId;
        }
    }

}
