/*
 * Fills a DiscoverFragment's error behaviour, waiting behaviour and presenter fields from three
 * providers. Each injectMembers call asks every provider again, so whether instances are shared
 * depends on the providers' scope. A null fragment is rejected with a NullPointerException.
 */
package com.dalrifen.supe.ui.discover;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<DiscoverPresenter> presenterProvider;

  public DiscoverFragment_MembersInjector(Provider<ShowErrorBehaviour> showErrorBehaviourProvider, Provider<WaitingBehaviour> waitingBehaviourProvider, Provider<DiscoverPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert showErrorBehaviourProvider != null;
    this.showErrorBehaviourProvider = showErrorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DiscoverFragment> create(Provider<ShowErrorBehaviour> showErrorBehaviourProvider, Provider<WaitingBehaviour> waitingBehaviourProvider, Provider<DiscoverPresenter> presenterProvider) {  
      return new DiscoverFragment_MembersInjector(showErrorBehaviourProvider, waitingBehaviourProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter must be set before onViewCreated, which loads results through it.
    instance.showErrorBehaviour = showErrorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
