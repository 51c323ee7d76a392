/*
 * Fills a FollowingAdapter.ViewHolder's username, description and image fields with views found by
 * id in the row, and returns an unbinder that nulls them again. No listeners are attached here,
 * because the holder registers its own row click.
 */
package com.dalrifen.supe.ui.accountprofile.following;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;

public class FollowingAdapter$ViewHolder$$ViewBinder<T extends FollowingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names the field when the row layout lacks the id,
    // so every one of the three views must exist.
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.userImageView, "field 'userImageView'");
    target.userImageView = finder.castView(view, R.id.userImageView, "field 'userImageView'");
    return unbinder;
  }

  /** Creates an unbinder which can be used to unbind the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FollowingAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once only; the nulled target makes a repeat call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    /** Unbinds views that are bound to the target. */
    protected void unbindFields(T target) {
      target.username = null;
      target.description = null;
      target.userImageView = null;
    }
  }
}
