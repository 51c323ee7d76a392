/*
 * Extends the base carousel binding with the onboarding overlay and its button. The base bind
 * fills the pager fields first, and then the two extra views are looked up. The unbinder it
 * creates clears the base fields first and then these two.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel.broadcast;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment$$ViewBinder;

public class BroadcastMessagesCarouselFragment$$ViewBinder<T extends BroadcastMessagesCarouselFragment> extends AbstractMessagesCarouselFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below, so super.bind returns this
    // subclass's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.onboarding, "field 'mOnBoarding'");
    // The overlay field is a plain View, so no castView step is needed.
    target.mOnBoarding = view;
    view = finder.findRequiredView(source, R.id.onboarding_button, "field 'mOnBoardingButton'");
    target.mOnBoardingButton = finder.castView(view, R.id.onboarding_button, "field 'mOnBoardingButton'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BroadcastMessagesCarouselFragment> extends AbstractMessagesCarouselFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearViews(T target) {
      // The base fields are cleared first, then the onboarding views.
      super.clearViews(target);
      target.mOnBoarding = null;
      target.mOnBoardingButton = null;
    }
  }
}
