/*
 * Supplies DirectMessagesListPresenter objects by resolving an event bus, user and messaging
 * repositories and a TimeToRefresh value on every get() and passing them to
 * UIModule.provideDirectMessagesListPresenter. The module and the four providers are set once in
 * the constructor and never reassigned. Because each get() re-runs the module method, whether
 * callers share one presenter is decided by the module and by how the providers are scoped, not by
 * this class.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.inbox.messages_list.direct.DirectMessagesListPresenter;
import com.dalrifen.supe.util.TimeToRefresh;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesDirectMessagesPresenterFactory
    implements Factory<DirectMessagesListPresenter> {
  private final UIModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  private final Provider<TimeToRefresh> timeToRefreshProvider;

  public UIModule_ProvidesDirectMessagesPresenterFactory(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<TimeToRefresh> timeToRefreshProvider) {
    // These null checks have no effect unless the JVM is started with -ea.
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert messagingRepositoryProvider != null;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
    assert timeToRefreshProvider != null;
    this.timeToRefreshProvider = timeToRefreshProvider;
  }

  @Override
  public DirectMessagesListPresenter get() {
    // timeToRefreshProvider is resolved last, only after the three others succeed; the module's
    // result is checked, so a null ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDirectMessagesListPresenter(
            eventBusProvider.get(),
            userRepositoryProvider.get(),
            messagingRepositoryProvider.get(),
            timeToRefreshProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path, identical in effect to calling new.
   */
  public static Factory<DirectMessagesListPresenter> create(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<TimeToRefresh> timeToRefreshProvider) {
    return new UIModule_ProvidesDirectMessagesPresenterFactory(
        module,
        eventBusProvider,
        userRepositoryProvider,
        messagingRepositoryProvider,
        timeToRefreshProvider);
  }
}
