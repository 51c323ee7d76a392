/*
 * Supplies AssetDBOperations straight from DomainModule.getAssetDBOperations. It needs no provider
 * of its own, only the module given at construction.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.AssetDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_GetAssetDBOperationsFactory implements Factory<AssetDBOperations> {
  private final DomainModule module;

  public DomainModule_GetAssetDBOperationsFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetDBOperations get() {
    // Every get() calls the module again because nothing is cached here, and a null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.getAssetDBOperations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetDBOperations> create(DomainModule module) {
    return new DomainModule_GetAssetDBOperationsFactory(module);
  }
}
