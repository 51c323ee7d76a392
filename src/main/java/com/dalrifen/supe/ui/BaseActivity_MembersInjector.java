/*
 * Fills a BaseActivity's presenter, error behaviour and secure manager fields from three providers
 * kept since construction. injectMembers sets all three on one instance in that order, taking one
 * value from each provider. The static inject methods each set a single field from a
 * caller-supplied provider and need no injector object. create simply forwards to the constructor.
 */
package com.dalrifen.supe.ui;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.util.AppSecureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseActivityPresenter> presenterProvider;
  private final Provider<ShowErrorBehaviour> errorBehaviourProvider;
  private final Provider<AppSecureManager> secureManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<BaseActivityPresenter> presenterProvider,
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<AppSecureManager> secureManagerProvider) {
    // These asserts only check anything when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert errorBehaviourProvider != null;
    this.errorBehaviourProvider = errorBehaviourProvider;
    assert secureManagerProvider != null;
    this.secureManagerProvider = secureManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BaseActivityPresenter> presenterProvider,
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<AppSecureManager> secureManagerProvider) {
    return new BaseActivity_MembersInjector(
        presenterProvider, errorBehaviourProvider, secureManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.errorBehaviour = errorBehaviourProvider.get();
    instance.secureManager = secureManagerProvider.get();
  }

  /**
   * Sets only this one field and leaves the other two as they were.
   */
  public static void injectPresenter(
      BaseActivity instance, Provider<BaseActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectErrorBehaviour(
      BaseActivity instance, Provider<ShowErrorBehaviour> errorBehaviourProvider) {
    instance.errorBehaviour = errorBehaviourProvider.get();
  }

  public static void injectSecureManager(
      BaseActivity instance, Provider<AppSecureManager> secureManagerProvider) {
    instance.secureManager = secureManagerProvider.get();
  }
}
