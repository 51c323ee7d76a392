/*
 * Connects a CostDialogFragment to its inflated layout and later disconnects it. bind looks up
 * seven views by resource ID in source, casts each to the declared field type and writes it
 * straight into the fragment's package-private fields. It then returns an InnerUnbinder that holds
 * the fragment. Calling unbind on that object sets the same seven fields back to null and forgets
 * the fragment, so each bind pairs with exactly one unbind.
 */
package com.dalrifen.supe.ui.cost;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.widget.CircularArcSeekBar;

public class CostDialogFragment$$ViewBinder<T extends CostDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    // The unbinder is created first but only returned after every field is set; it keeps nothing
    // but the target reference.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the ID is not found in source, and uses the quoted field
    // description in the message, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.cost_seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.cost_seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.cost_seek_bar_value, "field 'seekBarValue'");
    target.seekBarValue = finder.castView(view, R.id.cost_seek_bar_value, "field 'seekBarValue'");
    view = finder.findRequiredView(source, R.id.cost_negative_button, "field 'negativeButton'");
    target.negativeButton = finder.castView(view, R.id.cost_negative_button, "field 'negativeButton'");
    view = finder.findRequiredView(source, R.id.cost_positive_button, "field 'positiveButton'");
    target.positiveButton = finder.castView(view, R.id.cost_positive_button, "field 'positiveButton'");
    view = finder.findRequiredView(source, R.id.cost_title, "field 'costTitle'");
    target.costTitle = finder.castView(view, R.id.cost_title, "field 'costTitle'");
    view = finder.findRequiredView(source, R.id.cost_recommendation, "field 'recommendationTextView'");
    target.recommendationTextView = finder.castView(view, R.id.cost_recommendation, "field 'recommendationTextView'");
    view = finder.findRequiredView(source, R.id.cost_subtitle, "field 'subtitleTextView'");
    target.subtitleTextView = finder.castView(view, R.id.cost_subtitle, "field 'subtitleTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CostDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.seekBar = null;
      target.seekBarValue = null;
      target.negativeButton = null;
      target.positiveButton = null;
      target.costTitle = null;
      target.recommendationTextView = null;
      target.subtitleTextView = null;
    }
  }
}
