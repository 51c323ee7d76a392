/*
 * Tracks the messages still waiting to upload and keeps the outbox screen in step with them.
 * viewModels, keyed by message id, is the list shown. attach asks the repository to refresh,
 * GetPendingMessages events fill the map, upload progress events create or update entries,
 * finished uploads remove or fail them, and resend and delete change entries on user request. Most
 * changes then push viewModels.values() to the view; an upload-finished or pending-removed event
 * that leaves the map empty navigates back instead. The EventBus handlers run on the main thread.
 */
package com.dalrifen.supe.ui.inbox.outbox;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.SentStatus;
import com.dalrifen.supe.net.impl.ProgressRequestBody;
import com.dalrifen.supe.repository.messaging.GetPendingMessages;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.messaging.RemovePendingMessage;
import com.dalrifen.supe.repository.messaging.SendMessageJob;
import com.dalrifen.supe.ui.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutboxPresenter extends BasePresenter<OutboxView> {

    private final MessagingRepository messagingRepository;
    /**
     * A HashMap keeps no insertion order, so the view receives entries in hash order.
     */
    private Map<String, OutboxViewModel> viewModels;

    public OutboxPresenter(OutboxView view, EventBus eventBus, MessagingRepository messagingRepository) {
        super(view, eventBus);
        this.messagingRepository = messagingRepository;
        viewModels = new HashMap<>();
        // Calls back into the view during construction, so the view must be able to build its list
        // when the presenter is created.
        this.view.setupViews();
    }

    @Override
    public void attach() {
        super.attach();
        messagingRepository.refreshAll();
    }

    /**
     * id must already be in viewModels; otherwise model is null and getStatus throws
     * NullPointerException.
     */
    void resend(String id) {
        OutboxViewModel newModel;
        OutboxViewModel model = viewModels.get(id);

        // A READY_TO_SEND message is handled with markMessageRead, and any other status with
        // deleteMessage.
        if (model.getStatus() == SentStatus.READY_TO_SEND) {
            messagingRepository.markMessageRead(id);
        } else {
            messagingRepository.deleteMessage(id);
        }
        // The entry is replaced by a fresh PENDING model at 0 of 100 bytes, so its progress reads
        // 0% until the next upload event.
        newModel = new OutboxViewModel(id, model.getFilePath(),
                SentStatus.PENDING, 0, 100);
        newModel.updateFrom(newModel);
        viewModels.put(id, newModel);
        view.showMessages(viewModels.values());
    }

    void delete(String id) {
        // delete never navigates back itself; an empty map leads back only when a
        // RemovePendingMessage.FinishedEvent arrives.
        messagingRepository.removeAssetFile(id);
        viewModels.remove(id);
        view.showMessages(viewModels.values());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadAmountChanges(ProgressRequestBody.UploadProgressEvent event) {
        // The status comes from the stored message rather than the event, so findMessage must
        // return a message for the event's tag.
        OutboxViewModel newModel = new OutboxViewModel(event.getTag(),
                event.getFilePath(),
                messagingRepository.findMessage(event.getTag()).getSentStatus(),
                event.getBytesWritten(),
                event.getTotalBytes());
        // An existing entry is updated in place, keeping its original file path and object; only
        // an unseen tag adds a new entry.
        if (viewModels.containsKey(event.getTag())) {
            OutboxViewModel oldModel = viewModels.get(event.getTag());
            oldModel.updateFrom(newModel);
            viewModels.put(event.getTag(), oldModel);
        } else {
            viewModels.put(event.getTag(), newModel);
        }
        view.showMessages(viewModels.values());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadFinished(SendMessageJob.FinishedEvent event) {
        // On success the entry is dropped; on failure a tracked entry is marked FAILED, and an
        // untracked id is ignored.
        if (event.getSuccess()) {
            viewModels.remove(event.getMessageId());
        } else {
            OutboxViewModel model = viewModels.get(event.getMessageId());
            if (model != null) {
                model.markFailed();
                viewModels.put(event.getMessageId(), model);
            }
        }
        // Checked after either outcome, so the last successful upload closes the screen.
        if (viewModels.size() == 0) {
            view.navigateBack();
        } else {
            view.showMessages(viewModels.values());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPendingMessages(GetPendingMessages.FinishedEvent event) {
        // A failed fetch changes nothing and shows nothing.
        if (event.getSuccess()) {
            for (Message message : event.getMessages()) {
                // Each message's asset must have a file, since its absolute path is read directly;
                // an existing entry with the same id is replaced at 0 of 100 progress.
                OutboxViewModel newModel = new OutboxViewModel(message.getId(),
                        message.getAsset().getFile().getAbsolutePath(),
                        message.getSentStatus(),
                        0,
                        100);
                viewModels.put(message.getId(), newModel);
                // READY_TO_SEND messages are resent at once; resend replaces the entry just added
                // with a PENDING one and shows the list before the loop continues.
                if (newModel.getStatus().equals(SentStatus.READY_TO_SEND)) {
                    resend(newModel.getMessageId());
                }
            }
            view.showMessages(viewModels.values());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPendingMessageRemoved(RemovePendingMessage.FinishedEvent event){
        // Only navigates back; a non-empty map is not re-shown here.
        if (viewModels.size() == 0) {
            view.navigateBack();
        }
    }
}
