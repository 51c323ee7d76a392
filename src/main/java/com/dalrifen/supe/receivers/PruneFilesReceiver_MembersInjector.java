/*
 * Fills PruneFilesReceiver's repository field from a Provider. create builds the injector, and
 * injectMembers assigns the field on a given receiver.
 */
package com.dalrifen.supe.receivers;

import com.dalrifen.supe.repository.messaging.MessagingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PruneFilesReceiver_MembersInjector implements MembersInjector<PruneFilesReceiver> {
  private final Provider<MessagingRepository> messagingRepositoryProvider;

  public PruneFilesReceiver_MembersInjector(Provider<MessagingRepository> messagingRepositoryProvider) {  
    // assert only checks when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert messagingRepositoryProvider != null;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  public static MembersInjector<PruneFilesReceiver> create(Provider<MessagingRepository> messagingRepositoryProvider) {  
    return new PruneFilesReceiver_MembersInjector(messagingRepositoryProvider);
  }

  @Override
  public void injectMembers(PruneFilesReceiver instance) {  
    // A null receiver is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    
    // get() is called on every injection; whether it returns one shared instance depends on the
    // provider's scope.
    instance.mMessagingRepository = messagingRepositoryProvider.get();
  }
}
