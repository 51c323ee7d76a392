/*
 * Fills a FeaturedMessagesListFragment's presenter field from a Provider. The constructor or
 * create keeps the provider, and each injectMembers call takes one presenter from it and assigns
 * it to the fragment's package-private field. Whether fragments share a presenter depends on the
 * provider.
 */
package com.dalrifen.supe.ui.inbox.messages_list.broadcasts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedMessagesListFragment_MembersInjector implements MembersInjector<FeaturedMessagesListFragment> {
  private final Provider<FeaturedMessagesListPresenter> presenterProvider;

  public FeaturedMessagesListFragment_MembersInjector(Provider<FeaturedMessagesListPresenter> presenterProvider) {  
    // The assert runs only with assertions enabled. Otherwise a null provider is stored and fails
    // at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeaturedMessagesListFragment> create(Provider<FeaturedMessagesListPresenter> presenterProvider) {  
      return new FeaturedMessagesListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeaturedMessagesListFragment instance) {  
    // A null target is rejected with an explicit NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Exactly one get call per injection.
    instance.presenter = presenterProvider.get();
  }
}
