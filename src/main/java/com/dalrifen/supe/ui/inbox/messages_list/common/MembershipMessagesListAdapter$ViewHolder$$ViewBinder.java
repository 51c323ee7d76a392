/*
 * Attaches the single extra background view of MembershipMessagesListAdapter.ViewHolder after the
 * base binder has attached the inherited views. The paired unbinder clears the base fields and
 * then this one. createUnbinder is overridden so the unbinder produced by the base bind has this
 * subtype.
 */
package com.dalrifen.supe.ui.inbox.messages_list.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListAdapter$ViewHolder$$ViewBinder;

public class MembershipMessagesListAdapter$ViewHolder$$ViewBinder<T extends MembershipMessagesListAdapter.ViewHolder> extends AbstractMessagesListAdapter$ViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because the base bind builds its unbinder through the createUnbinder override
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Fails if the layout has no background ID. The result is stored as a plain View, so no cast
    // is needed.
    view = finder.findRequiredView(source, R.id.background, "field 'mBackgroundView'");
    target.mBackgroundView = view;
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MembershipMessagesListAdapter.ViewHolder> extends AbstractMessagesListAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Runs after the base unbind, so all inherited and local references are released.
      target.mBackgroundView = null;
    }
  }
}
