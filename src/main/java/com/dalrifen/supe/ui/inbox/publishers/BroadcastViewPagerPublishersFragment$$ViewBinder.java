package com.dalrifen.supe.ui.inbox.publishers;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.arlib.floatingsearchview.FloatingSearchView;

public class BroadcastViewPagerPublishersFragment$$ViewBinder<T extends com.dalrifen.supe.ui.inbox.publishers.BroadcastViewPagerPublishersFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624211, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, 2131624211, "field 'mTabLayout'");
    view = finder.findRequiredView(source, 2131624212, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131624212, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131624179, "field 'floatingSearchView'");
    target.floatingSearchView = finder.castView(view, 2131624179, "field 'floatingSearchView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BroadcastViewPagerPublishersFragment> implements Unbinder {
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
      target.mTabLayout = null;
      target.mViewPager = null;
      target.floatingSearchView = null;
    }
  }
}
