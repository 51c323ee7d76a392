/*
 * Assembles the DomainStorage by resolving a RealmConfiguration plus twelve DBOperations
 * collaborators from their providers and passing all thirteen to DomainModule.createDomainStorage.
 * Nothing is resolved in the constructor; the whole graph is pulled only when get() is called. In
 * this package's factories the collaborators depend on one another: accounts on assets and users;
 * users on assets, paged data, passports and messages; relationships on paged data and users;
 * transactions on assets, paged data and passports. As a result, one get() can query some
 * lower-level providers several times, and the providers passed in decide whether those lookups
 * share instances.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.impl.AccountDBOperations;
import com.dalrifen.supe.domain.impl.AssetDBOperations;
import com.dalrifen.supe.domain.impl.AssetViewDBOperations;
import com.dalrifen.supe.domain.impl.AuthTokenDBOperations;
import com.dalrifen.supe.domain.impl.ConfigDBOperations;
import com.dalrifen.supe.domain.impl.MessageDBOperations;
import com.dalrifen.supe.domain.impl.PagedDataDBOperations;
import com.dalrifen.supe.domain.impl.PassportDBOperations;
import com.dalrifen.supe.domain.impl.ProductDBOperations;
import com.dalrifen.supe.domain.impl.TransactionDBOperations;
import com.dalrifen.supe.domain.impl.UserDBOperations;
import com.dalrifen.supe.domain.impl.UserRelationshipDBOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DomainModule_ProvidesDomainStorageFactory implements Factory<DomainStorage> {
  /**
   * The module whose createDomainStorage method does the construction, held so that get() can call
   * it on each request.
   */
  private final DomainModule module;
  /**
   * The realm configuration comes first in the argument list; its factory in this package needs a
   * Context and a byte-array key.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;
  /**
   * The order of the arguments in get(), not the order of these fields, is what has to match
   * createDomainStorage's parameter list.
   */
  private final Provider<AuthTokenDBOperations> authTokenDBOperationsProvider;
  private final Provider<AccountDBOperations> accountDBOperationsProvider;
  private final Provider<UserDBOperations> userDBOperationsProvider;
  /**
   * Asset operations are requested here directly and also by the account, message, transaction and
   * user factories, so more than one lookup of this kind can occur per get().
   */
  private final Provider<AssetDBOperations> assetDBOperationsProvider;
  private final Provider<UserRelationshipDBOperations> userRelationshipDBOperationsProvider;
  private final Provider<ConfigDBOperations> configDBOperationsProvider;
  private final Provider<MessageDBOperations> messageDBOperationsProvider;
  /**
   * Paged-data operations are likewise an input to the message, transaction, user and relationship
   * factories as well as to storage directly.
   */
  private final Provider<PagedDataDBOperations> pagedDataDBOperationsProvider;
  private final Provider<PassportDBOperations> passportDBOperationsProvider;
  private final Provider<TransactionDBOperations> transactionDBOperationsProvider;
  private final Provider<ProductDBOperations> productDBOperationsProvider;
  private final Provider<AssetViewDBOperations> assetViewDBOperationsProvider;

  /**
   * Takes the module and all thirteen providers in the same order as the fields; the class keeps
   * no other state.
   */
  public DomainModule_ProvidesDomainStorageFactory(
      DomainModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<AuthTokenDBOperations> authTokenDBOperationsProvider,
      Provider<AccountDBOperations> accountDBOperationsProvider,
      Provider<UserDBOperations> userDBOperationsProvider,
      Provider<AssetDBOperations> assetDBOperationsProvider,
      Provider<UserRelationshipDBOperations> userRelationshipDBOperationsProvider,
      Provider<ConfigDBOperations> configDBOperationsProvider,
      Provider<MessageDBOperations> messageDBOperationsProvider,
      Provider<PagedDataDBOperations> pagedDataDBOperationsProvider,
      Provider<PassportDBOperations> passportDBOperationsProvider,
      Provider<TransactionDBOperations> transactionDBOperationsProvider,
      Provider<ProductDBOperations> productDBOperationsProvider,
      Provider<AssetViewDBOperations> assetViewDBOperationsProvider) {
    // Each assert guards one argument only when assertions are enabled; with them off, a null is
    // stored and surfaces as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert realmConfigurationProvider != null;
    this.realmConfigurationProvider = realmConfigurationProvider;
    assert authTokenDBOperationsProvider != null;
    this.authTokenDBOperationsProvider = authTokenDBOperationsProvider;
    assert accountDBOperationsProvider != null;
    this.accountDBOperationsProvider = accountDBOperationsProvider;
    assert userDBOperationsProvider != null;
    this.userDBOperationsProvider = userDBOperationsProvider;
    assert assetDBOperationsProvider != null;
    this.assetDBOperationsProvider = assetDBOperationsProvider;
    assert userRelationshipDBOperationsProvider != null;
    this.userRelationshipDBOperationsProvider = userRelationshipDBOperationsProvider;
    assert configDBOperationsProvider != null;
    this.configDBOperationsProvider = configDBOperationsProvider;
    assert messageDBOperationsProvider != null;
    this.messageDBOperationsProvider = messageDBOperationsProvider;
    assert pagedDataDBOperationsProvider != null;
    this.pagedDataDBOperationsProvider = pagedDataDBOperationsProvider;
    assert passportDBOperationsProvider != null;
    this.passportDBOperationsProvider = passportDBOperationsProvider;
    assert transactionDBOperationsProvider != null;
    this.transactionDBOperationsProvider = transactionDBOperationsProvider;
    assert productDBOperationsProvider != null;
    this.productDBOperationsProvider = productDBOperationsProvider;
    assert assetViewDBOperationsProvider != null;
    this.assetViewDBOperationsProvider = assetViewDBOperationsProvider;
  }

  @Override
  public DomainStorage get() {
    // Provider calls run left to right before createDomainStorage starts, so the realm
    // configuration is resolved first and asset-view operations last. An exception from any
    // provider aborts the build, and a null result from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.createDomainStorage(realmConfigurationProvider.get(), authTokenDBOperationsProvider.get(), accountDBOperationsProvider.get(), userDBOperationsProvider.get(), assetDBOperationsProvider.get(), userRelationshipDBOperationsProvider.get(), configDBOperationsProvider.get(), messageDBOperationsProvider.get(), pagedDataDBOperationsProvider.get(), passportDBOperationsProvider.get(), transactionDBOperationsProvider.get(), productDBOperationsProvider.get(), assetViewDBOperationsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory mirroring the constructor; it returns a new instance typed as
   * Factory<DomainStorage>.
   */
  public static Factory<DomainStorage> create(
      DomainModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<AuthTokenDBOperations> authTokenDBOperationsProvider,
      Provider<AccountDBOperations> accountDBOperationsProvider,
      Provider<UserDBOperations> userDBOperationsProvider,
      Provider<AssetDBOperations> assetDBOperationsProvider,
      Provider<UserRelationshipDBOperations> userRelationshipDBOperationsProvider,
      Provider<ConfigDBOperations> configDBOperationsProvider,
      Provider<MessageDBOperations> messageDBOperationsProvider,
      Provider<PagedDataDBOperations> pagedDataDBOperationsProvider,
      Provider<PassportDBOperations> passportDBOperationsProvider,
      Provider<TransactionDBOperations> transactionDBOperationsProvider,
      Provider<ProductDBOperations> productDBOperationsProvider,
      Provider<AssetViewDBOperations> assetViewDBOperationsProvider) {
    return new DomainModule_ProvidesDomainStorageFactory(
        module, realmConfigurationProvider, authTokenDBOperationsProvider, accountDBOperationsProvider, userDBOperationsProvider, assetDBOperationsProvider, userRelationshipDBOperationsProvider, configDBOperationsProvider, messageDBOperationsProvider, pagedDataDBOperationsProvider, passportDBOperationsProvider, transactionDBOperationsProvider, productDBOperationsProvider, assetViewDBOperationsProvider);
  }
}
