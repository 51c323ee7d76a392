/*
 * Fills UserFragment's three @Inject fields, the error behaviour, the waiting behaviour and the
 * presenter, from Dagger providers. Each injectMembers call asks every provider for a value and
 * assigns it straight to the package-visible field.
 */
package com.dalrifen.supe.ui.userprofile;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<UserPresenter> presenterProvider;

  public UserFragment_MembersInjector(
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<UserPresenter> presenterProvider) {
    // These asserts only run when Java assertions are enabled, so otherwise a null provider is
    // caught only when injectMembers calls it.
    assert showErrorBehaviourProvider != null;
    this.showErrorBehaviourProvider = showErrorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<UserPresenter> presenterProvider) {
    return new UserFragment_MembersInjector(
        showErrorBehaviourProvider, waitingBehaviourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.showErrorBehaviour = showErrorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
