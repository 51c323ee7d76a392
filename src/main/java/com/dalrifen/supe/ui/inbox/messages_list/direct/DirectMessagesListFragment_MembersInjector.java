/*
 * Fills DirectMessagesListFragment's presenter field from a Provider. create wraps the provider,
 * and injectMembers takes one presenter from it per call and assigns it to the given fragment.
 */
package com.dalrifen.supe.ui.inbox.messages_list.direct;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectMessagesListFragment_MembersInjector implements MembersInjector<DirectMessagesListFragment> {
  private final Provider<DirectMessagesListPresenter> presenterProvider;

  public DirectMessagesListFragment_MembersInjector(Provider<DirectMessagesListPresenter> presenterProvider) {  

    // A Java assert only checks when assertions are enabled; otherwise a null provider is stored
    // and fails later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectMessagesListFragment> create(Provider<DirectMessagesListPresenter> presenterProvider) {  
      return new DirectMessagesListFragment_MembersInjector( presenterProvider);
  }

  @Override
  public void injectMembers(DirectMessagesListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
