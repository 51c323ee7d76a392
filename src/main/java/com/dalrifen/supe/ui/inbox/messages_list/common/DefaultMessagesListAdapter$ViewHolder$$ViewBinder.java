/*
 * Attaches the five extra views of DefaultMessagesListAdapter.ViewHolder by resource ID after the
 * base binder has attached the inherited ones. The paired unbinder clears the base fields first
 * and then these five, so a holder keeps no view references after unbinding. createUnbinder is
 * overridden so that the unbinder created inside the base bind is this subtype.
 */
package com.dalrifen.supe.ui.inbox.messages_list.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.inbox.messages_list.AbstractMessagesListAdapter$ViewHolder$$ViewBinder;

public class DefaultMessagesListAdapter$ViewHolder$$ViewBinder<T extends DefaultMessagesListAdapter.ViewHolder> extends AbstractMessagesListAdapter$ViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base fields must be bound first. The cast holds because the base bind uses createUnbinder,
    // which this class overrides below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each required lookup fails if the layout lacks the ID, and the quoted text names the field
    // in that error. A layout without any one of these five IDs cannot be bound.
    view = finder.findRequiredView(source, R.id.coins, "field 'coinsTextView'");
    // castView converts the found view to the field's declared type: TextView, ViewGroup or
    // ImageView.
    target.coinsTextView = finder.castView(view, R.id.coins, "field 'coinsTextView'");
    view = finder.findRequiredView(source, R.id.coins_container, "field 'coinsView'");
    target.coinsView = finder.castView(view, R.id.coins_container, "field 'coinsView'");
    view = finder.findRequiredView(source, R.id.icon_reply, "field 'mIconReply'");
    target.mIconReply = finder.castView(view, R.id.icon_reply, "field 'mIconReply'");
    view = finder.findRequiredView(source, R.id.icon_tip, "field 'mIconTip'");
    target.mIconTip = finder.castView(view, R.id.icon_tip, "field 'mIconTip'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'");
    target.mTextTip = finder.castView(view, R.id.text_tip, "field 'mTextTip'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DefaultMessagesListAdapter.ViewHolder> extends AbstractMessagesListAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Clears the inherited fields before nulling the five declared in
      // DefaultMessagesListAdapter.ViewHolder.
      super.unbind(target);
      target.coinsTextView = null;
      target.coinsView = null;
      target.mIconReply = null;
      target.mIconTip = null;
      target.mTextTip = null;
    }
  }
}
