/*
 * A Dagger members injector that fills SupePurchaseService's three @Inject fields from providers.
 * create simply wraps the constructor. injectMembers takes a value from each provider on every
 * call and assigns it straight to the field, which requires those fields to be visible within this
 * package rather than private.
 */
package com.dalrifen.supe.services;

import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.ui.billing.util.IabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupePurchaseService_MembersInjector implements MembersInjector<SupePurchaseService> {
  private final Provider<IabHelper> iabHelperProvider;

  private final Provider<SupePreferences> preferencesProvider;

  private final Provider<RestClient> restClientProvider;

  public SupePurchaseService_MembersInjector(
      Provider<IabHelper> iabHelperProvider,
      Provider<SupePreferences> preferencesProvider,
      Provider<RestClient> restClientProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // here and fails with a NullPointerException when injectMembers calls it.
    assert iabHelperProvider != null;
    this.iabHelperProvider = iabHelperProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public void injectMembers(SupePurchaseService instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns now; whether that instance is shared depends
    // on the provider's binding.
    instance.iabHelper = iabHelperProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.restClient = restClientProvider.get();
  }

  public static MembersInjector<SupePurchaseService> create(
      Provider<IabHelper> iabHelperProvider,
      Provider<SupePreferences> preferencesProvider,
      Provider<RestClient> restClientProvider) {
    return new SupePurchaseService_MembersInjector(
        iabHelperProvider, preferencesProvider, restClientProvider);
  }
}
