/*
 * Binds the gender radio group of the filter settings layout to mGenderGroup, failing if the view
 * is missing, and returns an unbinder. Unbinding nulls the field and forgets the fragment, so a
 * second unbind throws IllegalStateException.
 */
package com.dalrifen.supe.ui.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class FiltersSettingsFragment$$ViewBinder<T extends FiltersSettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.filter_gender_group, "field 'mGenderGroup'");
    target.mGenderGroup = finder.castView(view, R.id.filter_gender_group, "field 'mGenderGroup'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FiltersSettingsFragment> implements Unbinder {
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
      target.mGenderGroup = null;
    }
  }
}
