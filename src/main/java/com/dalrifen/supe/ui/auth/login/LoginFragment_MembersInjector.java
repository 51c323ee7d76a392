/*
 * Assigns LoginFragment's presenter and three behaviour fields from providers captured at
 * construction. Each injectMembers call fetches one value from every provider in turn, presenter
 * first, so each injection receives whatever instances those providers hand out.
 */
package com.dalrifen.supe.ui.auth.login;

import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector
    implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<WaitingBehaviour> waitingBehaviourProvider;

  private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;

  private final Provider<KeyboardBehaviour> keyboardBehaviourProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginPresenter> presenterProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider) {  
      // Checked only when assertions are enabled; otherwise a null provider fails later, when get
      // is called.
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
      assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;  
      assert showErrorBehaviourProvider != null;
    this.showErrorBehaviourProvider = showErrorBehaviourProvider;  
      assert keyboardBehaviourProvider != null;
    this.keyboardBehaviourProvider = keyboardBehaviourProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter> presenterProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider) {  
      return new LoginFragment_MembersInjector(
      presenterProvider, waitingBehaviourProvider, showErrorBehaviourProvider, keyboardBehaviourProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {  
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so they must stay non-private and in this package.
    instance.presenter = presenterProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.showErrorBehaviour = showErrorBehaviourProvider.get();
    instance.keyboardBehaviour = keyboardBehaviourProvider.get();
  }
}
