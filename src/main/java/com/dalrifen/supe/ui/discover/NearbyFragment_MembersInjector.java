/*
 * Fills the injectable fields of a NearbyFragment from four providers. create and the constructor
 * take the providers, and each injectMembers call takes one get() from each into the error and
 * waiting behaviours and the two presenters. The fragment's lifecycle methods read these fields,
 * so injection has to come before them.
 */
package com.dalrifen.supe.ui.discover;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.location.LocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyFragment_MembersInjector implements MembersInjector<NearbyFragment> {
  private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<NearbyPresenter> nearbyPresenterProvider;
  private final Provider<LocationPresenter> locationPresenterProvider;

  public NearbyFragment_MembersInjector(
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<NearbyPresenter> nearbyPresenterProvider,
      Provider<LocationPresenter> locationPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise nothing here checks the
    // providers.
    assert showErrorBehaviourProvider != null;
    this.showErrorBehaviourProvider = showErrorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert nearbyPresenterProvider != null;
    this.nearbyPresenterProvider = nearbyPresenterProvider;
    assert locationPresenterProvider != null;
    this.locationPresenterProvider = locationPresenterProvider;
  }

  public static MembersInjector<NearbyFragment> create(
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<NearbyPresenter> nearbyPresenterProvider,
      Provider<LocationPresenter> locationPresenterProvider) {
    return new NearbyFragment_MembersInjector(
        showErrorBehaviourProvider,
        waitingBehaviourProvider,
        nearbyPresenterProvider,
        locationPresenterProvider);
  }

  @Override
  public void injectMembers(NearbyFragment instance) {
    // A null fragment is refused before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() gives a new or shared object depends on the provider, not on this class.
    instance.showErrorBehaviour = showErrorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.presenter = nearbyPresenterProvider.get();
    instance.locationPresenter = locationPresenterProvider.get();
  }
}
