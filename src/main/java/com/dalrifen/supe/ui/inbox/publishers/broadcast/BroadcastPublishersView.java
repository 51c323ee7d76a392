/*
 * Adds the broadcast-only view calls to the shared publishers view: list rows together with the
 * upload state, an empty-search state, and showing or hiding the upload indicator.
 */
package com.dalrifen.supe.ui.inbox.publishers.broadcast;

import com.dalrifen.supe.ui.inbox.publishers.PublishersView;

import java.util.List;

public interface BroadcastPublishersView extends PublishersView {
    void setMessages(List<PublishersMessagesViewModel> messages, boolean uploading);
    void showNoSearchResults();

    void showUploading();

    void hideUploading();
}
