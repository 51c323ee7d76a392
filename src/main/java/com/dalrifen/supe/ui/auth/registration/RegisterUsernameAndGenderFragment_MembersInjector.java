/*
 * Fills the four injected fields of RegisterUsernameAndGenderFragment from Dagger providers. The
 * providers are captured once in the constructor, usually through create, and each call to
 * injectMembers asks every provider for a value and assigns it straight to the fragment's
 * package-visible fields. The fragment must therefore be injected before it uses its presenter or
 * behaviours.
 */
package com.dalrifen.supe.ui.auth.registration;

import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUsernameAndGenderFragment_MembersInjector
    implements MembersInjector<RegisterUsernameAndGenderFragment> {
  private final Provider<RegisterUsernameAndGenderPresenter> presenterProvider;

  private final Provider<WaitingBehaviour> waitingBehaviourProvider;

  private final Provider<KeyboardBehaviour> keyboardBehaviourProvider;

  private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;

  public RegisterUsernameAndGenderFragment_MembersInjector(
      Provider<RegisterUsernameAndGenderPresenter> presenterProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider,
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, on its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert keyboardBehaviourProvider != null;
    this.keyboardBehaviourProvider = keyboardBehaviourProvider;
    assert showErrorBehaviourProvider != null;
    this.showErrorBehaviourProvider = showErrorBehaviourProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<RegisterUsernameAndGenderFragment> create(
      Provider<RegisterUsernameAndGenderPresenter> presenterProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider,
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider) {
    return new RegisterUsernameAndGenderFragment_MembersInjector(
        presenterProvider, waitingBehaviourProvider, keyboardBehaviourProvider, showErrorBehaviourProvider);
  }

  @Override
  public void injectMembers(RegisterUsernameAndGenderFragment instance) {
    // A null fragment is rejected explicitly before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another; each get may hand back a fresh or a shared instance,
    // depending on how the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.keyboardBehaviour = keyboardBehaviourProvider.get();
    instance.showErrorBehaviour = showErrorBehaviourProvider.get();
  }
}
