/*
 * Binds a transaction row's description, date and credits text views, found by the query_type,
 * query_date and query_credits ids, to the view holder's fields, and returns an unbinder that sets
 * them back to null. Each view is required, so a missing id fails when bind runs rather than at
 * first use. Unbinding happens once: the target is nulled after clearing, and a second call throws
 * IllegalStateException.
 */
package com.dalrifen.supe.ui.settings.transaction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class TransactionAdapter$TransactionViewHolder$$ViewBinder<T extends TransactionAdapter.TransactionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.query_type, "field 'transactionDesc'");
    target.transactionDesc = finder.castView(view, R.id.query_type, "field 'transactionDesc'");
    view = finder.findRequiredView(source, R.id.query_date, "field 'transactionDate'");
    target.transactionDate = finder.castView(view, R.id.query_date, "field 'transactionDate'");
    view = finder.findRequiredView(source, R.id.query_credits, "field 'transactionCredits'");
    target.transactionCredits = finder.castView(view, R.id.query_credits, "field 'transactionCredits'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TransactionAdapter.TransactionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run; this check stops a row from being cleared
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.transactionDesc = null;
      target.transactionDate = null;
      target.transactionCredits = null;
    }
  }
}
