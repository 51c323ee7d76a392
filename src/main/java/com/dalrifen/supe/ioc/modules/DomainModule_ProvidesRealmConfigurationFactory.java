/*
 * Creates a RealmConfiguration by taking an Android Context and a byte-array key from their
 * providers and passing both to DomainModule.providesRealmConfiguration. The storage factory in
 * this package takes a RealmConfiguration provider as its first input.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DomainModule_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final DomainModule module;
  private final Provider<Context> contextProvider;
  /**
   * The byte array goes to the module as received, with no length or content check in this class.
   */
  private final Provider<byte[]> keyProvider;

  public DomainModule_ProvidesRealmConfigurationFactory(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<byte[]> keyProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert keyProvider != null;
    this.keyProvider = keyProvider;
  }

  @Override
  public RealmConfiguration get() {
    // The Context is resolved before the key, and a null configuration throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesRealmConfiguration(contextProvider.get(), keyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<byte[]> keyProvider) {
    return new DomainModule_ProvidesRealmConfigurationFactory(module, contextProvider, keyProvider);
  }
}
