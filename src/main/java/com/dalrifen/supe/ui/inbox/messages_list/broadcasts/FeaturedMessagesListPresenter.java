/*
 * Presents the featured message list. It reads conversation messages for the given ID and hands
 * them to the view with the current membership and messaging-enabled flags. fetchMessages and
 * loadMore set the message flag in the repository, true and false respectively. Both share the
 * inherited loading field, so only the first call made while loading is false has any effect.
 * isFeaturedEnabled combines the config and account state for callers deciding whether the
 * featured list applies.
 */
package com.dalrifen.supe.ui.inbox.messages_list.broadcasts;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.MessagesListView;
import com.dalrifen.supe.util.TimeToRefresh;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class FeaturedMessagesListPresenter extends AbstractMessagesListPresenter {

    private final AccountRepository accountRepository;
    private final ConfigRepository configRepository;

    public FeaturedMessagesListPresenter(MessagesListView view, EventBus eventBus,
            UserRepository userRepository, MessagingRepository messagingRepository,
            AccountRepository accountRepository, ConfigRepository configRepository,
            TimeToRefresh timeToRefresh) {
        super(view, eventBus, userRepository, messagingRepository, timeToRefresh);

        this.accountRepository = accountRepository;
        this.configRepository = configRepository;
    }

    @Override
    protected void showMessages(long userId, String startMessageId) {
        // The query is re-run on every call, and the flags are read at call time, so later account
        // or config changes are reflected on the next call.
        view.setMessages(queryMessages(userId), startMessageId,
                accountRepository.getAccount().isMembershipActive(),
                configRepository.isMessagingEnabled());
    }

    @Override
    public RealmResults<Message> queryMessages(long userId) {
        // Unlike the broadcast presenter, this uses the conversation query rather than the
        // publisher query.
        return messagingRepository.findMessagesForConversation(userId);
    }

    @Override
    public void fetchMessages(long userId) {
        // Once loading is true, later calls are ignored. This class never clears the field.
        if (!loading) {
            messagingRepository.setMessageFlag(userId, true);
            loading = true;
        }
    }

    @Override
    public void loadMore(long userId) {
        if (!loading) {
            messagingRepository.setMessageFlag(userId, false);
            loading = true;
        }
    }

    /**
     * True only when both hold. Example: messaging enabled but membership inactive gives false,
     * and messaging disabled gives false whatever the membership.
     */
    public boolean isFeaturedEnabled() {
        return configRepository.isMessagingEnabled() && accountRepository.getAccount().isMembershipActive();
    }

}
