/*
 * Assigns the two buttons of a SubscriptionDialogFragment from the source, failing if either id is
 * missing, and returns an unbinder that nulls both fields once.
 */
package com.dalrifen.supe.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class SubscriptionDialogFragment$$ViewBinder<T extends SubscriptionDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // No listener is set here; the fragment attaches its own in onViewCreated, so the unbinder has
    // only fields to clear.
    view = finder.findRequiredView(source, R.id.subscription_positive_button, "field 'positiveButton'");
    // castView casts to the field's type, TextView, and reports the field name if the view has
    // another type.
    target.positiveButton = finder.castView(view, R.id.subscription_positive_button, "field 'positiveButton'");
    view = finder.findRequiredView(source, R.id.subscription_negative_button, "field 'negativeButton'");
    target.negativeButton = finder.castView(view, R.id.subscription_negative_button, "field 'negativeButton'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubscriptionDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.positiveButton = null;
      target.negativeButton = null;
    }
  }
}
