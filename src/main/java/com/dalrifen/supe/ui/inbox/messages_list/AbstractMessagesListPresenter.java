/*
 * Feeds a MessagesListView with one group's messages: it binds locally queried results right away,
 * starts a fetch, and updates the view when a GetMessagesJob.FinishedEvent arrives on the main
 * thread. A TimeToRefresh timer decides whether a pull-to-refresh starts a new fetch or only hides
 * the spinner. Subclasses supply the query, the fetch and paging.
 */
package com.dalrifen.supe.ui.inbox.messages_list;

import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.repository.messaging.GetMessagesJob;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.util.TimeToRefresh;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractMessagesListPresenter extends BasePresenter<MessagesListView> {

    protected final UserRepository userRepository;
    protected final MessagingRepository messagingRepository;

    /**
     * Cleared when a fetch finishes and before a refresh fetch. Nothing in this class sets it to
     * true.
     */
    protected boolean loading = false;

    private String title;

    private long groupId;

    private TimeToRefresh timeToRefresh;

    public AbstractMessagesListPresenter(MessagesListView view, EventBus eventBus, UserRepository userRepository, MessagingRepository messagingRepository, TimeToRefresh timeToRefresh) {
        super(view, eventBus);
        this.userRepository = userRepository;
        this.messagingRepository = messagingRepository;
        this.timeToRefresh = timeToRefresh;
    }

    public void loadMessages(long groupId) {
        // groupId and title are stored because refresh reuses them without arguments.
        this.groupId = groupId;
        timeToRefresh.reset();
        fetchMessages(groupId);
        title = getTitle(groupId);
        view.showTitle(title);
        // The spinner stays on until onGetMessagesFinished, or until a refresh that finds the
        // timer not expired, hides it.
        view.showLoading();
        showMessages(groupId, title);
    }

    protected void showMessages(long groupId, String title) {
        RealmResults<Message> messages = queryMessages(groupId);
        view.setMessages(messages, title, false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessagesFinished(GetMessagesJob.FinishedEvent event) {
        timeToRefresh.reset();
        loading = false;
        view.hideLoading();
        view.notifyDataChanged();
    }

    protected String getTitle(long groupId) {
        // Uses the username of the user whose id equals groupId.
        return userRepository.getUser(groupId).getUsername();
    }

    protected abstract RealmResults<Message> queryMessages(long groupId);

    protected abstract void fetchMessages(long groupId);

    protected abstract void loadMore(long groupId);

    void onItemClick(String messageId) {
        view.openCarousel(messageId);
    }

    void onSwipeRemove(String messageId) {
        view.removeItem(messageId);
    }

    void refresh() {
        // The fragment ignores this rebind while its adapter exists, so the visible effect comes
        // from the fetch or hideLoading below.
        showMessages(groupId, title);
        if (timeToRefresh.isExpired()) {
            loading = false;
            fetchMessages(groupId);
        } else view.hideLoading();
    }
    boolean deleteMessage(String messageId) throws DomainStorageException {
        return messagingRepository.hasMessage(messageId);
    }
}
