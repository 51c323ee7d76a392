/*
 * Dagger members injector that assigns the PubNub client, event bus and account repository
 * provider to a PubNubSubscriberService.
 */
package com.dalrifen.supe.services;

import com.pubnub.api.PubNub;
import com.dalrifen.supe.repository.account.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PubNubSubscriberService_MembersInjector implements MembersInjector<PubNubSubscriberService> {
  private final Provider<PubNub> pubNubProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AccountRepository> accountRepositoryProvider;

  public PubNubSubscriberService_MembersInjector(Provider<PubNub> pubNubProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // These asserts check only when JVM assertions are enabled.
    assert pubNubProvider != null;
    this.pubNubProvider = pubNubProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<PubNubSubscriberService> create(Provider<PubNub> pubNubProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new PubNubSubscriberService_MembersInjector(
        pubNubProvider, eventBusProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(PubNubSubscriberService instance) {
    if (instance == null) {
      // A null target fails right away rather than at the first field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // PubNub and EventBus are resolved once here; the account repository provider itself is
    // stored, so the service calls get each time it needs an account.
    instance.pubNub = pubNubProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.accountRepositoryProvider = accountRepositoryProvider;
  }
}
