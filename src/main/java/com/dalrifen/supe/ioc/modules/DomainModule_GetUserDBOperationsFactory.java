/*
 * Produces UserDBOperations from four collaborators: asset, paged-data, passport and message
 * operations. Each is fetched from its provider when get() runs and handed to
 * DomainModule.getUserDBOperations in that order. The message factory in this package takes its
 * own asset and paged-data providers, so one get() here can reach those kinds of provider more
 * than once, depending on how the providers are wired.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.AssetDBOperations;
import com.dalrifen.supe.domain.impl.MessageDBOperations;
import com.dalrifen.supe.domain.impl.PagedDataDBOperations;
import com.dalrifen.supe.domain.impl.PassportDBOperations;
import com.dalrifen.supe.domain.impl.UserDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_GetUserDBOperationsFactory implements Factory<UserDBOperations> {
  private final DomainModule module;
  private final Provider<AssetDBOperations> assetDBOperationsProvider;
  private final Provider<PagedDataDBOperations> pagedDataDBOperationsProvider;
  private final Provider<PassportDBOperations> passportDBOperationsProvider;
  /**
   * Supplies message operations; the message factory in this package needs its own asset and
   * paged-data providers.
   */
  private final Provider<MessageDBOperations> messageDBOperationsProvider;

  public DomainModule_GetUserDBOperationsFactory(
      DomainModule module,
      Provider<AssetDBOperations> assetDBOperationsProvider,
      Provider<PagedDataDBOperations> pagedDataDBOperationsProvider,
      Provider<PassportDBOperations> passportDBOperationsProvider,
      Provider<MessageDBOperations> messageDBOperationsProvider) {
    // Each assert guards one argument only when assertions are enabled; with them off, a null is
    // stored and fails at get().
    assert module != null;
    this.module = module;
    assert assetDBOperationsProvider != null;
    this.assetDBOperationsProvider = assetDBOperationsProvider;
    assert pagedDataDBOperationsProvider != null;
    this.pagedDataDBOperationsProvider = pagedDataDBOperationsProvider;
    assert passportDBOperationsProvider != null;
    this.passportDBOperationsProvider = passportDBOperationsProvider;
    assert messageDBOperationsProvider != null;
    this.messageDBOperationsProvider = messageDBOperationsProvider;
  }

  @Override
  public UserDBOperations get() {
    // Providers are called left to right, from assets to messages, before the module runs. Any
    // exception stops the build, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getUserDBOperations(assetDBOperationsProvider.get(), pagedDataDBOperationsProvider.get(), passportDBOperationsProvider.get(), messageDBOperationsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDBOperations> create(
      DomainModule module,
      Provider<AssetDBOperations> assetDBOperationsProvider,
      Provider<PagedDataDBOperations> pagedDataDBOperationsProvider,
      Provider<PassportDBOperations> passportDBOperationsProvider,
      Provider<MessageDBOperations> messageDBOperationsProvider) {
    return new DomainModule_GetUserDBOperationsFactory(
        module, assetDBOperationsProvider, pagedDataDBOperationsProvider, passportDBOperationsProvider, messageDBOperationsProvider);
  }
}
