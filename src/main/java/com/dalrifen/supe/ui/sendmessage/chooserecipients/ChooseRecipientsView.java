/*
 * Calls ChooseRecipientsPresenter makes on its screen: show the recipient list, report an error,
 * close, switch the send button's label between its two texts, and open the cost dialog.
 */
package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import com.dalrifen.supe.ui.IView;

import java.util.List;

public interface ChooseRecipientsView extends IView {
    void showRecipients(List<RecipientViewModel> recipients);
    void showError();
    void close();
    void showSelectRecipientsLabel();
    void showSendLabel();

    void showCostDialog(int maxValue, int minValue);
}
