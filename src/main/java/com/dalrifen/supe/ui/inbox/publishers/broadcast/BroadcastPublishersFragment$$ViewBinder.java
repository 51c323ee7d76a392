/*
 * Binds the swipe-to-refresh container and the publishers RecyclerView of
 * BroadcastPublishersFragment from a source view tree. It returns an unbinder that later sets both
 * fields back to null. Each id is required, so a layout that lacks either view fails during bind.
 */
package com.dalrifen.supe.ui.inbox.publishers.broadcast;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class BroadcastPublishersFragment$$ViewBinder<T extends com.dalrifen.supe.ui.inbox.publishers.broadcast.BroadcastPublishersFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.publishers_list, "field 'inboxRecyclerView'");
    target.inboxRecyclerView = finder.castView(view, R.id.publishers_list, "field 'inboxRecyclerView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BroadcastPublishersFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any later call throws here rather than clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.swipeRefreshLayout = null;
      target.inboxRecyclerView = null;
    }
  }
}
