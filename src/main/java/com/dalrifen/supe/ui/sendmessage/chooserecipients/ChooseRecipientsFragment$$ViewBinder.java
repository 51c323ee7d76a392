/*
 * Binds the fragment's progress bar, recipient list, next button and search view through
 * ButterKnife, and wires the next button to onSendClicked. The click goes through a
 * DebouncingOnClickListener. The button view is kept in the unbinder so that unbinding can remove
 * the listener as well as null the fields.
 */
package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class ChooseRecipientsFragment$$ViewBinder<T extends ChooseRecipientsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.inboxRecyclerView, "field 'inboxRecyclerView'");
    target.inboxRecyclerView = finder.castView(view, R.id.inboxRecyclerView, "field 'inboxRecyclerView'");
    view = finder.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onSendClicked'");
    target.nextButton = finder.castView(view, R.id.nextButton, "field 'nextButton'");
    // Kept so unbindFields can detach the click listener from the same view after nextButton is
    // cleared.
    unbinder.sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSendClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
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
      // The first call sets target to null, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.progressBar = null;
      target.inboxRecyclerView = null;
      // Removes the debounced click listener so the button stops calling onSendClicked on the
      // fragment after unbinding.
      sendButtonView.setOnClickListener(null);
      target.nextButton = null;
      target.searchView = null;
    }
  }
}
