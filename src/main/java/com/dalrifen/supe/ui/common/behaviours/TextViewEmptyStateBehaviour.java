/*
 * Implements the empty state on the empty_state TextView under a given view, ending the text ring
 * at showEmptyText and the resource ring at showErrorText2. Through the inherited defaults,
 * showError and showErrorText with a string, and showError with a resource, all end here and show
 * the text in place of the list. Every method does nothing when the view or the child is missing.
 */
package com.dalrifen.supe.ui.common.behaviours;

import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.dalrifen.supe.R;

/**
 * Shows the empty state in the text view {@code @id/empty_state} of the screen's view.
 */
public class TextViewEmptyStateBehaviour implements EmptyStateBehaviour {

    private final View view;

    public TextViewEmptyStateBehaviour(View view) {
        this.view = view;
    }

    @Override
    public void showEmptyText(String text) {
        TextView emptyState = getEmptyStateView();
        if (emptyState != null) {
            emptyState.setText(text);
            emptyState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorText2(@StringRes int resId, Object... formatArgs) {
        if (view != null) {
            // Resolves the resource with its format arguments first, then shows it through the
            // text path.
            showEmptyText(view.getContext().getString(resId, formatArgs));
        }
    }

    @Override
    public void showEmptyState() {
        // Only changes visibility, so the text set last time stays.
        TextView emptyState = getEmptyStateView();
        if (emptyState != null) {
            emptyState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyState() {
        TextView emptyState = getEmptyStateView();
        if (emptyState != null) {
            emptyState.setVisibility(View.GONE);
        }
    }

    private TextView getEmptyStateView() {
        // The cast throws ClassCastException if empty_state is not a TextView.
        return view != null ? (TextView) view.findViewById(R.id.empty_state) : null;
    }
}
