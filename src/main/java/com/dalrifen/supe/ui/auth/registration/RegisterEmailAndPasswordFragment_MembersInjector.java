/*
 * Assigns the presenter and the waiting, keyboard and error behaviours to the fields of
 * RegisterEmailAndPasswordFragment, taking them from providers given at construction.
 * injectMembers sets all four fields in one call. The fragment's click, focus and view callbacks
 * dereference these fields, so they fail with a null reference if called before injection.
 */
package com.dalrifen.supe.ui.auth.registration;

import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterEmailAndPasswordFragment_MembersInjector implements MembersInjector<RegisterEmailAndPasswordFragment> {
  private final Provider<RegisterEmailAndPasswordPresenter> presenterProvider;
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<KeyboardBehaviour> keyboardBehaviourProvider;
  private final Provider<ShowErrorBehaviour> errorBehaviourProvider;

  public RegisterEmailAndPasswordFragment_MembersInjector(
      Provider<RegisterEmailAndPasswordPresenter> presenterProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider,
      Provider<ShowErrorBehaviour> errorBehaviourProvider) {
    // Checked only when assertions are enabled at run time; with them off, a null provider is
    // accepted and fails on its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert keyboardBehaviourProvider != null;
    this.keyboardBehaviourProvider = keyboardBehaviourProvider;
    assert errorBehaviourProvider != null;
    this.errorBehaviourProvider = errorBehaviourProvider;
  }

  /**
   * Static factory, equal to calling the constructor with the same four providers in the same
   * order.
   */
  public static MembersInjector<RegisterEmailAndPasswordFragment> create(
      Provider<RegisterEmailAndPasswordPresenter> presenterProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider,
      Provider<ShowErrorBehaviour> errorBehaviourProvider) {
    return new RegisterEmailAndPasswordFragment_MembersInjector(
        presenterProvider, waitingBehaviourProvider, keyboardBehaviourProvider, errorBehaviourProvider);
  }

  @Override
  public void injectMembers(RegisterEmailAndPasswordFragment instance) {
    // Rejecting null before any get() means no provider is asked for a value when the call fails.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.keyboardBehaviour = keyboardBehaviourProvider.get();
    instance.errorBehaviour = errorBehaviourProvider.get();
  }
}
