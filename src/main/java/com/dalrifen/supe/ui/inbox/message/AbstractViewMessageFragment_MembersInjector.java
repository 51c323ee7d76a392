package com.dalrifen.supe.ui.inbox.message;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injected behaviours on the fragment, asking each provider again on every injection.
 */
public final class AbstractViewMessageFragment_MembersInjector implements MembersInjector<AbstractViewMessageFragment>{
  private Provider<WaitingBehaviour> waitingProvider;
  private Provider<ShowErrorBehaviour> showErrorProvider;
  
  @Override
  public void injectMembers(AbstractViewMessageFragment instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.waitingBehaviour = waitingProvider.get();
    instance.showErrorBehaviour = showErrorProvider.get();
  }

  public static void injectWaitingBehaviour(
      AbstractViewMessageFragment instance, Provider<WaitingBehaviour> waitingProvider) {
    instance.waitingBehaviour = waitingProvider.get();
  }

  public static void injectShowErrorBehaviour(
      AbstractViewMessageFragment instance, Provider<ShowErrorBehaviour> showErrorProvider) {
    instance.showErrorBehaviour = showErrorProvider.get();
  }
}
