package com.dalrifen.supe.ui.common.behaviours;

/**
 * Shows and hides that the screen is waiting for something. Views and presenters call it under
 * several names: each name hands on to the next one of its ring, so an implementation overrides
 * one name for showing and one for hiding.
 */
public interface WaitingBehaviour {

    default void showWaiting() {
        showLoading();
    }

    default void showLoading() {
        showProgress();
    }

    default void showProgress() {
        showWaiting();
    }

    default void hideWaiting() {
        hideLoading();
    }

    default void hideLoading() {
        hideProgress();
    }

    default void hideProgress() {
        hideWaiting();
    }
}
