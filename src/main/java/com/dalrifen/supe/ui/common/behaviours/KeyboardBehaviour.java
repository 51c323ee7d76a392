/*
 * Opens and closes the soft keyboard through InputMethodManager for a view given at construction;
 * with a null view both calls do nothing.
 */
package com.dalrifen.supe.ui.common.behaviours;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for the screen's view.
 */
public class KeyboardBehaviour {

    private final View view;

    public KeyboardBehaviour(View view) {
        this.view = view;
    }

    public void hideKeyboard() {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works through the window token, so any view of the window will do, not only the
        // focused one.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard() {
        if (view == null) {
            return;
        }
        View focused = view.findFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Targets the focused descendant when there is one, else the view itself; SHOW_IMPLICIT
        // asks for the keyboard without forcing it.
        inputMethodManager.showSoftInput(focused != null ? focused : view, InputMethodManager.SHOW_IMPLICIT);
    }
}
