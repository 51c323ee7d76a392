package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseRecipientsAdapter$ViewHolder$$ViewBinder<T extends ChooseRecipientsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624123, "field 'username'");
    target.username = finder.castView(view, 2131624123, "field 'username'");
    view = finder.findRequiredView(source, 2131624124, "field 'description'");
    target.description = finder.castView(view, 2131624124, "field 'description'");
    view = finder.findRequiredView(source, 2131624280, "field 'diamondsEarnings'");
    target.diamondsEarnings = finder.castView(view, 2131624280, "field 'diamondsEarnings'");
    view = finder.findRequiredView(source, 2131624122, "field 'userImageView'");
    target.userImageView = finder.castView(view, 2131624122, "field 'userImageView'");
    view = finder.findRequiredView(source, 2131624279, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, 2131624279, "field 'mCheckBox'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseRecipientsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.username = null;
      target.description = null;
      target.diamondsEarnings = null;
      target.userImageView = null;
      target.mCheckBox = null;
    }
  }
}
