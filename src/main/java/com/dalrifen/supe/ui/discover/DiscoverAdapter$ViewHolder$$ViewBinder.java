/*
 * Binds the six views of a discover list row onto its ViewHolder fields and wires the follow
 * button to onFollowClick through a debouncing click listener. The returned unbinder keeps its own
 * reference to the button view so it can remove that listener, then sets each bound field to null.
 * Every lookup is required, so a row layout missing any of these ids fails at bind time.
 */
package com.dalrifen.supe.ui.discover;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;

public class DiscoverAdapter$ViewHolder$$ViewBinder<T extends DiscoverAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.userImageView, "field 'userImageView'");
    target.userImageView = finder.castView(view, R.id.userImageView, "field 'userImageView'");
    // The description names both the field and the click method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.following_button, "field 'followingButton' and method 'onFollowClick'");
    target.followingButton = finder.castView(view, R.id.following_button, "field 'followingButton'");
    // Kept on the unbinder because clearFields sets target.followingButton to null and still needs
    // the view to detach its listener.
    unbinder.followingButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one is cleared,
    // so a quick double tap reaches onFollowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.following_progress, "field 'followingProgress'");
    target.followingProgress = finder.castView(view, R.id.following_progress, "field 'followingProgress'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DiscoverAdapter.ViewHolder> implements Unbinder {
    private T target;

    View followingButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is set to null after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.username = null;
      target.description = null;
      target.userImageView = null;
      // The listener is removed before the fields are nulled, so the button no longer calls into a
      // holder whose views are gone.
      followingButtonView.setOnClickListener(null);
      target.followingButton = null;
      target.followingProgress = null;
      target.distance = null;
    }
  }
}
