/*
 * Produces a UserPresenter by resolving the EventBus, UserRepository and AccountRepository
 * providers and passing their values, in that order, to UIModule.provideUserPresenter. The
 * constructor holds the providers without calling them, so each get() does the resolution and
 * rejects a null presenter with a NullPointerException. create is a static form of the
 * constructor.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.userprofile.UserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesUserPresenterFactory implements Factory<UserPresenter> {
  private final UIModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * With assertions off these checks do nothing, and a null argument is only detected when get()
   * uses it.
   */
  public UIModule_ProvidesUserPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * No result is cached here: every call to get() resolves the providers again and calls the
   * module method again.
   */
  @Override
  public UserPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideUserPresenter(eventBusProvider.get(), userRepositoryProvider.get(), accountRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPresenter> create(UIModule module, Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {  
    return new UIModule_ProvidesUserPresenterFactory(module, eventBusProvider, userRepositoryProvider, accountRepositoryProvider);
  }
}
