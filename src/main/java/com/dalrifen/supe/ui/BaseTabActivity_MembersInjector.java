/*
 * Fills every injected field of a BaseTabActivity from providers kept since construction. These
 * are the three it shares with BaseActivity (presenter, errorBehaviour, secureManager) plus its
 * own showErrorBehaviour, tabPresenter and navigator. injectMembers writes the shared fields
 * first, then the tab fields, taking one value from each provider. The static methods each set one
 * tab field from a given provider.
 */
package com.dalrifen.supe.ui;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.util.AppSecureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTabActivity_MembersInjector implements MembersInjector<BaseTabActivity> {
  private final Provider<BaseActivityPresenter> presenterProvider;

  private final Provider<ShowErrorBehaviour> errorBehaviourProvider;

  private final Provider<AppSecureManager> secureManagerProvider;

  /**
   * A second ShowErrorBehaviour provider, separate from errorBehaviourProvider; it feeds
   * showErrorBehaviour, so the activity holds two different objects if the providers return
   * different instances.
   */
  private final Provider<ShowErrorBehaviour> tabErrorBehaviourProvider;

  private final Provider<TabPresenter> tabPresenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public BaseTabActivity_MembersInjector(
      Provider<BaseActivityPresenter> presenterProvider,
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<AppSecureManager> secureManagerProvider,
      Provider<ShowErrorBehaviour> tabErrorBehaviourProvider,
      Provider<TabPresenter> tabPresenterProvider,
      Provider<Navigator> navigatorProvider) {
    // These asserts check nothing unless Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert errorBehaviourProvider != null;
    this.errorBehaviourProvider = errorBehaviourProvider;
    assert secureManagerProvider != null;
    this.secureManagerProvider = secureManagerProvider;
    assert tabErrorBehaviourProvider != null;
    this.tabErrorBehaviourProvider = tabErrorBehaviourProvider;
    assert tabPresenterProvider != null;
    this.tabPresenterProvider = tabPresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseTabActivity> create(
      Provider<BaseActivityPresenter> presenterProvider,
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<AppSecureManager> secureManagerProvider,
      Provider<ShowErrorBehaviour> tabErrorBehaviourProvider,
      Provider<TabPresenter> tabPresenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new BaseTabActivity_MembersInjector(
        presenterProvider,
        errorBehaviourProvider,
        secureManagerProvider,
        tabErrorBehaviourProvider,
        tabPresenterProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(BaseTabActivity instance) {
    // Throws before asking any provider for a value when given a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.errorBehaviour = errorBehaviourProvider.get();
    instance.secureManager = secureManagerProvider.get();
    instance.showErrorBehaviour = tabErrorBehaviourProvider.get();
    instance.tabPresenter = tabPresenterProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Despite sharing BaseActivity_MembersInjector's method name, this writes showErrorBehaviour,
   * not the inherited errorBehaviour field.
   */
  public static void injectErrorBehaviour(
      BaseTabActivity instance, Provider<ShowErrorBehaviour> errorBehaviourProvider) {
    instance.showErrorBehaviour = errorBehaviourProvider.get();
  }

  /**
   * Sets only the tab presenter; inherited fields are untouched.
   */
  public static void injectTabPresenter(
      BaseTabActivity instance, Provider<TabPresenter> tabPresenterProvider) {
    instance.tabPresenter = tabPresenterProvider.get();
  }

  public static void injectNavigator(
      BaseTabActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
