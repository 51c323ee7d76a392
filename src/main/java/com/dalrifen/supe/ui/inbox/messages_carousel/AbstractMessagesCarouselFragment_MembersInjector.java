/*
 * Sets the fragment's waitingBehaviour field by calling the provider once for each injection. The
 * static injectWaitingBehaviour lets a subclass's injector set the same inherited field.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel;

import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AbstractMessagesCarouselFragment_MembersInjector implements MembersInjector<AbstractMessagesCarouselFragment> {
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;

  public AbstractMessagesCarouselFragment_MembersInjector(Provider<WaitingBehaviour> waitingBehaviourProvider) {  
    // A null provider is rejected here only when Java assertions are enabled.
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
  }

  public static MembersInjector<AbstractMessagesCarouselFragment> create(Provider<WaitingBehaviour> waitingBehaviourProvider) {
    return new AbstractMessagesCarouselFragment_MembersInjector(waitingBehaviourProvider);
  }

  @Override
  public void injectMembers(AbstractMessagesCarouselFragment instance) {
    // A null instance fails before the provider is ever called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.waitingBehaviour = waitingBehaviourProvider.get();
  }

  /**
   * Unlike injectMembers, this method does not check instance for null.
   */
  public static void injectWaitingBehaviour(AbstractMessagesCarouselFragment instance, Provider<WaitingBehaviour> waitingBehaviourProvider) {
    instance.waitingBehaviour = waitingBehaviourProvider.get();
  }
}
