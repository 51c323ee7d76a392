/*
 * Keeps the typed activation code across fragment state loss. On save it writes mActivationCode
 * into the Bundle, under a key built from the prefix string in H plus the field name, and on
 * restore it reads that key back into the same field. A null state skips restoring entirely.
 */
package com.dalrifen.supe.ui.auth.registration;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ActivateAccountFragment$$Icepick<T extends ActivateAccountFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.dalrifen.supe.ui.auth.registration.ActivateAccountFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mActivationCode = H.getString(state, "mActivationCode");
    super.restore(target, state);  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mActivationCode", target.mActivationCode);  }
}
