/*
 * Calls the carousel presenter makes on its screen: show the messages at a start index, refresh
 * the pages, and show the subscription dialog or onboarding. Loading display comes from
 * WaitingBehaviour.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import io.realm.RealmResults;

public interface MessagesCarouselView extends IView, WaitingBehaviour {

    void showMessages(RealmResults<Message> messages, int startPosition);

    void refresh();

    void showSubscriptionDialog();

    void showOnboarding();
}
