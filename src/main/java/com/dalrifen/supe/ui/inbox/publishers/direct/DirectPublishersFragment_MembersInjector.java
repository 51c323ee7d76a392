/*
 * Dagger members injector for DirectPublishersFragment. It fills the fragment's empty-state
 * behaviour and presenter fields from their providers.
 */
package com.dalrifen.supe.ui.inbox.publishers.direct;

import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectPublishersFragment_MembersInjector implements MembersInjector<DirectPublishersFragment> {
  private final Provider<EmptyStateBehaviour> emptyStateBehaviourProvider;
  private final Provider<DirectPublishersPresenter> presenterProvider;

  public DirectPublishersFragment_MembersInjector(Provider<EmptyStateBehaviour> emptyStateBehaviourProvider, Provider<DirectPublishersPresenter> presenterProvider) {
    // These asserts run only when JVM assertions are enabled.
    assert emptyStateBehaviourProvider != null;
    this.emptyStateBehaviourProvider = emptyStateBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectPublishersFragment> withProviders(
      Provider<EmptyStateBehaviour> emptyStateBehaviourProvider, Provider<DirectPublishersPresenter> presenterProvider) {
    return new DirectPublishersFragment_MembersInjector(emptyStateBehaviourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DirectPublishersFragment instance) {
    // A null fragment fails here before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call, so whether instances are shared between
    // fragments depends on the providers' scope.
    instance.emptyStateBehaviour = emptyStateBehaviourProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
