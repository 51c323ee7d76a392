/*
 * Fills the four view fields of a ProductsAdapter.ViewHolder from a source view and returns an
 * Unbinder that later nulls them again. bind looks up each id through the Finder, which fails when
 * a view is absent, casts the view to the field's type and stores it. InnerUnbinder holds the
 * target until unbind clears the same four fields and drops its reference, so only the first
 * unbind succeeds.
 */
package com.dalrifen.supe.ui.billing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class ProductsAdapter$ViewHolder$$ViewBinder<T extends ProductsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup so it captures the target; a subclass can override
    // createUnbinder to return an unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mProductNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.product_name, "field 'mProductNameTextView'"), R.id.product_name, "field 'mProductNameTextView'");
    target.mPriceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'mPriceTextView'"), R.id.price, "field 'mPriceTextView'");
    target.mDescriptionView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.product_description, "field 'mDescriptionView'"), R.id.product_description, "field 'mDescriptionView'");
    target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame, "field 'frameLayout'"), R.id.frame, "field 'frameLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mProductNameTextView = null;
      target.mPriceTextView = null;
      target.mDescriptionView = null;
      target.frameLayout = null;
    }
  }
}
