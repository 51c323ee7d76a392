/*
 * Supplies AccountDBOperations by fetching an AssetDBOperations and a UserDBOperations from their
 * providers and handing both to DomainModule.getAccountDBOperations. The providers are only stored
 * at construction and are queried inside get(), so nothing is built until a caller asks.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.AccountDBOperations;
import com.dalrifen.supe.domain.impl.AssetDBOperations;
import com.dalrifen.supe.domain.impl.UserDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_GetAccountDBOperationsFactory implements Factory<AccountDBOperations> {
  private final DomainModule module;
  private final Provider<AssetDBOperations> assetDBOperationsProvider;
  private final Provider<UserDBOperations> userDBOperationsProvider;

  public DomainModule_GetAccountDBOperationsFactory(
      DomainModule module,
      Provider<AssetDBOperations> assetDBOperationsProvider,
      Provider<UserDBOperations> userDBOperationsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert assetDBOperationsProvider != null;
    this.assetDBOperationsProvider = assetDBOperationsProvider;
    assert userDBOperationsProvider != null;
    this.userDBOperationsProvider = userDBOperationsProvider;
  }

  @Override
  public AccountDBOperations get() {
    // Arguments evaluate left to right, so the asset provider is queried before the user provider.
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getAccountDBOperations(assetDBOperationsProvider.get(), userDBOperationsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountDBOperations> create(
      DomainModule module,
      Provider<AssetDBOperations> assetDBOperationsProvider,
      Provider<UserDBOperations> userDBOperationsProvider) {
    return new DomainModule_GetAccountDBOperationsFactory(module, assetDBOperationsProvider, userDBOperationsProvider);
  }
}
