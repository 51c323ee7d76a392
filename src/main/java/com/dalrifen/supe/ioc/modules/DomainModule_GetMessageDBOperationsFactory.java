/*
 * Builds MessageDBOperations from an AssetDBOperations and a PagedDataDBOperations, each pulled
 * from its provider at call time and passed to DomainModule.getMessageDBOperations. The factory
 * holds the module and the two providers and nothing else, so every get() repeats the whole
 * lookup.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.AssetDBOperations;
import com.dalrifen.supe.domain.impl.MessageDBOperations;
import com.dalrifen.supe.domain.impl.PagedDataDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_GetMessageDBOperationsFactory implements Factory<MessageDBOperations> {
  private final DomainModule module;
  /**
   * Queried once per get(). Whether successive calls see the same asset object depends on the
   * provider supplied here.
   */
  private final Provider<AssetDBOperations> assetDBOperationsProvider;
  private final Provider<PagedDataDBOperations> pagedDataDBOperationsProvider;

  public DomainModule_GetMessageDBOperationsFactory(
      DomainModule module,
      Provider<AssetDBOperations> assetDBOperationsProvider,
      Provider<PagedDataDBOperations> pagedDataDBOperationsProvider) {
    assert module != null;
    this.module = module;
    assert assetDBOperationsProvider != null;
    this.assetDBOperationsProvider = assetDBOperationsProvider;
    assert pagedDataDBOperationsProvider != null;
    this.pagedDataDBOperationsProvider = pagedDataDBOperationsProvider;
  }

  @Override
  public MessageDBOperations get() {
    // Asset operations are fetched before paged data. If either provider throws, the module method
    // is never called.
    return Preconditions.checkNotNull(
        module.getMessageDBOperations(assetDBOperationsProvider.get(), pagedDataDBOperationsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDBOperations> create(
      DomainModule module,
      Provider<AssetDBOperations> assetDBOperationsProvider,
      Provider<PagedDataDBOperations> pagedDataDBOperationsProvider) {
    return new DomainModule_GetMessageDBOperationsFactory(
        module, assetDBOperationsProvider, pagedDataDBOperationsProvider);
  }
}
