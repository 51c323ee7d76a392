/*
 * Connects RegisterUsernameAndGenderFragment to its layout. bind finds each required view by id,
 * casts it into the fragment's field, and wires the username focus listener and the register click
 * to the fragment's methods. The returned InnerUnbinder remembers the two views that carry
 * listeners, so unbind can detach them after the fields are gone. It then nulls the fields and can
 * be used only once.
 */
package com.dalrifen.supe.ui.auth.registration;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class RegisterUsernameAndGenderFragment$$ViewBinder<T extends RegisterUsernameAndGenderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description names the
    // field and method for that message.
    view = (View) finder.findRequiredView(source, R.id.username, "field 'mUsernameEditText' and method 'onFocusChanged'");
    target.mUsernameEditText = (TextInputEditText) finder.castView(view, R.id.username, "field 'mUsernameEditText'");
    // Kept by the unbinder so the focus listener can be removed even after the fragment's field
    // has been nulled.
    unbinder.usernameFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p1);
      }
    });
    // Spinner and radio group get no listeners, so the unbinder only needs to null their fields.
    view = (View) finder.findRequiredView(source, R.id.country_spinner, "field 'mCountrySpinner'");
    target.mCountrySpinner = (Spinner) finder.castView(view, R.id.country_spinner, "field 'mCountrySpinner'");
    view = (View) finder.findRequiredView(source, R.id.gender_group, "field 'mGenderGroup'");
    target.mGenderGroup = (RadioGroup) finder.castView(view, R.id.gender_group, "field 'mGenderGroup'");
    view = (View) finder.findRequiredView(source, R.id.register_button, "method 'onRegisterClicked'");
    unbinder.registerButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not start
    // two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Protected so a subclass binder can supply its own unbinder with extra bindings to clear.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterUsernameAndGenderFragment> implements Unbinder {
    private T target;

    View usernameFocusView;
    View registerButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Listeners are removed through the stored views, which still exist after the fragment's
      // fields are cleared.
      usernameFocusView.setOnFocusChangeListener(null);
      target.mUsernameEditText = null;
      target.mCountrySpinner = null;
      target.mGenderGroup = null;
      registerButtonView.setOnClickListener(null);
    }
  }
}
