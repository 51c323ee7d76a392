package com.dalrifen.supe.ui.common.behaviours;

import android.support.annotation.StringRes;

/**
 * Shows an error to the user, either from a string resource with its format arguments or as a
 * ready text. Views and presenters call each of the two under several names: each name hands on
 * to the next one of its ring, so an implementation overrides one name of each ring.
 */
public interface ShowErrorBehaviour {

    default void showError(@StringRes int resId, Object... formatArgs) {
        showErrorMessage(resId, formatArgs);
    }

    default void showErrorMessage(@StringRes int resId, Object... formatArgs) {
        showErrorRes(resId, formatArgs);
    }

    default void showErrorRes(@StringRes int resId, Object... formatArgs) {
        showFormattedError(resId, formatArgs);
    }

    default void showFormattedError(@StringRes int resId, Object... formatArgs) {
        showFormattedToast(resId, formatArgs);
    }

    default void showFormattedToast(@StringRes int resId, Object... formatArgs) {
        showError(resId, formatArgs);
    }

    default void showError(String message) {
        showErrorMessage(message);
    }

    default void showErrorMessage(String message) {
        showErrorText(message);
    }

    default void showErrorText(String message) {
        showToast(message);
    }

    default void showToast(String message) {
        showError(message);
    }
}
