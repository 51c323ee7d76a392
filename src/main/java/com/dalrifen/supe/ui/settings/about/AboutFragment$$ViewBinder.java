/*
 * Binds AboutFragment's version and client-id text views and the logo's long-click handler from a
 * layout source, and returns an unbinder that undoes this. bind must run before unbind. unbind
 * clears the two fields and removes the long-click listener, and a second unbind throws
 * IllegalStateException because the stored target is nulled after the first call.
 */
package com.dalrifen.supe.ui.settings.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.id_client, "field 'idClient'");
    target.idClient = finder.castView(view, R.id.id_client, "field 'idClient'");
    view = finder.findRequiredView(source, R.id.settings_logo, "method 'logoLongClicked'");
    // The logo view is kept in the unbinder so clearFields can detach its listener later.
    unbinder.view = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The fragment's return value is passed through, so the long click counts as consumed when
        // logoLongClicked returns true.
        return target.logoLongClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AboutFragment> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.version = null;
      target.idClient = null;

      view.setOnLongClickListener(null);
    }
  }
}
