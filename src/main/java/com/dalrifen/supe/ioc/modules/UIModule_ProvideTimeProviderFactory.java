/*
 * Adapts UIModule.provideTimeProvider to Dagger's Factory interface: get asks the module for a
 * TimeProvider on every call and throws NullPointerException if the module returns null.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.util.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final UIModule module;

  public UIModule_ProvideTimeProviderFactory(UIModule module) {
    // Checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    return Preconditions.checkNotNull(
        module.provideTimeProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeProvider> create(UIModule module) {
    return new UIModule_ProvideTimeProviderFactory(module);
  }
}
