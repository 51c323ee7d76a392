/*
 * Fills the two injected fields of a BroadcastPublishersFragment from providers. create and the
 * constructor store the providers. injectMembers then asks each provider for a value on every call
 * and assigns it to the fragment.
 */
package com.dalrifen.supe.ui.inbox.publishers.broadcast;

import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BroadcastPublishersFragment_MembersInjector implements MembersInjector<BroadcastPublishersFragment> {
  private final Provider<EmptyStateBehaviour> emptyStateBehaviourProvider;
  private final Provider<BroadcastPublishersPresenter> presenterProvider;

  public BroadcastPublishersFragment_MembersInjector(Provider<EmptyStateBehaviour> emptyStateBehaviourProvider, Provider<BroadcastPublishersPresenter> presenterProvider) {  
    assert emptyStateBehaviourProvider != null;
    this.emptyStateBehaviourProvider = emptyStateBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BroadcastPublishersFragment> create(Provider<EmptyStateBehaviour> emptyStateBehaviourProvider, Provider<BroadcastPublishersPresenter> presenterProvider) {  
      return new BroadcastPublishersFragment_MembersInjector(emptyStateBehaviourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BroadcastPublishersFragment instance) {  
    // A null fragment is rejected before any provider is asked, so nothing is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each call gets new values from the providers, so injecting the same fragment twice replaces
    // both fields.
    instance.emptyStateBehaviour = emptyStateBehaviourProvider.get();
    instance.presenter = presenterProvider.get();
  }

}
