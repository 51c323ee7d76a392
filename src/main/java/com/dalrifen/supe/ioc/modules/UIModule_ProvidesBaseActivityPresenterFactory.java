/*
 * Supplies BaseActivityPresenter through Dagger's Factory interface. The factory keeps the module
 * and three providers. Each get resolves the event bus, the authentication repository and the file
 * repository in that order and passes them to UIModule.provideBaseActivityPresenter, which casts
 * the module's view to BaseActivityView and builds a fresh presenter. A null result becomes a
 * NullPointerException with a fixed message, and a wrong view type surfaces as a
 * ClassCastException from the module.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.ui.BaseActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesBaseActivityPresenterFactory
    implements Factory<BaseActivityPresenter> {
  private final UIModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<FileRepository> fileRepositoryProvider;

  public UIModule_ProvidesBaseActivityPresenterFactory(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    // Null checks take effect only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert authenticationRepositoryProvider != null;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    assert fileRepositoryProvider != null;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public BaseActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideBaseActivityPresenter(
            eventBusProvider.get(),
            authenticationRepositoryProvider.get(),
            fileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor, with the same argument order.
   */
  public static Factory<BaseActivityPresenter> create(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new UIModule_ProvidesBaseActivityPresenterFactory(
        module, eventBusProvider, authenticationRepositoryProvider, fileRepositoryProvider);
  }
}
