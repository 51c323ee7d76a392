/*
 * Binds UserFragment's views and click handlers from a layout and undoes that later. bind looks up
 * each required view by id and casts it into the matching fragment field. It also wires debounced
 * click listeners on the follow and send-message buttons to onFollowUserClick and
 * openCameraActivity. It returns an InnerUnbinder that keeps those two button views, so their
 * listeners can still be removed after the fragment fields are nulled; unbind may run only once.
 */
package com.dalrifen.supe.ui.userprofile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing, so a layout
    // lacking any of these views cannot be bound.
    view = (View) finder.findRequiredView(source, R.id.background_image, "field 'mBackgroundImage'");
    target.mBackgroundImage = (SimpleDraweeView) finder.castView(view, R.id.background_image, "field 'mBackgroundImage'");
    view = (View) finder.findRequiredView(source, R.id.user_image, "field 'mUserImage'");
    target.mUserImage = (SimpleDraweeView) finder.castView(view, R.id.user_image, "field 'mUserImage'");
    view = (View) finder.findRequiredView(source, R.id.username_text, "field 'mUsernameText'");
    target.mUsernameText = (TextView) finder.castView(view, R.id.username_text, "field 'mUsernameText'");
    view = (View) finder.findRequiredView(source, R.id.username_id_text, "field 'mUsernameIdText'");
    target.mUsernameIdText = (TextView) finder.castView(view, R.id.username_id_text, "field 'mUsernameIdText'");
    view = (View) finder.findRequiredView(source, R.id.bio_text, "field 'mBioText'");
    target.mBioText = (TextView) finder.castView(view, R.id.bio_text, "field 'mBioText'");
    // The same view is both the field and the click target, so it is saved in the unbinder before
    // its listener is set.
    view = (View) finder.findRequiredView(source, R.id.follow_button, "field 'mFollowButton' and method 'onFollowUserClick'");
    target.mFollowButton = (ToggleButton) finder.castView(view, R.id.follow_button, "field 'mFollowButton'");
    unbinder.followButtonView = view;
    // Debounced so a rapid second tap does not reach onFollowUserClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFollowUserClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.send_message_button, "field 'mSendMessageButton' and method 'openCameraActivity'");
    target.mSendMessageButton = (Button) finder.castView(view, R.id.send_message_button, "field 'mSendMessageButton'");
    unbinder.sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openCameraActivity();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** Unbinder that clears the bound views and click listeners of the {@code target} on {@link #unbind()}. */
  protected static class InnerUnbinder<T extends UserFragment> implements Unbinder {
    private T target;

    View followButtonView;
    View sendMessageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: after the first unbind it is null, so a second call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mBackgroundImage = null;
      target.mUserImage = null;
      target.mUsernameText = null;
      target.mUsernameIdText = null;
      target.mBioText = null;
      // Listeners are removed through the saved views rather than the fragment fields, since those
      // fields are nulled right after.
      followButtonView.setOnClickListener(null);
      target.mFollowButton = null;
      sendMessageView.setOnClickListener(null);
      target.mSendMessageButton = null;
    }
  }
}
