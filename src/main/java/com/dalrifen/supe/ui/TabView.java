/*
 * Setters TabPresenter calls to show the two message counts.
 */
package com.dalrifen.supe.ui;

public interface TabView extends IView {
    void setDirectMessagesCount(int count);

    void setBroadcastMessagesCount(int count);
}
