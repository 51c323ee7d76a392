/*
 * Background job that reads the pending messages from storage and posts them in a FinishedEvent,
 * without any network call. onRun opens storage from the provider, queries getPendingMessages,
 * posts the list and then closes storage. A thrown error is logged, storage is closed and the job
 * is not retried.
 */
package com.dalrifen.supe.repository.messaging;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.BaseJob;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetPendingMessages extends BaseJob {

    private final EventBus eventBus;
    private final Provider<DomainStorage> storageProvider;
    private DomainStorage storage;

    public GetPendingMessages(Params params, EventBus eventBus, Provider<DomainStorage> storageProvider) {
        super(params,eventBus);
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
    }

    @Override
    public void onRun() throws Throwable {
        storage = storageProvider.get();

        List<Message> pendingMessages = storage.getPendingMessages();
        // Always posted as success, even when the list is empty.
        eventBus.post(new FinishedEvent(true, pendingMessages));
        storage.close();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        Timber.e(throwable, throwable.getMessage());
        storage.close();
        // Declining a retry means a failed read posts no event at all, so listeners get nothing in
        // that case.
        return new RetryConstraint(false);
    }

    public static class FinishedEvent extends BaseFinishedEvent {

        private List<Message> messages;


        public FinishedEvent(boolean success,  List<Message> messages) {
            super(success);
            this.messages = messages;
        }

        public List<Message> getMessages() {
            return messages;
        }
    }
}
