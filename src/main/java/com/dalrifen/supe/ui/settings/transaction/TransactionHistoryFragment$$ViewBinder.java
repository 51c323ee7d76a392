/*
 * Binds the transaction history screen's bottom progress bar, list and empty-state text to the
 * fragment's fields by their layout ids, and returns an unbinder that nulls them. Each lookup is
 * required, so a missing view fails when bind runs. The unbinder holds the target only until its
 * first unbind; after that the target is null and another call throws IllegalStateException.
 */
package com.dalrifen.supe.ui.settings.transaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class TransactionHistoryFragment$$ViewBinder<T extends TransactionHistoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.bottom_spinner, "field 'bottomProgressBar'");
    target.bottomProgressBar = finder.castView(view, R.id.bottom_spinner, "field 'bottomProgressBar'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_state, "field 'emptyState'");
    target.emptyState = finder.castView(view, R.id.empty_state, "field 'emptyState'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TransactionHistoryFragment> implements Unbinder {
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
      // Only the three field references are cleared; this binder attaches no listeners, so none
      // are removed.
      target.bottomProgressBar = null;
      target.mRecyclerView = null;
      target.emptyState = null;
    }
  }
}
