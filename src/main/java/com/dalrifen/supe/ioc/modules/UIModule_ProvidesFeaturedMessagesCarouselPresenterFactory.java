/*
 * Builds FeaturedMessagesCarouselPresenter objects through
 * UIModule.provideFeaturedMessagesCarouselPresenter, which receives an event bus, a user
 * repository and a messaging repository. Those three come from providers captured at construction
 * and are re-fetched on each get(), in that order. This class holds no presenter of its own.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.inbox.messages_carousel.featured.FeaturedMessagesCarouselPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesFeaturedMessagesCarouselPresenterFactory
    implements Factory<FeaturedMessagesCarouselPresenter> {
  private final UIModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  public UIModule_ProvidesFeaturedMessagesCarouselPresenterFactory(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    // These null checks apply only under assertions; a JVM run without -ea skips them.
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert messagingRepositoryProvider != null;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  @Override
  public FeaturedMessagesCarouselPresenter get() {
    // checkNotNull passes a non-null presenter straight through and throws NullPointerException
    // with the message below otherwise; a provider that throws prevents the module call entirely.
    return Preconditions.checkNotNull(
        module.provideFeaturedMessagesCarouselPresenter(
            eventBusProvider.get(),
            userRepositoryProvider.get(),
            messagingRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same four arguments.
   */
  public static Factory<FeaturedMessagesCarouselPresenter> create(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new UIModule_ProvidesFeaturedMessagesCarouselPresenterFactory(
        module, eventBusProvider, userRepositoryProvider, messagingRepositoryProvider);
  }
}
