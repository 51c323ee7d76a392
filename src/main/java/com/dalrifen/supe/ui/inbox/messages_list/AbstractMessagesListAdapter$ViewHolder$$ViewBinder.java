/*
 * Binds the thumbnail and time views of a message row by their ids and clears them again on
 * unbind. bind fails through the finder when a required view is missing, and returns an unbinder
 * that holds the row.
 */
package com.dalrifen.supe.ui.inbox.messages_list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class AbstractMessagesListAdapter$ViewHolder$$ViewBinder<T extends AbstractMessagesListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.message_thumbnail, "field 'mThumbnailView'");
    target.mThumbnailView = finder.castView(view, R.id.message_thumbnail, "field 'mThumbnailView'");
    view = finder.findRequiredView(source, R.id.message_time, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.message_time, "field 'mTimeTextView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AbstractMessagesListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder works only once: it drops its target after clearing the views, so a second
      // unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mThumbnailView = null;
      target.mTimeTextView = null;
    }
  }
}
