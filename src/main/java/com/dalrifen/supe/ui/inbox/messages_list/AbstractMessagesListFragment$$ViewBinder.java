/*
 * Binds the fragment's message list and its pull-to-refresh container to their layout views, and
 * returns an unbinder that clears both fields again. A second unbind call throws instead of
 * passing silently.
 */
package com.dalrifen.supe.ui.inbox.messages_list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class AbstractMessagesListFragment$$ViewBinder<T extends AbstractMessagesListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, so a layout without rvMessages or
    // swipe_container fails here at bind time, not later as a null field.
    view = finder.findRequiredView(source, R.id.rvMessages, "field 'mMessagesRecyclerView'");
    target.mMessagesRecyclerView = finder.castView(view, R.id.rvMessages, "field 'mMessagesRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AbstractMessagesListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after unbindFields is what makes a second call reach the
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mMessagesRecyclerView = null;
      target.swipeRefreshLayout = null;
    }
  }
}
