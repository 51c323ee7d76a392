/*
 * Fills a BroadcastMessagesListFragment's presenter field from a Provider. The constructor or
 * create keeps the provider, and each injectMembers call asks it for a presenter and assigns the
 * result to the fragment's package-private field. Whether several fragments share one presenter
 * therefore depends only on the provider passed in.
 */
package com.dalrifen.supe.ui.inbox.messages_list.broadcasts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BroadcastMessagesListFragment_MembersInjector implements MembersInjector<BroadcastMessagesListFragment> {
  private final Provider<BroadcastMessagesListPresenter> presenterProvider;

  public BroadcastMessagesListFragment_MembersInjector(Provider<BroadcastMessagesListPresenter> presenterProvider) {  
    // The assert checks only when assertions are enabled. Otherwise a null provider passes here
    // and fails with a NullPointerException on the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BroadcastMessagesListFragment> create(Provider<BroadcastMessagesListPresenter> presenterProvider) {  
      return new BroadcastMessagesListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BroadcastMessagesListFragment instance) {  
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once on the provider.
    instance.presenter = presenterProvider.get();
  }
}
