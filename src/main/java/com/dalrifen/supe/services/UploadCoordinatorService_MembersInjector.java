/*
 * A Dagger members injector for UploadCoordinatorService. It stores two providers and, on each
 * injectMembers call, assigns their current values directly to the service's package-visible
 * eventBus and messagingRepository fields. create is a static shortcut to the constructor.
 */
package com.dalrifen.supe.services;

import com.dalrifen.supe.repository.messaging.MessagingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UploadCoordinatorService_MembersInjector
    implements MembersInjector<UploadCoordinatorService> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  public UploadCoordinatorService_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    // These asserts check providers only when JVM assertions are enabled. A null provider
    // otherwise surfaces later, when injectMembers calls it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert messagingRepositoryProvider != null;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  @Override
  public void injectMembers(UploadCoordinatorService instance) {
    // A null target fails fast, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.messagingRepository = messagingRepositoryProvider.get();
  }

  public static MembersInjector<UploadCoordinatorService> create(
      Provider<EventBus> eventBusProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new UploadCoordinatorService_MembersInjector(
        eventBusProvider, messagingRepositoryProvider);
  }
}
