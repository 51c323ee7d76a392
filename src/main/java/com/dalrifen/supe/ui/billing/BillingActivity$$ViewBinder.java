/*
 * Binds BillingActivity's layout views and its buy button click, and returns an unbinder that
 * undoes both. bind looks up each required id in the source, casts it to the field's type and
 * wires the button to onMembershipBuyClicked through a debouncing listener. The unbinder keeps the
 * button so unbind can detach that listener.
 */
package com.dalrifen.supe.ui.billing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class BillingActivity$$ViewBinder<T extends BillingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent; the description string names the target in
    // that error.
    view = (View) finder.findRequiredView(source, R.id.rl_membership_container, "field 'mMembershipsView'");
    target.mMembershipsView = (ViewGroup) finder.castView(view, R.id.rl_membership_container, "field 'mMembershipsView'");
    view = (View) finder.findRequiredView(source, R.id.rv_products, "field 'mProductsRecyclerView'");
    target.mProductsRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_products, "field 'mProductsRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.btn_buy, "method 'onMembershipBuyClicked'");
    // Kept on the unbinder because the activity has no field for the button, yet unbind must clear
    // its listener.
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMembershipBuyClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BillingActivity> implements Unbinder {
    private T target;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mMembershipsView = null;
      target.mProductsRecyclerView = null;
      buttonView.setOnClickListener((View.OnClickListener) null);
    }
  }
}
