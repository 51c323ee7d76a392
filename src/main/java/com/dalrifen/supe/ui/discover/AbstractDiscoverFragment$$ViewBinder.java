package com.dalrifen.supe.ui.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AbstractDiscoverFragment$$ViewBinder<T extends AbstractDiscoverFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624132, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131624132, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131624134, "field 'mEmptyState'");
    target.mEmptyState = finder.castView(view, 2131624134, "field 'mEmptyState'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AbstractDiscoverFragment> implements Unbinder {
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
      target.mRecyclerView = null;
      target.mEmptyState = null;
    }
  }
}
