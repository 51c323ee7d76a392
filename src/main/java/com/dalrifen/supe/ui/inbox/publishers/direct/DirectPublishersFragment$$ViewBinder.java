/*
 * Looks up the fragment's swipe-refresh layout, recycler and search view by id after inflation,
 * and assigns them to the fragment's fields. The returned unbinder sets those same three fields
 * back to null.
 */
package com.dalrifen.supe.ui.inbox.publishers.direct;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.dalrifen.supe.R;

public class DirectPublishersFragment$$ViewBinder<T extends com.dalrifen.supe.ui.inbox.publishers.direct.DirectPublishersFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'inboxRecyclerView'");
    target.inboxRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'inboxRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'floatingSearchView'");
    target.floatingSearchView = (FloatingSearchView) finder.castView(view, R.id.search_view, "field 'floatingSearchView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dalrifen.supe.ui.inbox.publishers.direct.DirectPublishersFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.swipeRefreshLayout = null;
      target.inboxRecyclerView = null;
      target.floatingSearchView = null;
    }
  }
}
