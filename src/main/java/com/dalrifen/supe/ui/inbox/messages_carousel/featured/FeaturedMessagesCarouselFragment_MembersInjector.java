/*
 * Injects a FeaturedMessagesCarouselFragment. The base class's waiting behaviour field is filled
 * by the base carousel fragment's injector helper, and then the featured presenter is read from
 * its provider into the fragment's presenter field. Each injectMembers call asks both providers
 * afresh, so the scope of the presenter binding decides whether fragments share one presenter.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel.featured;

import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedMessagesCarouselFragment_MembersInjector implements MembersInjector<FeaturedMessagesCarouselFragment> {
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<FeaturedMessagesCarouselPresenter> presenterProvider;

  public FeaturedMessagesCarouselFragment_MembersInjector(
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<FeaturedMessagesCarouselPresenter> presenterProvider) {
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeaturedMessagesCarouselFragment> create(
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<FeaturedMessagesCarouselPresenter> presenterProvider) {
    return new FeaturedMessagesCarouselFragment_MembersInjector(waitingBehaviourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeaturedMessagesCarouselFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractMessagesCarouselFragment_MembersInjector.injectWaitingBehaviour(instance, waitingBehaviourProvider);
    instance.presenter = presenterProvider.get();
  }
}
