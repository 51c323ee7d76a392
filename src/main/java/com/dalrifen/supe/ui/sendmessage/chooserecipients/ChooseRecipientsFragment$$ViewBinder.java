package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseRecipientsFragment$$ViewBinder<T extends ChooseRecipientsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624133, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131624133, "field 'progressBar'");
    view = finder.findRequiredView(source, 2131624180, "field 'inboxRecyclerView'");
    target.inboxRecyclerView = finder.castView(view, 2131624180, "field 'inboxRecyclerView'");
    view = finder.findRequiredView(source, 2131624181, "field 'nextButton' and method 'onSendClicked'");
    target.nextButton = finder.castView(view, 2131624181, "field 'nextButton'");
    unbinder.sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSendClicked();
      }
    });
    view = finder.findRequiredView(source, 2131624179, "field 'searchView'");
    target.searchView = finder.castView(view, 2131624179, "field 'searchView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseRecipientsFragment> implements Unbinder {
    View sendButtonView;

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
      target.progressBar = null;
      target.inboxRecyclerView = null;
      sendButtonView.setOnClickListener(null);
      target.nextButton = null;
      target.searchView = null;
    }
  }
}
