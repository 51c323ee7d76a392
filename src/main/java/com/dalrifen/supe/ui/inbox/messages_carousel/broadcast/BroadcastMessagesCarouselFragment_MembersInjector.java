/*
 * Injects a broadcast carousel fragment. waitingBehaviour is set through the base fragment
 * injector's static method, and presenter comes from its own provider; each provider is called
 * once per injection.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel.broadcast;

import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BroadcastMessagesCarouselFragment_MembersInjector implements MembersInjector<BroadcastMessagesCarouselFragment> {
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<BroadcastMessagesCarouselPresenter> presenterProvider;

  public BroadcastMessagesCarouselFragment_MembersInjector(Provider<WaitingBehaviour> waitingBehaviourProvider, Provider<BroadcastMessagesCarouselPresenter> presenterProvider) {  
    // Null providers are rejected here only when Java assertions are enabled.
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BroadcastMessagesCarouselFragment> create(Provider<WaitingBehaviour> waitingBehaviourProvider, Provider<BroadcastMessagesCarouselPresenter> presenterProvider) {
    return new BroadcastMessagesCarouselFragment_MembersInjector(waitingBehaviourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BroadcastMessagesCarouselFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reusing the base injector's static method sets the inherited field the same way the base
    // injector does, before the subclass field is set.
    AbstractMessagesCarouselFragment_MembersInjector.injectWaitingBehaviour(instance, waitingBehaviourProvider);
    instance.presenter = presenterProvider.get();
  }
}
