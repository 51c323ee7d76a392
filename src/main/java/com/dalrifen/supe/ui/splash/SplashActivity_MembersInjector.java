/*
 * Fills SplashActivity's presenter and appSecureManager fields from Dagger providers. create
 * builds the injector once. Each injectMembers call then asks both providers for a value and
 * assigns it straight to the fields, so those fields must not be private.
 */
package com.dalrifen.supe.ui.splash;

import com.dalrifen.supe.util.AppSecureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashActivityPresenter> presenterProvider;
  private final Provider<AppSecureManager> appSecureManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashActivityPresenter> presenterProvider,
      Provider<AppSecureManager> appSecureManagerProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider fails
    // later, when injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appSecureManagerProvider != null;
    this.appSecureManagerProvider = appSecureManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashActivityPresenter> presenterProvider,
      Provider<AppSecureManager> appSecureManagerProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, appSecureManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.appSecureManager = appSecureManagerProvider.get();
  }
}
