/*
 * Injects a DirectMessagesCarouselFragment in two steps. The waiting behaviour field belongs to
 * the base class, so it is filled through the base carousel fragment's own injector helper. Then
 * the direct presenter is read from its provider into the fragment's presenter field. Both
 * providers are stored once and asked again on each injectMembers call.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel.direct;

import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectMessagesCarouselFragment_MembersInjector implements MembersInjector<DirectMessagesCarouselFragment> {
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<DirectMessagesCarouselPresenter> presenterProvider;

  public DirectMessagesCarouselFragment_MembersInjector(
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<DirectMessagesCarouselPresenter> presenterProvider) {
    // These asserts only hold when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectMessagesCarouselFragment> create(
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<DirectMessagesCarouselPresenter> presenterProvider) {
    return new DirectMessagesCarouselFragment_MembersInjector(waitingBehaviourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DirectMessagesCarouselFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractMessagesCarouselFragment_MembersInjector.injectWaitingBehaviour(instance, waitingBehaviourProvider);
    instance.presenter = presenterProvider.get();
  }
}
