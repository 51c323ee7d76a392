/*
 * Presenter for a direct-messages list that queries messages from the messaging repository and
 * starts fetches by setting a story flag. Both fetch methods share the inherited loading flag, so
 * a new request is ignored while one is pending.
 */
package com.dalrifen.supe.ui.inbox.messages_list.direct;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.MessagesListView;
import com.dalrifen.supe.util.TimeToRefresh;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class DirectMessagesListPresenter extends AbstractMessagesListPresenter {

    public DirectMessagesListPresenter(MessagesListView messagesListView, EventBus eventBus, UserRepository userRepository, MessagingRepository messagingRepository, TimeToRefresh timeToRefresh) {
        super(messagesListView, eventBus, userRepository, messagingRepository, timeToRefresh);
    }

    @Override
    public RealmResults<Message> queryMessages(long userId) {
        // The argument named userId is passed on as the story id.
        return messagingRepository.findMessagesForStory(userId);
    }

    @Override
    public void fetchMessages(long storyId) {
        if (!loading) {
            // While loading is true this does nothing, so repeated calls cannot stack requests.
            messagingRepository.setStoryFlag(storyId, true);
            loading = true;
        }
    }

    @Override
    public void loadMore(long storyId) {
        if (!loading) {
            // Same guard as fetchMessages, but the flag is set to false instead of true.
            messagingRepository.setStoryFlag(storyId, false);
            loading = true;
        }
    }
}
