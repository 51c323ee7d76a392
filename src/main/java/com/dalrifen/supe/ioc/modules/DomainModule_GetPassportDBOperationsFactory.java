/*
 * Provides PassportDBOperations by forwarding to DomainModule.getPassportDBOperations. The
 * transaction and user factories in this package take a provider of this type.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.PassportDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_GetPassportDBOperationsFactory implements Factory<PassportDBOperations> {
  private final DomainModule module;

  public DomainModule_GetPassportDBOperationsFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PassportDBOperations get() {
    // Nothing is cached, so each call re-runs the module method; null is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.getPassportDBOperations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassportDBOperations> create(DomainModule module) {
    return new DomainModule_GetPassportDBOperationsFactory(module);
  }
}
