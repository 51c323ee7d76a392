/*
 * Keeps a tab view's direct and broadcast message badges current. The counts are read from the
 * messaging repository when the presenter attaches and again whenever a publishers fetch finishes.
 */
package com.dalrifen.supe.ui;

import com.dalrifen.supe.repository.messaging.GetPublishersJob;
import com.dalrifen.supe.repository.messaging.MessagingRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabPresenter<T extends TabView> extends BasePresenter<TabView> {

    private final MessagingRepository messagingRepository;

    public TabPresenter(T view, EventBus eventBus, MessagingRepository messagingRepository) {
        super(view, eventBus);
        this.messagingRepository = messagingRepository;
    }

    @Override
    public void attach() {
        super.attach();
        // Registers before the first read, so a fetch that finishes afterward still triggers a
        // refresh.
        refreshCounts();
    }

    private void refreshCounts() {
        int broadcastMessageCount = messagingRepository.getMessageCount();
        int directMessageCount = messagingRepository.getPendingCount();

        view.setDirectMessagesCount(directMessageCount);
        view.setBroadcastMessagesCount(broadcastMessageCount);
    }

    /**
     * Runs on the main thread, so the view setters are called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishersUpdated(GetPublishersJob.FinishedEvent event) {
        refreshCounts();
    }
}
