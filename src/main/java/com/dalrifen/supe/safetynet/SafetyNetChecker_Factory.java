/*
 * Dagger factory that hands out SafetyNetChecker instances. It is a single-value enum, so the
 * factory itself is shared.
 */
package com.dalrifen.supe.safetynet;

import dagger.internal.Factory;

public enum SafetyNetChecker_Factory implements Factory<SafetyNetChecker> {
  INSTANCE;

  @Override
  public SafetyNetChecker get() {
    // Each call builds a new checker, so every injection starts with its retry counters at zero.
    return new SafetyNetChecker();
  }

  public static Factory<SafetyNetChecker> factoryInstance() {
    return INSTANCE;
  }
}
