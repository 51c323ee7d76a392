/*
 * Produces AssetViewDBOperations by delegating to DomainModule.getAssetViewDBOperations, with the
 * module as its only input.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.AssetViewDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_GetAssetViewDBOperationsFactory implements Factory<AssetViewDBOperations> {
  private final DomainModule module;

  /**
   * The assert checks the module only when assertions are enabled.
   */
  public DomainModule_GetAssetViewDBOperationsFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetViewDBOperations get() {
    // No instance is kept here: each call re-enters the module, and a null return is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.getAssetViewDBOperations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetViewDBOperations> create(DomainModule module) {
    return new DomainModule_GetAssetViewDBOperationsFactory(module);
  }
}
