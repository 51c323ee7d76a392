/*
 * Fills the four package-private fields of RegisterPhoneNumberFragment from Dagger providers. The
 * constructor keeps one Provider per field, and injectMembers asks each for an instance at the
 * moment it is called. Whether the fragment gets a new or a shared object therefore depends on how
 * each provider is bound, not on this class.
 */
package com.dalrifen.supe.ui.auth.registration;

import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPhoneNumberFragment_MembersInjector implements MembersInjector<RegisterPhoneNumberFragment> {
  private final Provider<RegisterPhoneNumberPresenter> presenterProvider;
  private final Provider<ShowErrorBehaviour> errorBehaviourProvider;
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<KeyboardBehaviour> keyboardBehaviourProvider;

  public RegisterPhoneNumberFragment_MembersInjector(
      Provider<RegisterPhoneNumberPresenter> presenterProvider,
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert errorBehaviourProvider != null;
    this.errorBehaviourProvider = errorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert keyboardBehaviourProvider != null;
    this.keyboardBehaviourProvider = keyboardBehaviourProvider;
  }

  /**
   * Static factory with the same effect as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<RegisterPhoneNumberFragment> create(
      Provider<RegisterPhoneNumberPresenter> presenterProvider,
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider) {
    return new RegisterPhoneNumberFragment_MembersInjector(presenterProvider, errorBehaviourProvider, waitingBehaviourProvider, keyboardBehaviourProvider);
  }

  @Override
  public void injectMembers(RegisterPhoneNumberFragment instance) {
    // Fails with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the fields directly, which is why the fragment declares them without private; each
    // get() happens per injection.
    instance.presenter = presenterProvider.get();
    instance.errorBehaviour = errorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.keyboardBehaviour = keyboardBehaviourProvider.get();
  }
}
