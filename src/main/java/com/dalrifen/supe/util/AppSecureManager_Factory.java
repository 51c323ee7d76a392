/*
 * Dagger factory that builds an AppSecureManager from a context provider and a receiver provider.
 * Each get() asks both providers again and returns a new manager, so whether the context or
 * receiver is shared is decided by the providers, not here.
 */
package com.dalrifen.supe.util;

import android.content.Context;

import com.dalrifen.supe.receivers.RootDetectorReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSecureManager_Factory implements Factory<AppSecureManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RootDetectorReceiver> rootReceiverProvider;

  public AppSecureManager_Factory(
      Provider<Context> contextProvider, Provider<RootDetectorReceiver> rootReceiverProvider) {
    // Asserts only run when assertions are enabled, so otherwise a null provider surfaces at the
    // first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rootReceiverProvider != null;
    this.rootReceiverProvider = rootReceiverProvider;
  }

  @Override
  public AppSecureManager get() {
    return new AppSecureManager(contextProvider.get(), rootReceiverProvider.get());
  }

  public static Factory<AppSecureManager> create(
      Provider<Context> contextProvider, Provider<RootDetectorReceiver> rootReceiverProvider) {
    return new AppSecureManager_Factory(contextProvider, rootReceiverProvider);
  }
}
