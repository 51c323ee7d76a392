/*
 * Builds the UserProfileDeepLinkingPresenter from the module and four providers: the event bus,
 * user repository, authentication repository and SupePreferences. The constructor keeps references
 * only, and each get() resolves the four providers in that order and hands the values to
 * UIModule.provideUserProfileDeepLinkingPresenter. A null presenter is rejected by
 * Preconditions.checkNotNull with a NullPointerException. create offers the constructor as a
 * static method returning the Factory interface.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.deeplinking.UserProfileDeepLinkingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesUserDeepLinkingPresenterFactory implements Factory<UserProfileDeepLinkingPresenter> {
  private final UIModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<SupePreferences> supePreferencesProvider;
  /**
   * Null checks here depend on assertions being enabled. Without them a null argument surfaces as
   * a NullPointerException on the first get().
   */
  public UIModule_ProvidesUserDeepLinkingPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<SupePreferences> supePreferencesProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert authenticationRepositoryProvider != null;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    assert supePreferencesProvider != null;
    this.supePreferencesProvider = supePreferencesProvider;
  }

  /**
   * Whatever each provider returns is passed straight through, so a provider yielding null reaches
   * the module method as a null argument. Only the module's own result is checked.
   */
  @Override
  public UserProfileDeepLinkingPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideUserProfileDeepLinkingPresenter(eventBusProvider.get(), userRepositoryProvider.get(), authenticationRepositoryProvider.get(), supePreferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileDeepLinkingPresenter> create(UIModule module, Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<SupePreferences> supePreferencesProvider) {  
    return new UIModule_ProvidesUserDeepLinkingPresenterFactory(module, eventBusProvider, userRepositoryProvider, authenticationRepositoryProvider, supePreferencesProvider);
  }
}
