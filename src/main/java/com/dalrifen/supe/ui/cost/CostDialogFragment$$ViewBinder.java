package com.dalrifen.supe.ui.cost;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.ui.widget.CircularArcSeekBar;

public class CostDialogFragment$$ViewBinder<T extends CostDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624102, "field 'seekBar'");
    target.seekBar = finder.castView(view, 2131624102, "field 'seekBar'");
    view = finder.findRequiredView(source, 2131624103, "field 'seekBarValue'");
    target.seekBarValue = finder.castView(view, 2131624103, "field 'seekBarValue'");
    view = finder.findRequiredView(source, 2131624105, "field 'negativeButton'");
    target.negativeButton = finder.castView(view, 2131624105, "field 'negativeButton'");
    view = finder.findRequiredView(source, 2131624106, "field 'positiveButton'");
    target.positiveButton = finder.castView(view, 2131624106, "field 'positiveButton'");
    view = finder.findRequiredView(source, 2131624100, "field 'costTitle'");
    target.costTitle = finder.castView(view, 2131624100, "field 'costTitle'");
    view = finder.findRequiredView(source, 2131624104, "field 'recommendationTextView'");
    target.recommendationTextView = finder.castView(view, 2131624104, "field 'recommendationTextView'");
    view = finder.findRequiredView(source, 2131624101, "field 'subtitleTextView'");
    target.subtitleTextView = finder.castView(view, 2131624101, "field 'subtitleTextView'");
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
