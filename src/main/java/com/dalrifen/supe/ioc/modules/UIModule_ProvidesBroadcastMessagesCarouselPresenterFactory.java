/*
 * Builds BroadcastMessagesCarouselPresenter objects for Dagger by handing six dependencies to
 * UIModule.provideBroadcastMessagesCarouselPresenter. The module and the six providers are fixed
 * at construction and never change. On every call, get() resolves the event bus, the user,
 * messaging, account and config repositories, and the preferences object, in that order. Nothing
 * is cached between calls, so each get() reaches the module method again.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.inbox.messages_carousel.broadcast.BroadcastMessagesCarouselPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesBroadcastMessagesCarouselPresenterFactory
    implements Factory<BroadcastMessagesCarouselPresenter> {
  private final UIModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SupePreferences> supePreferencesProvider;

  public UIModule_ProvidesBroadcastMessagesCarouselPresenterFactory(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SupePreferences> supePreferencesProvider) {
    // Assertions are disabled by default on the JVM, so in normal runs these lines do nothing and
    // a null argument only surfaces as a NullPointerException when get() dereferences it.
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert messagingRepositoryProvider != null;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert supePreferencesProvider != null;
    this.supePreferencesProvider = supePreferencesProvider;
  }

  @Override
  public BroadcastMessagesCarouselPresenter get() {
    // Arguments are evaluated left to right, so a failure in configRepositoryProvider stops before
    // supePreferencesProvider is asked. A null result from the module makes checkNotNull throw
    // NullPointerException with the message below rather than handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideBroadcastMessagesCarouselPresenter(
            eventBusProvider.get(),
            userRepositoryProvider.get(),
            messagingRepositoryProvider.get(),
            accountRepositoryProvider.get(),
            configRepositoryProvider.get(),
            supePreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same seven arguments as the constructor, in the same order,
   * and returns the instance typed as Factory.
   */
  public static Factory<BroadcastMessagesCarouselPresenter> create(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SupePreferences> supePreferencesProvider) {
    return new UIModule_ProvidesBroadcastMessagesCarouselPresenterFactory(
        module,
        eventBusProvider,
        userRepositoryProvider,
        messagingRepositoryProvider,
        accountRepositoryProvider,
        configRepositoryProvider,
        supePreferencesProvider);
  }
}
