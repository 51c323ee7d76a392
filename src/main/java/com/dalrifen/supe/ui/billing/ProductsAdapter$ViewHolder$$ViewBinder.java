package com.dalrifen.supe.ui.billing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProductsAdapter$ViewHolder$$ViewBinder<T extends ProductsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mProductNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624241, "field 'mProductNameTextView'"), 2131624241, "field 'mProductNameTextView'");
    target.mPriceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624243, "field 'mPriceTextView'"), 2131624243, "field 'mPriceTextView'");
    target.mDescriptionView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624242, "field 'mDescriptionView'"), 2131624242, "field 'mDescriptionView'");
    target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, 2131624240, "field 'frameLayout'"), 2131624240, "field 'frameLayout'");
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
