/*
 * Looks up each view the dialog fragment needs by resource id, casts it to the field's type and
 * assigns it into the fragment, then wires the close button so a click calls the fragment's
 * onClose. bind returns an InnerUnbinder that holds the fragment and the close view. Calling its
 * unbind nulls the bound view fields and detaches the close listener, and calling it a second time
 * throws. createInnerUnbinder is the hook a subclass can override to supply its own unbinder.
 */
package com.dalrifen.supe.ui.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.widget.maxwidth.MaxWidthButton;

public class UserDeepLinkingDialogFragment$$ViewBinder<T extends UserDeepLinkingDialogFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the close view can be stored in it as soon as it is found,
    // ready for releaseFields to clear its listener later.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    // findRequiredView fails with a message naming the field when the id is absent from the
    // inflated layout, so a layout missing one of these views breaks binding at once instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.userImageIV, "field 'userImageIV'");
    target.userImageIV = (SimpleDraweeView) finder.castView(view, R.id.userImageIV, "field 'userImageIV'");
    view = finder.findRequiredView(source, R.id.userNameTV, "field 'userNameTV'");
    target.userNameTV = (TextView) finder.castView(view, R.id.userNameTV, "field 'userNameTV'");
    view = finder.findRequiredView(source, R.id.descriptionTV, "field 'descriptionTV'");
    target.descriptionTV = (TextView) finder.castView(view, R.id.descriptionTV, "field 'descriptionTV'");
    view = finder.findRequiredView(source, R.id.followingCountTV, "field 'followingCountTV'");
    target.followingCountTV = (TextView) finder.castView(view, R.id.followingCountTV, "field 'followingCountTV'");
    view = finder.findRequiredView(source, R.id.followersCountTV, "field 'followersCountTV'");
    target.followersCountTV = (TextView) finder.castView(view, R.id.followersCountTV, "field 'followersCountTV'");
    view = finder.findRequiredView(source, R.id.actionButtonTV, "field 'actionButtonTV'");
    target.actionButtonTV = (MaxWidthButton) finder.castView(view, R.id.actionButtonTV, "field 'actionButtonTV'");
    view = finder.findRequiredView(source, R.id.deeplink_progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.deeplink_progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.close_btn, "method 'onClose'");
    unbinder.onCloseView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a rapid double tap calls onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserDeepLinkingDialogFragment> implements Unbinder {
    private T target;

    /**
     * Kept so releaseFields can remove the close button's listener, which otherwise holds a
     * reference to the fragment.
     */
    View onCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it becomes null after release, so a second unbind is
      // rejected here instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.userImageIV = null;
      target.userNameTV = null;
      target.descriptionTV = null;
      target.followingCountTV = null;
      target.followersCountTV = null;
      target.actionButtonTV = null;
      target.progressBar = null;

      onCloseView.setOnClickListener(null);
    }
  }
}
