/*
 * Drives the caption-and-cost screen: it toggles caption visibility, flips the captured image,
 * chooses which cost dialog to show and queues the media for sending. Costs come from
 * ConfigRepository and the parent message comes from MessagingRepository. The parent id and
 * recipient ids decide the branch. Recipients with no parent get a selective-view cost, and no
 * parent with no recipients opens the recipient chooser. A parent message leads to a reply cost or
 * a reply-view cost, depending on its recipient type.
 */
package com.dalrifen.supe.ui.sendmessage.captionandcost;

import android.graphics.Bitmap;
import android.view.View;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.models.CoordinatesLocation;
import com.dalrifen.supe.util.BitmapUtils;
import com.dalrifen.supe.util.FlipInteraction;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CaptionAndCostPresenter extends BasePresenter<CaptionAndCostView> {

    private final ConfigRepository configRepository;
    private final MessagingRepository messagingRepository;
    private final AccountRepository accountRepository;

    private SupePreferences preferences;
    private BitmapUtils bitmapUtils;

    public CaptionAndCostPresenter(CaptionAndCostView view, EventBus eventBus, ConfigRepository configRepository, MessagingRepository messagingRepository, AccountRepository accountRepository, SupePreferences preferences, BitmapUtils bitmapUtils) {
        super(view, eventBus);
        this.configRepository = configRepository;
        this.messagingRepository = messagingRepository;
        this.accountRepository = accountRepository;
        this.preferences = preferences;
        this.bitmapUtils = bitmapUtils;
    }

    /**
     * Example: a visible blank caption hides both caption and editor; a visible caption with text
     * toggles the editor; a hidden caption shows both. caption must not be null, because it is
     * trimmed.
     */
    void updateCaptionState(String caption, int captionVisibility, int editorVisibility) {
        if (captionVisibility == View.VISIBLE) {
            if (caption.trim().isEmpty()) {
                view.hideCaption();
                view.hideCaptionEditor();
            } else {
                if (editorVisibility == View.VISIBLE)
                    view.hideCaptionEditor();
                else
                    view.showCaptionEditor();
            }
        } else {
            view.showCaption();
            view.showCaptionEditor();
        }
    }

    /**
     * Shows the caption once it has non-blank text; this method never hides it.
     */
    void onCaptionChanged(String caption) {
        if (!caption.trim().isEmpty())
            view.showCaption();
    }

    public void flipHorizontal(File capturedMediaFile) {
        processImage(capturedMediaFile, FlipInteraction.HORIZONTAL);
    }

    public void flipVertical(File capturedMediaFile) {
        processImage(capturedMediaFile, FlipInteraction.VERTICAL);
    }

    /**
     * Loads, flips, saves using the original file and preloads, in that order. An IOException from
     * any step shows an error and leaves the view's image unchanged.
     */
    private void processImage(File capturedMediaFile, FlipInteraction interaction) {
        try {

            final Bitmap bitmap = bitmapUtils.loadBitmap(capturedMediaFile);
            final Bitmap flippedBitmap = interaction.apply(bitmapUtils, bitmap);
            File processedImage = bitmapUtils.saveBitmap(flippedBitmap, capturedMediaFile);

            bitmapUtils.preloadImage(processedImage);

            view.showImage(processedImage);
        } catch (IOException e) {
            view.showErrorMessage(R.string.error_processing_image);
            e.printStackTrace();
        }
    }

    public void handleAssetSelection(String mParentMessageId, long[] recipientIds, AssetType assetType) {
        // The recipients-only check must come before the null-parent check, because both apply
        // when the parent id is null.
        if (isRecipientsOnly(mParentMessageId, recipientIds)) {
            showAssetHint(assetType);
        }
        else if (mParentMessageId == null) {
            view.openChooseRecipients();
        }
        else {
            // The parent id is expected to name a stored message; the result is dereferenced
            // directly.
            final Message message = messagingRepository.findMessage(mParentMessageId);

            final MessageRecipientType recipientType = message.getRecipientType();

            // Direct, broadcast, publisher_reply and selective parents get the reply cost dialog,
            // using the reply maximum, the step tip cost and the message's max attempts.
            // subscriber_reply gets a view-cost dialog, and any other type shows nothing.
            if (canReply(recipientType)) {
                final int assetReplyMaxCost = configRepository.getReplyMaxCost();
                final int assetReplyMinCost = configRepository.getStepTipCost();
                int maxReplies = message.getMaxAttempts();
                view.showCostDialog(maxReplies, assetReplyMaxCost, assetReplyMinCost);
            }
            else if (recipientType == MessageRecipientType.subscriber_reply) {
                showAssetIcon(assetType);
            }
        }
    }

    /**
     * Any asset type other than VIDEO or IMAGE keeps a send cost of 0.
     */
    private void showAssetIcon(AssetType assetType) {
        int sendCost = 0;
        switch (assetType) {
            case VIDEO:
                sendCost = configRepository.getViewReplyVideoMaxCost();
                break;
            case IMAGE:
                sendCost = configRepository.getViewReplyImageMaxCost();
                break;
        }
        view.showViewCostDialog(sendCost, configRepository.getStepCreditsCost());
    }

    /**
     * True only when there is no parent id and the array is non-empty; an empty array falls
     * through to choosing recipients.
     */
    private boolean isRecipientsOnly(String messageId, long[] recipientIds) {
        return messageId == null && recipientIds != null && recipientIds.length > 0;
    }

    /**
     * Same shape as showAssetIcon but uses the selective-view maxima; other asset types again fall
     * back to 0.
     */
    private void showAssetHint(AssetType assetType) {
        int sendCost = 0;
        switch (assetType) {
            case VIDEO:
                sendCost = configRepository.getViewSelectiveVideoMaxCost();
                break;
            case IMAGE:
                sendCost = configRepository.getViewSelectiveImageMaxCost();
                break;
        }
        view.showViewCostDialog(sendCost, configRepository.getStepCreditsCost());
    }

    public void submitMessage(String parentMessageId, long[] recipientIds, String path, String caption, int deliveryType, int sendCost, float duration, AssetType assetType, CoordinatesLocation coordinatesLocation) {
        if (sendCost > accountRepository.getAccount().getLastLoginTime()) {
            view.openBilling();
            return;
        }

        // A parent id alone is enough to send; without one, at least one recipient id is needed.
        // Example: a null parent with an empty array opens the recipient chooser.
        if (parentMessageId == null && (recipientIds == null || recipientIds.length == 0)) {
            view.openChooseRecipients();
        } else {
            queueMessage(parentMessageId, recipientIds, path, caption, deliveryType, sendCost, duration, assetType, coordinatesLocation);
        }
    }

    private void queueMessage(String parentMessageId, long[] recipientIds, String path, String caption, int deliveryType, int sendCost, float duration, AssetType assetType, CoordinatesLocation coordinatesLocation) {
        // Stays null when recipientIds is null and is passed to the repository as null; otherwise
        // the ids are boxed one by one, keeping their order.
        ArrayList<Long> recipientList = null;

        if (recipientIds != null) {
            recipientList = new ArrayList<>(recipientIds.length);
            for (long id:recipientIds) {
                recipientList.add(id);
            }
        }
        // A null location saves without coordinates; otherwise the float latitude and longitude go
        // to the bounded save.
        if (coordinatesLocation == null)
            messagingRepository.saveAsset(assetType, parentMessageId, new File(path), caption, duration, deliveryType, sendCost, recipientList);
        else {
            messagingRepository.saveAssetWithBounds(assetType, parentMessageId, new File(path), caption, duration, deliveryType, sendCost, recipientList, coordinatesLocation.getLatitude(), coordinatesLocation.getLongitude());

        }

        // The toast and the closing of the activity follow the save call in both branches.
        view.showToastMessage();
        view.finishActivity();
    }


    private boolean canReply(MessageRecipientType direct) {
        return direct == MessageRecipientType.direct ||
                direct == MessageRecipientType.broadcast ||
                direct == MessageRecipientType.publisher_reply ||
                direct == MessageRecipientType.selective;
    }

    public void showMessage(String message) {
        view.showErrorMessage(message);
    }
}
