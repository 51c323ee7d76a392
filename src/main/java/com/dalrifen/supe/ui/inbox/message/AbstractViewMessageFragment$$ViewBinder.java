package com.dalrifen.supe.ui.inbox.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

/**
 * Binds the fragment's views by id and wires the click handlers. Every lookup is required, so a
 * layout missing any of these ids fails here.
 */
public class AbstractViewMessageFragment$$ViewBinder<T extends AbstractViewMessageFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mCaptionTextView = finder.castView(view = finder.findRequiredView(source, R.id.caption, "field 'mCaptionTextView'"), R.id.caption, "field 'mCaptionTextView'");
    target.mCaptionView = finder.findRequiredView(source, R.id.caption_view, "field 'mCaptionView'");
    // Reply and free reply both call onReply. Each clickable view is kept on the unbinder so its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.reply_button, "field 'mReplyButton' and method 'onReply'");
    target.mReplyButton = finder.castView(view, R.id.reply_button, "field 'mReplyButton'");
    unbinder.replyView = view;
    // Debounced listeners drop rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReply();
      }
    });
    view = finder.findRequiredView(source, R.id.reply_free_button, "field 'mReplyFreeButton' and method 'onReply'");
    target.mReplyFreeButton = finder.castView(view, R.id.reply_free_button, "field 'mReplyFreeButton'");
    unbinder.replyFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReply();
      }
    });
    target.mImageViewUserAvatar = finder.castView(view = finder.findRequiredView(source, R.id.imageview_user_avatar, "field 'mImageViewUserAvatar'"), R.id.imageview_user_avatar, "field 'mImageViewUserAvatar'");
    target.mUserView = finder.findRequiredView(source, R.id.userview, "field 'mUserView'");
    target.mTimeRemainingTextView = finder.castView(view = finder.findRequiredView(source, R.id.textview_time_remaining, "field 'mTimeRemainingTextView'"), R.id.textview_time_remaining, "field 'mTimeRemainingTextView'");
    target.mUserNameTextView = finder.castView(view = finder.findRequiredView(source, R.id.textview_user_name, "field 'mUserNameTextView'"), R.id.textview_user_name, "field 'mUserNameTextView'");
    target.mUnlockedView = finder.castView(view = finder.findRequiredView(source, R.id.unlocked_view, "field 'mUnlockedView'"), R.id.unlocked_view, "field 'mUnlockedView'");
    target.mProgressBar = finder.castView(view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'");
    target.mLockedView = finder.castView(view = finder.findRequiredView(source, R.id.locked_view, "field 'mLockedView'"), R.id.locked_view, "field 'mLockedView'");
    view = finder.findRequiredView(source, R.id.unlock_button, "field 'mUnlockButton' and method 'unlockMessage'");
    target.mUnlockButton = finder.castView(view, R.id.unlock_button, "field 'mUnlockButton'");
    unbinder.unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unlockMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.follow_button, "field 'mFollowButton' and method 'onFollowClick'");
    target.mFollowButton = finder.castView(view, R.id.follow_button, "field 'mFollowButton'");
    unbinder.followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowClick();
      }
    });
    target.mProgressBarFollowing = finder.castView(view = finder.findRequiredView(source, R.id.progress_bar_following, "field 'mProgressBarFollowing'"), R.id.progress_bar_following, "field 'mProgressBarFollowing'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(final T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the views that carry click listeners so unbind can detach them. The target is nulled
   * once it has been unbound.
   */
  public static class InnerUnbinder<T extends AbstractViewMessageFragment> implements Unbinder {
    private T target;
    View replyView;
    View replyFreeView;
    View unlockView;
    View followView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes the listeners, so the fragment no longer references the
     * destroyed view hierarchy.
     */
    protected void clearFields(T target) {
      target.mCaptionTextView = null;
      target.mCaptionView = null;
      replyView.setOnClickListener(null);
      target.mReplyButton = null;
      replyFreeView.setOnClickListener(null);
      target.mReplyFreeButton = null;
      target.mImageViewUserAvatar = null;
      target.mUserView = null;
      target.mTimeRemainingTextView = null;
      target.mUserNameTextView = null;
      target.mUnlockedView = null;
      target.mProgressBar = null;
      target.mLockedView = null;
      unlockView.setOnClickListener(null);
      target.mUnlockButton = null;
      followView.setOnClickListener(null);
      target.mFollowButton = null;
      target.mProgressBarFollowing = null;
    }
  }
}
