/*
 * Supplies TimeToRefresh through Dagger's Factory interface. Each get first pulls a TimeProvider
 * from the injected provider, then hands it to UIModule.provideTimeToRefresh, so every call builds
 * a new TimeToRefresh over whatever TimeProvider that provider returns.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.util.TimeProvider;
import com.dalrifen.supe.util.TimeToRefresh;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideTimeToRefreshFactory implements Factory<TimeToRefresh> {
  private final UIModule module;
  private final Provider<TimeProvider> timeProviderProvider;

  public UIModule_ProvideTimeToRefreshFactory(
      UIModule module, Provider<TimeProvider> timeProviderProvider) {
    assert module != null;
    this.module = module;
    assert timeProviderProvider != null;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public TimeToRefresh get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideTimeToRefresh(timeProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeToRefresh> create(
      UIModule module, Provider<TimeProvider> timeProviderProvider) {
    return new UIModule_ProvideTimeToRefreshFactory(module, timeProviderProvider);
  }
}
