/*
 * Fills AccountEditBioFragment's three @Inject fields from providers. create wraps the providers,
 * and injectMembers asks each provider for a value on every call. Whether instances are shared
 * therefore depends on how the providers are scoped.
 */
package com.dalrifen.supe.ui.accountprofile;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountEditBioFragment_MembersInjector implements MembersInjector<AccountEditBioFragment> {
  private final Provider<ShowErrorBehaviour> errorBehaviourProvider;
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<AccountEditBioPresenter> presenterProvider;

  public AccountEditBioFragment_MembersInjector(
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<AccountEditBioPresenter> presenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert errorBehaviourProvider != null;
    this.errorBehaviourProvider = errorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountEditBioFragment> create(
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<AccountEditBioPresenter> presenterProvider) {
    return new AccountEditBioFragment_MembersInjector(errorBehaviourProvider, waitingBehaviourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountEditBioFragment instance) {
    // Rejects a null target up front so the failure states its cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may build a new object, so injecting twice can replace the presenter and
    // behaviours.
    instance.errorBehaviour = errorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
