/*
 * Actions BaseActivityPresenter asks its screen to perform.
 */
package com.dalrifen.supe.ui;

public interface BaseActivityView extends IView {
    void showLoginScreen();

    void showNoNetworkMessage();
}
