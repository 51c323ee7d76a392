/*
 * Dagger member injector for the image fragment. It holds one provider per injected dependency. It
 * fills the two behaviours declared on the base fragment through that class's static helpers, then
 * sets the presenter field from its own provider. Instances come from create, which takes the
 * three providers in the same order as the constructor.
 */
package com.dalrifen.supe.ui.inbox.message.image;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.inbox.message.AbstractViewMessageFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewImageMessageFragment_MembersInjector implements MembersInjector<ViewImageMessageFragment> {
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;

  private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;

  private final Provider<ViewImageMessagePresenter> presenterProvider;

  public ViewImageMessageFragment_MembersInjector(Provider<WaitingBehaviour> waitingBehaviourProvider, Provider<ShowErrorBehaviour> showErrorBehaviourProvider, Provider<ViewImageMessagePresenter> presenterProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert showErrorBehaviourProvider != null;
    this.showErrorBehaviourProvider = showErrorBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewImageMessageFragment> create(Provider<WaitingBehaviour> waitingBehaviourProvider, Provider<ShowErrorBehaviour> showErrorBehaviourProvider, Provider<ViewImageMessagePresenter> presenterProvider) {  
      return new ViewImageMessageFragment_MembersInjector(waitingBehaviourProvider, showErrorBehaviourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ViewImageMessageFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass presenter, following the fragment's class
    // hierarchy from the top down.
    AbstractViewMessageFragment_MembersInjector.injectWaitingBehaviour(instance, waitingBehaviourProvider);
    AbstractViewMessageFragment_MembersInjector.injectShowErrorBehaviour(instance, showErrorBehaviourProvider);
    // get is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
