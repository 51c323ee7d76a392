/*
 * Fills an AuthActivity's injected fields from four providers: the presenter, error behaviour and
 * secure manager through BaseActivity's injector helpers, and authenticationRepository by direct
 * assignment. Providers are captured once at construction, and each injectMembers call asks every
 * provider for a value, so whether instances are shared depends on the providers themselves.
 */
package com.dalrifen.supe.ui.auth;

import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.ui.BaseActivityPresenter;
import com.dalrifen.supe.ui.BaseActivity_MembersInjector;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.util.AppSecureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector
    implements MembersInjector<AuthActivity> {
  /**
   * One provider per injected field; the three base-class ones are passed on to
   * BaseActivity_MembersInjector.
   */
  private final Provider<BaseActivityPresenter> basePresenterProvider;

  private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;

  private final Provider<AppSecureManager> appSecureManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public AuthActivity_MembersInjector(
      Provider<BaseActivityPresenter> basePresenterProvider,
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<AppSecureManager> appSecureManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {  
      // These asserts only run with assertions enabled; otherwise a null provider only fails when
      // injectMembers calls get on it.
      assert basePresenterProvider != null;
    this.basePresenterProvider = basePresenterProvider;  
      assert showErrorBehaviourProvider != null;
    this.showErrorBehaviourProvider = showErrorBehaviourProvider;  
      assert appSecureManagerProvider != null;
    this.appSecureManagerProvider = appSecureManagerProvider;  
      assert authenticationRepositoryProvider != null;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<AuthActivity> create(
      Provider<BaseActivityPresenter> basePresenterProvider,
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<AppSecureManager> appSecureManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {  
      return new AuthActivity_MembersInjector(
      basePresenterProvider, showErrorBehaviourProvider, appSecureManagerProvider, authenticationRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {  
    // Rejects a null target with an explicit message instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass field, so everything is set by the
    // time injectMembers returns.
    BaseActivity_MembersInjector.injectPresenter(instance, basePresenterProvider);
    BaseActivity_MembersInjector.injectErrorBehaviour(instance, showErrorBehaviourProvider);
    BaseActivity_MembersInjector.injectSecureManager(instance, appSecureManagerProvider);
    instance.authenticationRepository = authenticationRepositoryProvider.get();
  }
}
