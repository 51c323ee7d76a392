/*
 * Assigns OutboxFragment's package-private presenter field from a Provider, taking one
 * OutboxPresenter from it for each injectMembers call.
 */
package com.dalrifen.supe.ui.inbox.outbox;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutboxFragment_MembersInjector implements MembersInjector<OutboxFragment> {
  private final Provider<OutboxPresenter> presenterProvider;

  public OutboxFragment_MembersInjector(Provider<OutboxPresenter> presenterProvider) {  

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutboxFragment> create(Provider<OutboxPresenter> presenterProvider) {  
      return new OutboxFragment_MembersInjector( presenterProvider);
  }

  @Override
  public void injectMembers(OutboxFragment instance) {  
    if (instance == null) {
      // Rejecting null here gives a clear message instead of a failure on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
