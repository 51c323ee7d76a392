/*
 * Binds R.id.unlocked_video_view into mUnlockedVideoView after the base binder's views, and nulls
 * it again on unbind.
 */
package com.dalrifen.supe.ui.inbox.message.video;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.inbox.message.AbstractViewMessageFragment$$ViewBinder;

public class ViewVideoMessageFragment$$ViewBinder<T extends ViewVideoMessageFragment> extends AbstractViewMessageFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the base bind returning the instance made by the createUnbinder override
    // below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Binding fails with the quoted description if the inflated layout lacks this view.
    view = finder.findRequiredView(source, R.id.unlocked_video_view, "field 'mUnlockedVideoView'");
    target.mUnlockedVideoView = finder.castView(view, R.id.unlocked_video_view, "field 'mUnlockedVideoView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ViewVideoMessageFragment> extends AbstractViewMessageFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void clearFields(T target) {
      // Base fields clear first. Afterwards the null check in startUnlockedPlayback makes any late
      // decryption skip playback.
      super.clearFields(target);
      target.mUnlockedVideoView = null;
    }
  }
}
