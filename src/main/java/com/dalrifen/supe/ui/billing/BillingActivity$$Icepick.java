/*
 * Saves and restores BillingActivity's three @State fields in a Bundle, keyed by field name under
 * a class-specific prefix held by HELPER.
 */
package com.dalrifen.supe.ui.billing;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BillingActivity$$Icepick<T extends BillingActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper HELPER = new Injector.Helper("com.dalrifen.supe.ui.billing.BillingActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so the fields keep their current values.
    if (state == null) return;
    target.mMembershipSKU = HELPER.getString(state, "mMembershipSKU");
    target.mCanGoBack = HELPER.getBoolean(state, "mCanGoBack");
    target.mWantsASubscription = HELPER.getBoolean(state, "mWantsASubscription");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Superclass state is written first here but read last in restore; the keys must match those
    // used in restore.
    super.save(target, state);
    HELPER.putString(state, "mMembershipSKU", target.mMembershipSKU);
    HELPER.putBoolean(state, "mCanGoBack", target.mCanGoBack);
    HELPER.putBoolean(state, "mWantsASubscription", target.mWantsASubscription);
  }
}
