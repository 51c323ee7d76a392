/*
 * Binds the five row views of a recipient list item into a ChooseRecipientsAdapter.ViewHolder
 * through ButterKnife and returns an unbinder that clears them again. bind looks up each view by
 * id in the source, casts it into the matching holder field, and returns the InnerUnbinder built
 * by createUnbinder.
 */
package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class ChooseRecipientsAdapter$ViewHolder$$ViewBinder<T extends ChooseRecipientsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id, so every id bound here must exist in the item layout.
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.diamondsEarnings, "field 'diamondsEarnings'");
    target.diamondsEarnings = finder.castView(view, R.id.diamondsEarnings, "field 'diamondsEarnings'");
    view = finder.findRequiredView(source, R.id.userImageView, "field 'userImageView'");
    target.userImageView = finder.castView(view, R.id.userImageView, "field 'userImageView'");
    view = finder.findRequiredView(source, R.id.mCheckBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.mCheckBox, "field 'mCheckBox'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind nulls its five view fields; subclasses can widen
   * unbindFields.
   */
  protected static class InnerUnbinder<T extends ChooseRecipientsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once per binding: the first call sets target to null, so a second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.username = null;
      target.description = null;
      target.diamondsEarnings = null;
      target.userImageView = null;
      target.mCheckBox = null;
    }
  }
}
