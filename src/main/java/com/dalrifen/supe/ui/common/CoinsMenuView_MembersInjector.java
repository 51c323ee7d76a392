/*
 * Sets the presenter field of a CoinsMenuView from a provider, asking the provider again on each
 * injectMembers call.
 */
package com.dalrifen.supe.ui.common;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinsMenuView_MembersInjector implements MembersInjector<CoinsMenuView> {
  private final Provider<CoinsAndViewsPresenter> presenterProvider;

  public CoinsMenuView_MembersInjector(
      Provider<CoinsAndViewsPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoinsMenuView> create(
      Provider<CoinsAndViewsPresenter> presenterProvider) {
    return new CoinsMenuView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoinsMenuView instance) {
    // A null target fails at once with a clear NullPointerException rather than at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
