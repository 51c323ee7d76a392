/*
 * Creates a SplashActivityPresenter from the module plus four providers: the event bus, config,
 * authentication and required-version repositories. The constructor stores them without calling
 * any, so resolution is deferred until get(). get() asks each provider once, in that order, and
 * passes the results to UIModule.provideSplashActivityPresenter. A null result from the module
 * method is refused with a NullPointerException, and create wraps the constructor and returns the
 * instance through the Factory interface.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.version.RequiredVersionRepository;
import com.dalrifen.supe.ui.splash.SplashActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesSplashActivityPresenterFactory implements Factory<SplashActivityPresenter> {
  private final UIModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<RequiredVersionRepository> requiredVersionRepositoryProvider;
  /**
   * With assertions disabled the null checks are skipped, so a missing provider fails only when
   * get() first dereferences it.
   */
  public UIModule_ProvidesSplashActivityPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<RequiredVersionRepository> requiredVersionRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert authenticationRepositoryProvider != null;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    assert requiredVersionRepositoryProvider != null;
    this.requiredVersionRepositoryProvider = requiredVersionRepositoryProvider;
  }

  /**
   * Because the provider calls are argument expressions, all four run before the module method
   * starts. An exception from any provider aborts the call without reaching
   * provideSplashActivityPresenter.
   */
  @Override
  public SplashActivityPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideSplashActivityPresenter(eventBusProvider.get(), configRepositoryProvider.get(), authenticationRepositoryProvider.get(), requiredVersionRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashActivityPresenter> create(UIModule module, Provider<EventBus> eventBusProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<RequiredVersionRepository> requiredVersionRepositoryProvider) {  
    return new UIModule_ProvidesSplashActivityPresenterFactory(module, eventBusProvider, configRepositoryProvider, authenticationRepositoryProvider, requiredVersionRepositoryProvider);
  }
}
