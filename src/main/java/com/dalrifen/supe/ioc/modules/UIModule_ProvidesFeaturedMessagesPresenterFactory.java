/*
 * Supplies FeaturedMessagesListPresenter instances by calling
 * UIModule.provideFeaturedMessagesListPresenter with six resolved dependencies: the event bus, the
 * user, messaging, account and config repositories, and a TimeToRefresh. The constructor records
 * the module and one provider per dependency, and create offers the same setup as a static call.
 * On each get(), every provider is asked once, left to right in that order. The module's result is
 * returned only after a non-null check, and nothing is cached between calls.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.FeaturedMessagesListPresenter;
import com.dalrifen.supe.util.TimeToRefresh;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesFeaturedMessagesPresenterFactory
    implements Factory<FeaturedMessagesListPresenter> {
  private final UIModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Resolved last in get(), only after the other five providers have returned.
   */
  private final Provider<TimeToRefresh> timeToRefreshProvider;

  public UIModule_ProvidesFeaturedMessagesPresenterFactory(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<TimeToRefresh> timeToRefreshProvider) {
    // These assertions guard against null only when assertions are enabled; otherwise the fields
    // may hold null and the first get() fails with NullPointerException.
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
    assert timeToRefreshProvider != null;
    this.timeToRefreshProvider = timeToRefreshProvider;
  }

  @Override
  public FeaturedMessagesListPresenter get() {
    // Each provider's get() may itself construct or look up an object, so one call here can
    // trigger six lookups plus the module method; a null presenter is turned into
    // NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.provideFeaturedMessagesListPresenter(
            eventBusProvider.get(),
            userRepositoryProvider.get(),
            messagingRepositoryProvider.get(),
            accountRepositoryProvider.get(),
            configRepositoryProvider.get(),
            timeToRefreshProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates directly to the constructor, with the arguments in the same order.
   */
  public static Factory<FeaturedMessagesListPresenter> create(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<TimeToRefresh> timeToRefreshProvider) {
    return new UIModule_ProvidesFeaturedMessagesPresenterFactory(
        module,
        eventBusProvider,
        userRepositoryProvider,
        messagingRepositoryProvider,
        accountRepositoryProvider,
        configRepositoryProvider,
        timeToRefreshProvider);
  }
}
