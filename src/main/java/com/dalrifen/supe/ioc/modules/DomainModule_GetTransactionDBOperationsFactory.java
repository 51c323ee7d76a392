/*
 * Produces TransactionDBOperations from three collaborators: asset, paged-data and passport
 * operations. Each comes from its provider and is passed in that order to
 * DomainModule.getTransactionDBOperations. The providers are captured in the constructor and
 * resolved only when get() runs, and every repeated get() repeats the module call.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.AssetDBOperations;
import com.dalrifen.supe.domain.impl.PagedDataDBOperations;
import com.dalrifen.supe.domain.impl.PassportDBOperations;
import com.dalrifen.supe.domain.impl.TransactionDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_GetTransactionDBOperationsFactory implements Factory<TransactionDBOperations> {
  private final DomainModule module;
  /**
   * The three provider fields are read only in get() and never reassigned. Arguments are matched
   * by position, so the order used in get() must follow the module method's parameters.
   */
  private final Provider<AssetDBOperations> assetDBOperationsProvider;
  private final Provider<PagedDataDBOperations> pagedDataDBOperationsProvider;
  private final Provider<PassportDBOperations> passportDBOperationsProvider;

  public DomainModule_GetTransactionDBOperationsFactory(
      DomainModule module,
      Provider<AssetDBOperations> assetDBOperationsProvider,
      Provider<PagedDataDBOperations> pagedDataDBOperationsProvider,
      Provider<PassportDBOperations> passportDBOperationsProvider) {
    // The null checks here are assertions, so with assertions disabled a null provider is accepted
    // and fails only with a NullPointerException at get().
    assert module != null;
    this.module = module;
    assert assetDBOperationsProvider != null;
    this.assetDBOperationsProvider = assetDBOperationsProvider;
    assert pagedDataDBOperationsProvider != null;
    this.pagedDataDBOperationsProvider = pagedDataDBOperationsProvider;
    assert passportDBOperationsProvider != null;
    this.passportDBOperationsProvider = passportDBOperationsProvider;
  }

  @Override
  public TransactionDBOperations get() {
    // A null return from the module becomes a NullPointerException carrying this message rather
    // than a null TransactionDBOperations.
    return Preconditions.checkNotNull(
        module.getTransactionDBOperations(assetDBOperationsProvider.get(), pagedDataDBOperationsProvider.get(), passportDBOperationsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionDBOperations> create(
      DomainModule module,
      Provider<AssetDBOperations> assetDBOperationsProvider,
      Provider<PagedDataDBOperations> pagedDataDBOperationsProvider,
      Provider<PassportDBOperations> passportDBOperationsProvider) {
    return new DomainModule_GetTransactionDBOperationsFactory(
        module, assetDBOperationsProvider, pagedDataDBOperationsProvider, passportDBOperationsProvider);
  }
}
