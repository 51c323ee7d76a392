/*
 * Backs the direct-message carousel. start runs the shared start and then marks the user's
 * recipient type as direct. queryMessages reads that publisher's story messages from the messaging
 * repository. fetchMessages asks for more by setting the user's story flag, guarded by the shared
 * loading flag.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel.direct;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselPresenter;
import com.dalrifen.supe.ui.inbox.messages_carousel.MessagesCarouselView;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class DirectMessagesCarouselPresenter extends AbstractMessagesCarouselPresenter {

    private final UserRepository userRepository;
    private final MessagingRepository messagingRepository;

    public DirectMessagesCarouselPresenter(MessagesCarouselView view, EventBus eventBus,
                                           UserRepository userRepository,
                                           MessagingRepository messagingRepository) {
        super(view, eventBus);
        this.userRepository = userRepository;
        this.messagingRepository = messagingRepository;
    }

    @Override
    public void start(long userId, String startMessageId) {
        super.start(userId, startMessageId);

        // Runs after the shared start, so the recipient type is set again each time the carousel
        // starts.
        userRepository.setMessageRecipientType(userId, MessageRecipientType.direct);
    }

    @Override
    public RealmResults<Message> queryMessages(long publisherId) {
        return messagingRepository.findMessagesForStory(publisherId);
    }

    @Override
    public void fetchMessages(long userId) {
        // The loading flag comes from the base presenter; while it stays true, only the first call
        // sets the story flag.
        if (!loading) {
            messagingRepository.setStoryFlag(userId, true);
            loading = true;
        }
    }
}
