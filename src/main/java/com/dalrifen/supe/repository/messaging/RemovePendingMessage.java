/*
 * Deletes one message from storage and reports the message's notification id in a FinishedEvent,
 * where it is exposed as removedCount. On failure the job logs the error, closes storage, posts no
 * event and is not retried.
 */
package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.BaseJob;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class RemovePendingMessage extends BaseJob {
    private final String messageId;
    private final Provider<DomainStorage> storageProvider;
    private final EventBus eventBus;

    private DomainStorage domainStorage;

    public RemovePendingMessage(Params params, EventBus eventBus, Provider<DomainStorage> storageProvider, String messageId) {
        super(params, eventBus);
        this.storageProvider = storageProvider;
        this.eventBus = eventBus;
        this.messageId = messageId;
    }

    @Override
    public void onRun() throws Throwable {
        domainStorage = storageProvider.get();

        Message message = domainStorage.getMessage(messageId);

        // The notification id is read before removeMessage deletes the record, and it is this
        // value that the event's removedCount carries.
        int removedStories = message.getNotificationId();
        domainStorage.removeMessage(messageId);

        eventBus.post(new FinishedEvent(true, removedStories));
        domainStorage.close();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable e, int runCount, int maxRunCount) {
        Timber.e(e, e.getMessage());
        // Closes the storage field that onRun assigns as its first step. No FinishedEvent is
        // posted on failure, so subscribers hear only of successful removals.
        domainStorage.close();
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {
        private final int removedCount;

        public FinishedEvent(boolean successful, int removedCount) {
            super(successful);
            this.removedCount = removedCount;
        }

        public int getRemovedCount() {
            return removedCount;
        }
    }
}
