/*
 * Broadcast carousel presenter. On start it runs the base start, marks the user as a broadcast
 * recipient, and asks the view for the subscription dialog when the account has no active
 * membership and subscriptions are enabled. A fetch sets a publisher flag in the messaging
 * repository, and the finish event handled by the base class then reads that publisher's messages.
 * Onboarding state is read and written through SupePreferences.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel.broadcast;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselPresenter;
import com.dalrifen.supe.ui.inbox.messages_carousel.MessagesCarouselView;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class BroadcastMessagesCarouselPresenter extends AbstractMessagesCarouselPresenter {

    private final MessagingRepository messagingRepository;
    private final UserRepository userRepository;
    private final AccountRepository accountRepository;
    private final ConfigRepository configRepository;
    private SupePreferences preferences;

    public BroadcastMessagesCarouselPresenter(MessagesCarouselView view, EventBus eventBus,
                                              UserRepository userRepository,
                                              MessagingRepository messagingRepository,
                                              AccountRepository accountRepository,
                                              ConfigRepository configRepository,
                                              SupePreferences preferences) {
        super(view, eventBus);
        this.messagingRepository = messagingRepository;
        this.userRepository = userRepository;
        this.accountRepository = accountRepository;
        this.configRepository = configRepository;
        this.preferences = preferences;
    }

    @Override
    public void start(long userId, String startMessageId) {
        // super.start runs first, so subscribing, showing loading and fetching all happen before
        // the recipient type is set and the subscription check runs.
        super.start(userId, startMessageId);

        userRepository.setMessageRecipientType(userId, MessageRecipientType.broadcast);

        // Both conditions must hold; an inactive membership with subscriptions disabled, for
        // example, shows no dialog.
        if (!accountRepository.getAccount().isMembershipActive() && configRepository.isSubscriptionEnabled()) {
            view.showSubscriptionDialog();
        }
    }

    @Override
    public RealmResults<Message> queryMessages(long publisherId) {
        return messagingRepository.findMessagesForPublisher(publisherId);
    }

    @Override
    public void fetchMessages(long userId) {
        // While a fetch is pending, another request does not set the flag again; the base class
        // clears loading when the finish event for this publisher arrives.
        if (!loading) {
            messagingRepository.setPublisherFlag(userId, true);
            loading = true;
        }
    }

    public boolean isOnboardingShown() {
        return preferences.isOnboardingShown();
    }

    public void markOnboardingShown() {
        preferences.setOnboardingShown();
    }

    /**
     * Routes the onboarding request back to the view, so the fragment shows its overlay through
     * the same interface as the other prompts.
     */
    public void showOnboarding() {
        view.showOnboarding();
    }
}
