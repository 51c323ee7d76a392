/*
 * Wires the settings screen's views to a SettingsFragment. bind looks up each required view in the
 * source, assigns the two switch fields and the input field, and sets a click listener on each
 * clickable view that forwards to the matching fragment method. Every view that got a listener is
 * recorded in the returned InnerUnbinder, whose unbind removes those listeners and nulls the
 * fields. bind has to run before the fields are used, and unbind may run only once after it.
 */
package com.dalrifen.supe.ui.settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded in it as binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the source, and the description string names the
    // field and method in that error; here one view serves as both the field and the click source.
    view = (View) finder.findRequiredView(source, R.id.push_notifications_switch, "field 'mPushSwitch' and method 'onPushClicked'");
    // castView checks the found view against SwitchCompat and reports the field name if the view
    // has another type.
    target.mPushSwitch = (SwitchCompat) finder.castView(view, R.id.push_notifications_switch, "field 'mPushSwitch'");
    unbinder.pushView = view;
    // The debouncing listener drops further clicks until the main thread runs its re-enable post,
    // so a quick double tap calls onPushClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPushClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.private_profile_switch, "field 'mPrivateSwitch' and method 'onPrivateClicked'");
    target.mPrivateSwitch = (SwitchCompat) finder.castView(view, R.id.private_profile_switch, "field 'mPrivateSwitch'");
    unbinder.privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrivateClicked();
      }
    });
    // The reply cost input is only a field with no listener, so the unbinder keeps no entry for
    // it.
    view = (View) finder.findRequiredView(source, R.id.reply_cost_input, "field 'mReplyCostInput'");
    target.mReplyCostInput = (EditText) finder.castView(view, R.id.reply_cost_input, "field 'mReplyCostInput'");
    // This button and the ones after it are bound only for their click handlers, so no fragment
    // field is set; the view is kept only so its listener can be detached later.
    view = (View) finder.findRequiredView(source, R.id.save_reply_cost_button, "method 'onSaveReplyCostClicked'");
    unbinder.saveReplyCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveReplyCostClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.transaction_history_button, "method 'onTransactionHistoryClicked'");
    unbinder.transactionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTransactionHistoryClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_button, "method 'onAboutClicked'");
    unbinder.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAboutClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.logout_button, "method 'onLogoutClicked'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogoutClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.delete_account_button, "method 'onDeleteAccountClicked'");
    unbinder.deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteAccountClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.show_config_button, "method 'onShowConfigClicked'");
    unbinder.showConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowConfigClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.clear_data_button, "method 'onClearDataClicked'");
    unbinder.clearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearDataClicked();
      }
    });
    return unbinder;
  }

  /**
   * Being protected lets a binder for a subclass of SettingsFragment return an InnerUnbinder
   * subclass that clears more.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingsFragment> implements Unbinder {
    private T target;

    /**
     * Views whose click listeners unbind must detach; they are package-visible so bind can fill
     * them.
     */
    View pushView;
    View privateView;
    View saveReplyCostView;
    View transactionHistoryView;
    View aboutView;
    View logoutView;
    View deleteAccountView;
    View showConfigView;
    View clearDataView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed as well as fields nulled, so the views no longer hold a path back to
      // the fragment.
      pushView.setOnClickListener(null);
      target.mPushSwitch = null;
      privateView.setOnClickListener(null);
      target.mPrivateSwitch = null;
      target.mReplyCostInput = null;
      saveReplyCostView.setOnClickListener(null);
      transactionHistoryView.setOnClickListener(null);
      aboutView.setOnClickListener(null);
      logoutView.setOnClickListener(null);
      deleteAccountView.setOnClickListener(null);
      showConfigView.setOnClickListener(null);
      clearDataView.setOnClickListener(null);
    }
  }
}
