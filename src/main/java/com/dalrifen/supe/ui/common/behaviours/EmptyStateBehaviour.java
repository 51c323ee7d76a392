package com.dalrifen.supe.ui.common.behaviours;

import android.support.annotation.StringRes;

/**
 * Shows a text in place of a list that has nothing to show (no items, or the error that kept them
 * away), and hides it again when there is content. The lists show their errors there, so the error
 * names of {@link ShowErrorBehaviour} lead to the empty state too. Views and presenters call each
 * call under several names: each name hands on to the next one of its ring, so an implementation
 * overrides one name of each ring.
 */
public interface EmptyStateBehaviour extends ShowErrorBehaviour {

    default void showEmptyText(String text) {
        showText(text);
    }

    default void showText(String text) {
        showMessage(text);
    }

    default void showMessage(String text) {
        showErrorText(text);
    }

    @Override
    default void showErrorText(String text) {
        showEmptyText(text);
    }

    default void showErrorText2(@StringRes int resId, Object... formatArgs) {
        showMessage(resId, formatArgs);
    }

    default void showMessage(@StringRes int resId, Object... formatArgs) {
        showFormattedMessage(resId, formatArgs);
    }

    default void showFormattedMessage(@StringRes int resId, Object... formatArgs) {
        showErrorMessage(resId, formatArgs);
    }

    @Override
    default void showErrorMessage(@StringRes int resId, Object... formatArgs) {
        showErrorText2(resId, formatArgs);
    }

    default void hideEmptyState() {
        showContent();
    }

    default void showContent() {
        hideEmptyState();
    }

    /**
     * Shows the empty state with the text it already has; views that set a text of their own override it.
     */
    default void showEmptyState() {
    }
}
