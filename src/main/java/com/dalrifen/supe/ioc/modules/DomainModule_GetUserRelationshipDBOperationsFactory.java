/*
 * Produces UserRelationshipDBOperations from paged-data and user operations, fetched from their
 * providers at each get() and passed to DomainModule.getUserRelationshipDBOperations. The user
 * factory in this package takes asset, paged-data, passport and message providers, so one call
 * here can build a sizable graph underneath.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.impl.PagedDataDBOperations;
import com.dalrifen.supe.domain.impl.UserDBOperations;
import com.dalrifen.supe.domain.impl.UserRelationshipDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_GetUserRelationshipDBOperationsFactory implements Factory<UserRelationshipDBOperations> {
  private final DomainModule module;
  private final Provider<PagedDataDBOperations> pagedDataDBOperationsProvider;
  /**
   * User operations come last in the argument list, and that position has to match the module
   * method.
   */
  private final Provider<UserDBOperations> userDBOperationsProvider;

  public DomainModule_GetUserRelationshipDBOperationsFactory(
      DomainModule module,
      Provider<PagedDataDBOperations> pagedDataDBOperationsProvider,
      Provider<UserDBOperations> userDBOperationsProvider) {
    assert module != null;
    this.module = module;
    assert pagedDataDBOperationsProvider != null;
    this.pagedDataDBOperationsProvider = pagedDataDBOperationsProvider;
    assert userDBOperationsProvider != null;
    this.userDBOperationsProvider = userDBOperationsProvider;
  }

  @Override
  public UserRelationshipDBOperations get() {
    // Paged data is resolved before user operations. A null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.getUserRelationshipDBOperations(pagedDataDBOperationsProvider.get(), userDBOperationsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRelationshipDBOperations> create(
      DomainModule module,
      Provider<PagedDataDBOperations> pagedDataDBOperationsProvider,
      Provider<UserDBOperations> userDBOperationsProvider) {
    return new DomainModule_GetUserRelationshipDBOperationsFactory(module, pagedDataDBOperationsProvider, userDBOperationsProvider);
  }
}
