/*
 * Operations OutboxPresenter performs on its screen: build the list, replace its contents, and
 * leave the screen.
 */
package com.dalrifen.supe.ui.inbox.outbox;

import com.dalrifen.supe.ui.IView;

import java.util.Collection;

public interface OutboxView extends IView {
    void showMessages(Collection<OutboxViewModel> messages);

    void setupViews();

    void navigateBack();
}
