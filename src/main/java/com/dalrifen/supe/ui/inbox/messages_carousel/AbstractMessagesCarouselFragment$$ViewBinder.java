/*
 * Finds the pager and its underline indicator in the root view and stores them in the fragment's
 * fields. It returns an unbinder that sets those fields back to null. createUnbinder and
 * clearViews can be overridden, so a subclass binder can bind and clear extra views on top of
 * these two.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.viewpagerindicator.UnderlinePageIndicator;
import com.dalrifen.supe.R;

public class AbstractMessagesCarouselFragment$$ViewBinder<T extends AbstractMessagesCarouselFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView looks the view up by id, and castView converts it to the field's type; the
    // quoted string names the field in the error if either step fails.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mUnderlinePageIndicator'");
    target.mUnderlinePageIndicator = finder.castView(view, R.id.indicator, "field 'mUnderlinePageIndicator'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  public static class InnerUnbinder<T extends AbstractMessagesCarouselFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so any second call throws instead of
      // clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mViewPager = null;
      target.mUnderlinePageIndicator = null;
    }
  }
}
