package com.dalrifen.supe.ui.inbox.messages_list;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.ui.IView;

import io.realm.RealmResults;

/**
 * Screen operations driven by the list presenter. removeItem takes a message id.
 */
public interface MessagesListView extends IView {

    void setMessages(RealmResults<Message> results, String title, boolean isSelection, boolean isEnabledFeatured);

    void showTitle(String title);

    void removeItem(String messageId);

    void notifyDataChanged();

    void openCarousel(String messageId);

    void showLoading();

    void hideLoading();
}
