/*
 * Toggles the progress_bar child of a given view between VISIBLE and GONE to show waiting; a null
 * view or a missing child turns both calls into no-ops.
 */
package com.dalrifen.supe.ui.common.behaviours;

import android.view.View;

import com.dalrifen.supe.R;

/**
 * Shows and hides the progress view ({@code @id/progress_bar}) of the screen's view.
 */
public class ShowHideProgressBehaviour implements WaitingBehaviour {

    private final View view;

    public ShowHideProgressBehaviour(View view) {
        this.view = view;
    }

    @Override
    public void showWaiting() {
        setProgressVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaiting() {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        setProgressVisibility(View.GONE);
    }

    private void setProgressVisibility(int visibility) {
        View progress = view != null ? view.findViewById(R.id.progress_bar) : null;
        if (progress != null) {
            progress.setVisibility(visibility);
        }
    }
}
