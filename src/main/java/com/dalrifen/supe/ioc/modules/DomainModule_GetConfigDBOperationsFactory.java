/*
 * Supplies ConfigDBOperations through DomainModule.getConfigDBOperations, using no dependency
 * besides the module held from construction.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.ConfigDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_GetConfigDBOperationsFactory implements Factory<ConfigDBOperations> {
  private final DomainModule module;

  public DomainModule_GetConfigDBOperationsFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfigDBOperations get() {
    // The module decides whether repeated calls share an object; this class only forwards the call
    // and throws NullPointerException on a null result.
    return Preconditions.checkNotNull(
        module.getConfigDBOperations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigDBOperations> create(DomainModule module) {
    return new DomainModule_GetConfigDBOperationsFactory(module);
  }
}
