/*
 * Produces ViewImageMessagePresenter objects via UIModule.provideViewImageMessagePresenter, which
 * receives an event bus plus the messaging, account, user, view and config repositories. The six
 * providers and the module are stored once at construction. get() resolves each provider a single
 * time per call, in that order, and returns the module's result after a null check. Since nothing
 * is held between calls, every get() goes back to the providers and the module.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.repository.view.ViewRepository;
import com.dalrifen.supe.ui.inbox.message.image.ViewImageMessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesImageMessagePresenterFactory
    implements Factory<ViewImageMessagePresenter> {
  private final UIModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public UIModule_ProvidesImageMessagePresenterFactory(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // Under default JVM settings assertions are off, so these lines perform no checking and a null
    // argument is stored as is.
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert messagingRepositoryProvider != null;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewRepositoryProvider != null;
    this.viewRepositoryProvider = viewRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ViewImageMessagePresenter get() {
    // The argument list must match the module method's parameter order. A provider that throws
    // stops evaluation before the remaining ones and before the module runs, and a null return
    // triggers NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideViewImageMessagePresenter(
            eventBusProvider.get(),
            messagingRepositoryProvider.get(),
            accountRepositoryProvider.get(),
            userRepositoryProvider.get(),
            viewRepositoryProvider.get(),
            configRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method that forwards its seven arguments to the constructor unchanged.
   */
  public static Factory<ViewImageMessagePresenter> create(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new UIModule_ProvidesImageMessagePresenterFactory(
        module,
        eventBusProvider,
        messagingRepositoryProvider,
        accountRepositoryProvider,
        userRepositoryProvider,
        viewRepositoryProvider,
        configRepositoryProvider);
  }
}
