/*
 * Fills a ChooseRecipientsFragment's presenter and eventBus fields from Dagger providers. The
 * constructor checks both providers with assert, which runs only when assertions are enabled.
 * injectMembers copies one value from each provider into the given fragment.
 */
package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChooseRecipientsFragment_MembersInjector implements MembersInjector<ChooseRecipientsFragment> {
  private final Provider<ChooseRecipientsPresenter> presenterProvider;

  private final Provider<EventBus> eventBusProvider;

  public ChooseRecipientsFragment_MembersInjector(
      Provider<ChooseRecipientsPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ChooseRecipientsFragment> create(
      Provider<ChooseRecipientsPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider) {  
      return new ChooseRecipientsFragment_MembersInjector(presenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ChooseRecipientsFragment instance) {  
    // A null fragment fails here with a NullPointerException instead of failing later at a field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Works because both fields are package-private in the fragment and this class is in the same
    // package.
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
