/*
 * Binds AccountEditBioFragment's views. It finds the bio field and the save button in the inflated
 * layout, stores the field on the fragment, and sends debounced save clicks to onSaveClicked. The
 * returned unbinder undoes both steps, so the fragment holds no views once they are released.
 */
package com.dalrifen.supe.ui.accountprofile;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class AccountEditBioFragment$$ViewBinder<T extends AccountEditBioFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind with an exception naming the field if the id is not in the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.bio_edit_text, "field 'mBioEditText'");
    target.mBioEditText = (EditText) finder.castView(view, R.id.bio_edit_text, "field 'mBioEditText'");
    view = (View) finder.findRequiredView(source, R.id.save_bio_button, "method 'onSaveClicked'");
    // The button is kept on the unbinder, not on the fragment, because only its listener has to be
    // cleared later.
    unbinder.saveView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not send the save
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AccountEditBioFragment> implements Unbinder {
    private T target;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mBioEditText = null;
      // Removing the listener drops the anonymous class's reference to the fragment.
      saveView.setOnClickListener(null);
    }
  }
}
