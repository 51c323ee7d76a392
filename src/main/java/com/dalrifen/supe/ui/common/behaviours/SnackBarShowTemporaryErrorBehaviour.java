/*
 * Ends both error rings of ShowErrorBehaviour in a long snackbar: a resource error is resolved to
 * text with its format arguments and handed to the text overload. Without a view it only logs a
 * warning.
 */
package com.dalrifen.supe.ui.common.behaviours;

import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

import timber.log.Timber;

/**
 * Shows the error in a snackbar that goes away by itself.
 */
public class SnackBarShowTemporaryErrorBehaviour implements ShowErrorBehaviour {

    private final View view;

    public SnackBarShowTemporaryErrorBehaviour(View view) {
        this.view = view;
    }

    @Override
    public void showError(@StringRes int resId, Object... formatArgs) {
        if (view == null) {
            Timber.w("No view to show the error %d in", resId);
            return;
        }
        showError(view.getContext().getString(resId, formatArgs));
    }

    @Override
    public void showError(String message) {
        if (view == null) {
            Timber.w("No view to show the error in: %s", message);
            return;
        }
        // LENGTH_LONG lets the snackbar close by itself after the long duration; Snackbar.make
        // finds a suitable parent starting from the view.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
