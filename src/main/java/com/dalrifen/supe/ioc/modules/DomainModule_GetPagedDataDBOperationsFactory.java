/*
 * Provides PagedDataDBOperations from DomainModule.getPagedDataDBOperations, with no inputs
 * besides the module. The message, transaction, user and relationship factories in this package
 * each take a provider of this type.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.PagedDataDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_GetPagedDataDBOperationsFactory implements Factory<PagedDataDBOperations> {
  private final DomainModule module;

  public DomainModule_GetPagedDataDBOperationsFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PagedDataDBOperations get() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getPagedDataDBOperations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PagedDataDBOperations> create(DomainModule module) {
    return new DomainModule_GetPagedDataDBOperationsFactory(module);
  }
}
