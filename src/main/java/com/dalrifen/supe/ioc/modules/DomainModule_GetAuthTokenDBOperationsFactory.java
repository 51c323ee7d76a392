/*
 * Hands out AuthTokenDBOperations by calling DomainModule.getAuthTokenDBOperations, with the
 * module as the sole dependency.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.AuthTokenDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_GetAuthTokenDBOperationsFactory implements Factory<AuthTokenDBOperations> {
  private final DomainModule module;

  public DomainModule_GetAuthTokenDBOperationsFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthTokenDBOperations get() {
    // Each get() delegates afresh and turns a null result into a NullPointerException carrying
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(
        module.getAuthTokenDBOperations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthTokenDBOperations> create(DomainModule module) {
    return new DomainModule_GetAuthTokenDBOperationsFactory(module);
  }
}
