package com.dalrifen.supe.ui.common;

import com.dalrifen.supe.ui.IView;

/**
 * Shows the coin balance of the account and how many times its snaps were viewed today.
 */
public interface CoinsView extends IView {

    void showCoins(long coins);

    void showViews(long views);

    void openBilling();
}
