/*
 * Sets the dialog fragment's presenter field from a Provider, calling presenterProvider.get() on
 * every injectMembers call, and create is a static factory for the same constructor. A null
 * fragment is rejected with a NullPointerException. The constructor's null check on the provider
 * runs only when assertions are enabled.
 */
package com.dalrifen.supe.ui.widget;

import com.dalrifen.supe.ui.deeplinking.UserProfileDeepLinkingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDeepLinkingDialogFragment_MembersInjector implements MembersInjector<UserDeepLinkingDialogFragment> {
  private final Provider<UserProfileDeepLinkingPresenter> presenterProvider;

  public UserDeepLinkingDialogFragment_MembersInjector(Provider<UserProfileDeepLinkingPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserDeepLinkingDialogFragment> create(Provider<UserProfileDeepLinkingPresenter> presenterProvider) {
      return new UserDeepLinkingDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserDeepLinkingDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
