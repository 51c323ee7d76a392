/*
 * Produces a TransactionHistoryPresenter from an EventBus provider and a TransactionRepository
 * provider, both held unresolved until get(). Each get() asks both providers for a value and
 * passes them to UIModule.provideTransactionHistoryPresenter, throwing a NullPointerException if
 * it returns null.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.transaction.TransactionRepository;
import com.dalrifen.supe.ui.settings.transaction.TransactionHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesTransactionHistoryPresenterFactory implements Factory<TransactionHistoryPresenter> {
  private final UIModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<TransactionRepository> transactionRepositoryProvider;
  /**
   * These asserts only run with assertions enabled. Otherwise a null module or provider goes
   * unnoticed until get() dereferences it.
   */
  public UIModule_ProvidesTransactionHistoryPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<TransactionRepository> transactionRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert transactionRepositoryProvider != null;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public TransactionHistoryPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideTransactionHistoryPresenter(eventBusProvider.get(), transactionRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory with the same arguments as the constructor, typed
   * as Factory<TransactionHistoryPresenter>.
   */
  public static Factory<TransactionHistoryPresenter> create(UIModule module, Provider<EventBus> eventBusProvider, Provider<TransactionRepository> transactionRepositoryProvider) {  
    return new UIModule_ProvidesTransactionHistoryPresenterFactory(module, eventBusProvider, transactionRepositoryProvider);
  }
}
