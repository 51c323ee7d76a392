/*
 * Callbacks the history presenter uses to drive its screen: list refresh, end of paging and empty
 * state, plus inherited error and waiting display.
 */
package com.dalrifen.supe.ui.settings.transaction;

import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

public interface TransactionHistoryView extends IView, ShowErrorBehaviour, WaitingBehaviour {

    void onTransactionsLoaded();

    void onNoMorePages();

    void showEmptyState();

    void hideEmptyState();
}
