/*
 * Lists what the caption-and-cost presenter asks of its screen: caption and editor visibility, the
 * captured image, errors, cost dialogs, and moving on to recipients, billing or closing.
 */
package com.dalrifen.supe.ui.sendmessage.captionandcost;

import com.dalrifen.supe.ui.IView;

import java.io.File;

public interface CaptionAndCostView extends IView {

    void showCaption();

    void hideCaption();

    void showCaptionEditor();

    void hideCaptionEditor();

    void showImage(File imageFile);

    void showErrorMessage(int stringRes, Object... args);

    void showErrorMessage(String message);

    void openChooseRecipients();

    void showCostDialog(int remainingFreeReplies, int replyRate, int availableSupes);

    void showViewCostDialog(int remainingFreeViews, int viewRate);

    void openBilling();

    void showToastMessage();

    void finishActivity();
}
