/*
 * Supplies ProductDBOperations via DomainModule.getProductDBOperations, needing only the module.
 * The domain-storage factory in this package takes a provider of this type.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.ProductDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_GetProductDBOperationsFactory implements Factory<ProductDBOperations> {
  private final DomainModule module;

  public DomainModule_GetProductDBOperationsFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProductDBOperations get() {
    // Each call delegates again and throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.getProductDBOperations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDBOperations> create(DomainModule module) {
    return new DomainModule_GetProductDBOperationsFactory(module);
  }
}
