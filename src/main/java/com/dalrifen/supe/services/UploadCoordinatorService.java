/*
 * Turns messaging job events from the EventBus into upload notifications. The service registers
 * with the bus when started and unregisters when destroyed. Each handler runs on the main thread,
 * looks up the message by id in the repository, and shows or cancels notifications keyed by the
 * message's group id and priority. A successful outbox write deletes the pending message and
 * starts a progress display. Processing success marks the message read, and sending ends the
 * progress display and then reports success or an error.
 */
package com.dalrifen.supe.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dalrifen.supe.R;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.net.impl.ProgressRequestBody;
import com.dalrifen.supe.notifications.UploadErrorNotification;
import com.dalrifen.supe.notifications.UploadProgressNotification;
import com.dalrifen.supe.notifications.UploadSuccessNotification;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.messaging.ProcessMessageAssetJob;
import com.dalrifen.supe.repository.messaging.PutMessageToOutboxJob;
import com.dalrifen.supe.repository.messaging.RemovePendingMessage;
import com.dalrifen.supe.repository.messaging.SendMessageJob;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class UploadCoordinatorService extends Service {
    /**
     * Injected in onCreate, so both fields are set before onStartCommand registers with the bus.
     */
    @Inject EventBus eventBus;
    @Inject MessagingRepository messagingRepository;

    public static Intent createIntent(Context context) {
        return new Intent(context, UploadCoordinatorService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((SupeApplication) getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand can run many times for one instance. EventBus throws if a subscriber
        // registers twice, so this check is needed.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Stops delivery to the destroyed service and releases the bus's reference to it.
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Being sticky, an outbox event posted while the service was not registered is delivered as
     * soon as it registers. Removing it first means it is handled once and not replayed on a later
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageInOutbox(PutMessageToOutboxJob.FinishedEvent event) {
        eventBus.removeStickyEvent(event);
        String messageId = event.getMessageId();
        // Looked up before the delete below, because its group id and priority are still needed
        // for the progress notification afterwards.
        Message message = messagingRepository.findMessage(messageId);

        if (event.getSuccess()) {
            UploadErrorNotification.cancelUploadError(this, message.getPriority());
            messagingRepository.deleteMessage(messageId);
            Timber.d("Message with id %s was put in outbox successfully", messageId);
            // Shows the first progress notification, at 0 of 0 bytes, for the message's group and
            // priority.
            UploadProgressNotification.showUploadProgress(this, message.getGroupId(), message.getPriority(), 0, 0, true);
        } else {
            Timber.d("Message with id %s failed to be put in outbox", messageId);
            // Uses the fixed-text error, with no message details.
            showGenericUploadError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageProcessed(ProcessMessageAssetJob.FinishedEvent event) {
        String messageId = event.getMessageId();
        Message message = messagingRepository.findMessage(event.getMessageId());

        if (event.getSuccess()) {
            UploadErrorNotification.cancelUploadError(this, message.getPriority());
            // On success, any error notification for this priority is cancelled and the message is
            // marked read.
            messagingRepository.markMessageRead(messageId);
            Timber.d("Message with id %s was processed successfully", messageId);
        } else {
            Timber.d("Message with id %s failed to be processed", messageId);
            showUploadError(messageId, R.string.error_message_processing_fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadProgress(ProgressRequestBody.UploadProgressEvent event) {
        Timber.d("Uploaded %s of %s", event.getBytesWritten(), event.getTotalBytes());
        String requestTag = event.getTag();
        // The upload event's request tag serves as the message id for the lookup.
        Message message = messagingRepository.findMessage(requestTag);
        UploadProgressNotification.showUploadProgress(this, message.getGroupId(), message.getPriority(), event.getBytesWritten(), event.getTotalBytes(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSent(SendMessageJob.FinishedEvent event) {
        String messageId = event.getMessageId();
        Message message = messagingRepository.findMessage(messageId);
        // Progress is cancelled for both outcomes before the success or error notification
        // appears.
        UploadProgressNotification.cancelUploadProgress(this, message.getPriority());
        if (event.getSuccess()) {
            Timber.d("Message with id %s was sent successfully", messageId);
            UploadSuccessNotification.showUploadSuccess(this, message.getGroupId(), message.getPriority());
        } else {
            Timber.d("Message with id %s failed to be sent", messageId);
            // The error's debug text comes from the string resource of the failure reason.
            showUploadError(event.getMessageId(), event.getFailureReason().getStringResId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRemoved(RemovePendingMessage.FinishedEvent event) {
        UploadErrorNotification.cancelUploadError(this, event.getRemovedCount());
    }

    private void showGenericUploadError() {
        // A null id with resource 0 selects the fixed-text branch of showUploadError.
        showUploadError(null, 0);
    }

    /**
     * With an id, the error is shown under that message's group and priority. With a null id,
     * fixed text is shown and the third argument is 0.
     */
    private void showUploadError(String messageId, int debugMessageId) {
        if (messageId == null) {
            UploadErrorNotification.showUploadError(this, "Couldn't upload your supe message", 0, debugMessageId);
        } else {
            Message message = messagingRepository.findMessage(messageId);
            UploadErrorNotification.showUploadError(this, message.getGroupId(), message.getPriority(), debugMessageId);
        }
    }

}
