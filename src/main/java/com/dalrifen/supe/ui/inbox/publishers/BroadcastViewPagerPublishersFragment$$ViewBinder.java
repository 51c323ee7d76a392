/*
 * Binds the three views that BroadcastViewPagerPublishersFragment needs from a source view tree
 * and returns an unbinder that later sets them back to null. bind looks up each id with
 * findRequiredView, casts the result and stores it in the target's field. It then returns the
 * InnerUnbinder made by createUnbinder, whose unbind clears those same fields once.
 */
package com.dalrifen.supe.ui.inbox.publishers;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.dalrifen.supe.R;

public class BroadcastViewPagerPublishersFragment$$ViewBinder<T extends com.dalrifen.supe.ui.inbox.publishers.BroadcastViewPagerPublishersFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'floatingSearchView'");
    target.floatingSearchView = finder.castView(view, R.id.searchView, "field 'floatingSearchView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder whose clearFields also clears fields that
   * bind does not set here.
   */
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
      // target is set to null after the first call, so a second unbind throws here instead of
      // clearing fields on an object that may already be gone.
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
