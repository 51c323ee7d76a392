/*
 * Adds to the publishers view the three outcomes the direct publishers presenter chooses between:
 * a list, an empty inbox, or an empty search.
 */
package com.dalrifen.supe.ui.inbox.publishers.direct;

import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.ui.inbox.publishers.PublishersView;

import java.util.List;

public interface DirectPublishersView extends PublishersView {
    void showPublishers(List<PublishersMessagesMetadata> publishers);

    void showEmpty();

    void showNoSearchResults();
}
