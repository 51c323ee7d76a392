/*
 * Assigns the fragment's RecyclerView field from the view with the matching id and returns an
 * unbinder that clears it again.
 */
package com.dalrifen.supe.ui.accountprofile.following;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class FollowingListFragment$$ViewBinder<T extends FollowingListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout must contain this id; otherwise the lookup fails and names mFollowingRecyclerView
    // in the error.
    view = finder.findRequiredView(source, R.id.following_recyclerview, "field 'mFollowingRecyclerView'");
    target.mFollowingRecyclerView = finder.castView(view, R.id.following_recyclerview, "field 'mFollowingRecyclerView'");
    return unbinder;
  }

  /** Creates an unbinder which can be used to unbind the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FollowingListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    /** Unbinds views that are bound to the target. */
    protected void unbindFields(T target) {
      target.mFollowingRecyclerView = null;
    }
  }
}
