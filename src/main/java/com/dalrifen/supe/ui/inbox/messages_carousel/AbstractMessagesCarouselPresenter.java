/*
 * Drives a message carousel. start records the user and the requested start message, subscribes to
 * the event bus, shows loading and asks the subclass to fetch. When a GetMessagesJob finish event
 * for the same publisher arrives on the main thread, it hides loading, reads the messages through
 * the subclass query and hands them to the view with a computed start index. A successful unlock
 * event refreshes the view.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.util.MessageStoryUtils;
import com.dalrifen.supe.repository.messaging.GetMessagesJob;
import com.dalrifen.supe.repository.messaging.UnlockSnapJob;
import com.dalrifen.supe.ui.BasePresenter;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractMessagesCarouselPresenter extends BasePresenter<MessagesCarouselView> {

    private long userId;
    private String startMessageId;
    /**
     * Subclasses set this when a fetch begins, and the matching finish event clears it, so
     * repeated fetch requests can be skipped in the meantime.
     */
    protected boolean loading = false;

    public AbstractMessagesCarouselPresenter(MessagesCarouselView view, EventBus eventBus) {
        super(view, eventBus);
    }

    public void start(long userId, String startMessageId) {
        this.userId = userId;
        this.startMessageId = startMessageId;
        attach(); // listen before fetching: the answer may come before the fragment resumes

        view.showLoading();
        fetchMessages(userId);
    }

    public abstract void fetchMessages(long userId);

    public abstract RealmResults<Message> queryMessages(long publisherId);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessagesFinished(GetMessagesJob.FinishedEvent event) {
        // Finish events for other publishers are ignored, so they neither hide loading nor replace
        // this carousel's messages.
        if (userId != event.getPublisherId()) {
            return;
        }

        view.hideLoading();
        loading = false;

        RealmResults<Message> messages = queryMessages(userId);
        int startPosition = findStartPosition(messages);
        view.showMessages(messages, startPosition);
    }

    private int findStartPosition(RealmResults<Message> messages) {
        // With a start message id, its position in the results is used; without one,
        // MessageStoryUtils chooses the position.
        return startMessageId != null ?
                indexOfStartMessage(messages)
                : MessageStoryUtils.findStartPosition(messages);
    }

    /**
     * Linear search by id. For ids [a, b, c] and startMessageId b the result is 1; if the id is
     * missing or the results are empty, the carousel opens at 0.
     */
    private int indexOfStartMessage(RealmResults<Message> messages) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId().equals(startMessageId))
                return i;
        }
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockFinishedEvent(UnlockSnapJob.FinishedEvent event) {
        // Any successful unlock refreshes the view, whatever its publisher; failed unlocks leave
        // the pages unchanged.
        if (event.getSuccess()) {
            view.refresh();
        }
    }
}
