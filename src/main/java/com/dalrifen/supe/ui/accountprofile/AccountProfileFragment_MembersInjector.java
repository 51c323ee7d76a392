/*
 * Fills AccountProfileFragment's four injected fields for Dagger from the providers it was built
 * with. create and the constructor only store the providers. injectMembers pulls one value from
 * each provider on every call and assigns it, so the fragment gets whatever each provider yields
 * at injection time.
 */
package com.dalrifen.supe.ui.accountprofile;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.sendmessage.sendmessage.CameraFeaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountProfileFragment_MembersInjector implements MembersInjector<AccountProfileFragment> {
  private final Provider<ShowErrorBehaviour> errorBehaviourProvider;
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<AccountProfilePresenter> presenterProvider;
  private final Provider<CameraFeaturePresenter> cameraPresenterProvider;

  public AccountProfileFragment_MembersInjector(
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<AccountProfilePresenter> presenterProvider,
      Provider<CameraFeaturePresenter> cameraPresenterProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in injectMembers.
    assert errorBehaviourProvider != null;
    this.errorBehaviourProvider = errorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert cameraPresenterProvider != null;
    this.cameraPresenterProvider = cameraPresenterProvider;
  }

  public static MembersInjector<AccountProfileFragment> create(
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<AccountProfilePresenter> presenterProvider,
      Provider<CameraFeaturePresenter> cameraPresenterProvider) {
      return new AccountProfileFragment_MembersInjector(
      errorBehaviourProvider, waitingBehaviourProvider, presenterProvider, cameraPresenterProvider);
  }

  @Override
  public void injectMembers(AccountProfileFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is set from a fresh get() call, so whether its value is shared or newly made
    // depends on how that provider is scoped.
    instance.errorBehaviour = errorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.presenter = presenterProvider.get();
    instance.cameraPresenter = cameraPresenterProvider.get();
  }
}
