/*
 * Presenter for image messages. The shared base presenter loads the message, and this class only
 * decides which view call receives the asset's file path.
 */
package com.dalrifen.supe.ui.inbox.message.image;

import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.repository.view.ViewRepository;
import com.dalrifen.supe.ui.inbox.message.AbstractViewMessagePresenter;

import org.greenrobot.eventbus.EventBus;

public class ViewImageMessagePresenter extends AbstractViewMessagePresenter<ViewImageMessageView>
{
    public ViewImageMessagePresenter(
        ViewImageMessageView view,
        EventBus eventBus,
        MessagingRepository messagingRepository,
        AccountRepository accountRepository,
        UserRepository userRepository,
        ViewRepository viewRepository,
        ConfigRepository configRepository) {
        // The base constructor takes accountRepository before messagingRepository, the reverse of
        // this constructor's parameter order. Keep that order when editing.
        super(view, eventBus, accountRepository, messagingRepository, userRepository, viewRepository, configRepository);
    }

    @Override
    protected void onMessageLoaded(Message message)
    {
        // getAsset is dereferenced in both branches, so every loaded message must carry an asset.
        Asset asset = message.getAsset();
        // An unlocked message goes to showThumbnailImage, which the fragment loads through
        // ImageUtils.loadBlurredImage. A locked one goes to showFullSizeImage, which is loaded
        // through Fresco.
        if (isMessageUnlocked(message)) {
            view.showThumbnailImage(asset.getFilePath());
        } else {
            view.showFullSizeImage(asset.getFilePath());
        }
    }

}
