/*
 * Saves and restores the fragment's mUsername field in a Bundle for Icepick, through HELPER, which
 * is built with this class's name as a key prefix.
 */
package com.dalrifen.supe.ui.accountprofile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AccountProfileFragment$$Icepick<T extends AccountProfileFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.dalrifen.supe.ui.accountprofile.AccountProfileFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves the field unchanged and skips the parent restore.
    if (state == null) return;
    target.mUsername = HELPER.getString(state, "mUsername");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putString(state, "mUsername", target.mUsername);
  }
}
