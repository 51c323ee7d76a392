/*
 * Fills the four dependency fields of ActivateAccountFragment from providers supplied at
 * construction. Each call to injectMembers assigns all four fields at once. The fragment's click
 * handlers and view callbacks dereference presenter and the behaviours, so those calls would hit
 * null references if they ran before injection.
 */
package com.dalrifen.supe.ui.auth.registration;

import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateAccountFragment_MembersInjector implements MembersInjector<ActivateAccountFragment> {
  private final Provider<ShowErrorBehaviour> errorBehaviourProvider;
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<KeyboardBehaviour> keyboardBehaviourProvider;
  private final Provider<ActivateAccountPresenter> presenterProvider;

  public ActivateAccountFragment_MembersInjector(
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider,
      Provider<ActivateAccountPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled at run time; otherwise a null provider is
    // stored and fails later at get().
    assert errorBehaviourProvider != null;
    this.errorBehaviourProvider = errorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert keyboardBehaviourProvider != null;
    this.keyboardBehaviourProvider = keyboardBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivateAccountFragment> create(
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider,
      Provider<ActivateAccountPresenter> presenterProvider) {
    return new ActivateAccountFragment_MembersInjector(
        errorBehaviourProvider, waitingBehaviourProvider, keyboardBehaviourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivateAccountFragment instance) {
    // Rejecting null before any provider is asked for a value means a failed call leaves no fields
    // half assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns at this moment; whether repeated
    // injections share one instance depends on how the provider is scoped.
    instance.errorBehaviour = errorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.keyboardBehaviour = keyboardBehaviourProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
