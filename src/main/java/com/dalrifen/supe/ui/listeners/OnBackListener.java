package com.dalrifen.supe.ui.listeners;

/**
 * Implemented by fragments that want first say on a back press before BackPressImpl pops the
 * stack.
 */
public interface OnBackListener {

    /**
     * Handle back press
     *
     * @return boolean - have fragment handled back press or not
     */
    boolean onBackPressed2();
}
