/*
 * Binds MenuDialogFragment's three option TextViews by id and sends taps on the cancel view to
 * onCancelClick. It returns an unbinder that undoes those assignments. bind finds each required
 * view, casts it into the fragment field, and keeps the cancel view so the unbinder can later
 * remove its listener.
 */
package com.dalrifen.supe.ui.accountprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class MenuDialogFragment$$ViewBinder<T extends MenuDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_view_option_one, "field 'firstOption'");
    target.firstOption = finder.castView(view, R.id.text_view_option_one, "field 'firstOption'");
    view = finder.findRequiredView(source, R.id.text_view_option_two, "field 'secondOption'");
    target.secondOption = finder.castView(view, R.id.text_view_option_two, "field 'secondOption'");
    view = finder.findRequiredView(source, R.id.text_view_option_cancel, "field 'cancel' and method 'onCancelClick'");
    target.cancel = finder.castView(view, R.id.text_view_option_cancel, "field 'cancel'");
    // At this point view holds the cancel view, the last one looked up. It is kept so unbindFields
    // can detach the click listener after the field is cleared.
    unbinder.clickTarget = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps, so onCancelClick runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    return unbinder;
  }

  /** Creates an unbinder which can be used to unbind the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MenuDialogFragment> implements Unbinder {
    private T target;

    View clickTarget;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder works only once: the first call nulls target, so a second call throws instead
      // of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    /** Unbinds views that are bound to the target. */
    protected void unbindFields(T target) {
      target.firstOption = null;
      target.secondOption = null;
      // The listener is removed from the stored view reference, so this step does not depend on
      // target.cancel still being set.
      clickTarget.setOnClickListener(null);
      target.cancel = null;
    }
  }
}
