/*
 * Supplies ActivateAccountPresenter through Dagger's Factory interface, holding the module plus
 * providers for the event bus and the authentication repository. Each get resolves both providers,
 * left to right, and calls UIModule.provideActivateAccountPresenter, which requires the module's
 * view to be an ActivateAccountView. Nothing is cached, so every get yields a new presenter.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.ui.auth.registration.ActivateAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesActivateAccountPresenterFactory
    implements Factory<ActivateAccountPresenter> {
  private final UIModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public UIModule_ProvidesActivateAccountPresenterFactory(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    // Without the -ea JVM flag these asserts are skipped, and a null provider shows up only as a
    // NullPointerException in get.
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert authenticationRepositoryProvider != null;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public ActivateAccountPresenter get() {
    // Rejects a null from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideActivateAccountPresenter(
            eventBusProvider.get(), authenticationRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivateAccountPresenter> create(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new UIModule_ProvidesActivateAccountPresenterFactory(
        module, eventBusProvider, authenticationRepositoryProvider);
  }
}
