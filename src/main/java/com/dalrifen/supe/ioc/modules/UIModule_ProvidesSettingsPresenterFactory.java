/*
 * Builds a SettingsPresenter on demand by resolving five dependency providers and handing their
 * values to UIModule.provideSettingsPresenter. The constructor only stores the module and
 * providers, and nothing is resolved until get() is called. Each get() pulls a value from every
 * provider in turn and then rejects a null result. create is a static shortcut for the constructor
 * that returns the instance typed as the Dagger Factory interface.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.ui.settings.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final UIModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<MessagingRepository> messagingRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;
  /**
   * The asserts check for null only when the JVM runs with assertions enabled. Otherwise a null
   * argument is stored without complaint and shows up later as a NullPointerException inside
   * get().
   */
  public UIModule_ProvidesSettingsPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert authenticationRepositoryProvider != null;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    assert messagingRepositoryProvider != null;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Providers are called once each, in the order the module method takes its parameters: event
   * bus, account, authentication, messaging, then config. If provideSettingsPresenter returns
   * null, Preconditions.checkNotNull throws a NullPointerException carrying the message below
   * instead of passing null on.
   */
  @Override
  public SettingsPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(eventBusProvider.get(), accountRepositoryProvider.get(), authenticationRepositoryProvider.get(), messagingRepositoryProvider.get(), configRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(UIModule module, Provider<EventBus> eventBusProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {  
    return new UIModule_ProvidesSettingsPresenterFactory(module, eventBusProvider, accountRepositoryProvider, authenticationRepositoryProvider, messagingRepositoryProvider, configRepositoryProvider);
  }
}
