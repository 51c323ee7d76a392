/*
 * Fills FollowingListFragment's four @Inject fields from the providers given at construction.
 * create and the constructor take the same four providers. Each injectMembers call asks every
 * provider for a value, so whether instances are shared depends on how each provider is scoped.
 */
package com.dalrifen.supe.ui.accountprofile.following;

import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingListFragment_MembersInjector implements MembersInjector<FollowingListFragment> {
  private final Provider<FollowingListPresenter> presenterProvider;

  private final Provider<ShowErrorBehaviour> errorBehaviourProvider;

  private final Provider<WaitingBehaviour> waitingBehaviourProvider;

  private final Provider<EmptyStateBehaviour> emptyStateBehaviourProvider;

  public FollowingListFragment_MembersInjector(Provider<FollowingListPresenter> presenterProvider, Provider<ShowErrorBehaviour> errorBehaviourProvider, Provider<WaitingBehaviour> waitingBehaviourProvider, Provider<EmptyStateBehaviour> emptyStateBehaviourProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert errorBehaviourProvider != null;
    this.errorBehaviourProvider = errorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert emptyStateBehaviourProvider != null;
    this.emptyStateBehaviourProvider = emptyStateBehaviourProvider;
  }

  public static MembersInjector<FollowingListFragment> create(Provider<FollowingListPresenter> presenterProvider, Provider<ShowErrorBehaviour> errorBehaviourProvider, Provider<WaitingBehaviour> waitingBehaviourProvider, Provider<EmptyStateBehaviour> emptyStateBehaviourProvider) {  
      return new FollowingListFragment_MembersInjector(presenterProvider, errorBehaviourProvider, waitingBehaviourProvider, emptyStateBehaviourProvider);
  }

  @Override
  public void injectMembers(FollowingListFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the three behaviours, each from its own provider.
    instance.presenter = presenterProvider.get();
    instance.errorBehaviour = errorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.emptyStateBehaviour = emptyStateBehaviourProvider.get();
  }
}
