/*
 * Presents a single video message. The base presenter loads the message and then calls
 * onMessageLoaded, which tells the view to play either the full video or a preview. Whether the
 * message counts as unlocked is decided by the inherited isMessageUnlocked. The repositories and
 * event bus are not used here; they go only to the base constructor.
 */
package com.dalrifen.supe.ui.inbox.message.video;

import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.repository.view.ViewRepository;
import com.dalrifen.supe.ui.inbox.message.AbstractViewMessagePresenter;

import org.greenrobot.eventbus.EventBus;

public class ViewVideoMessagePresenter extends AbstractViewMessagePresenter<ViewVideoMessageView> {
    public ViewVideoMessagePresenter(ViewVideoMessageView viewVideoMessageView,
                                     EventBus eventBus,
                                     MessagingRepository messagingRepository,
                                     AccountRepository accountRepository,
                                     UserRepository userRepository,
                                     ViewRepository viewRepository,
                                     ConfigRepository configRepository) {
        // The base constructor takes the account repository before the messaging repository, so
        // this call passes the two in the opposite order from this constructor's own parameters.
        super(viewVideoMessageView, eventBus, accountRepository, messagingRepository, userRepository, viewRepository, configRepository);
    }

    @Override
    protected void onMessageLoaded(Message message) {
        Asset asset = message.getAsset();
        // Both branches pass the same asset file path and differ only in the view method, so a
        // locked message gets a preview of the same file rather than a different asset.
        if (isMessageUnlocked(message)) {
            view.showFullVideo(asset.getFilePath());
        } else {
            view.showPreviewVideo(asset.getFilePath());
        }
    }
}
