/*
 * Fills the four @Inject fields of TransactionHistoryFragment from Dagger providers: the error and
 * waiting behaviours, the presenter and the event bus. create and the constructor only store the
 * providers, and each injectMembers call asks every provider for a value again, so whether
 * instances are shared depends on how the providers are scoped. The asserts catch null providers
 * only when assertions are enabled, while a null fragment always throws NullPointerException.
 */
package com.dalrifen.supe.ui.settings.transaction;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TransactionHistoryFragment_MembersInjector
    implements MembersInjector<TransactionHistoryFragment> {
  private final Provider<ShowErrorBehaviour> errorBehaviourProvider;

  private final Provider<WaitingBehaviour> waitingBehaviourProvider;

  private final Provider<TransactionHistoryPresenter> presenterProvider;

  private final Provider<EventBus> eventBusProvider;

  public TransactionHistoryFragment_MembersInjector(
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<TransactionHistoryPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider) {
    assert errorBehaviourProvider != null;
    this.errorBehaviourProvider = errorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TransactionHistoryFragment> create(
      Provider<ShowErrorBehaviour> errorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<TransactionHistoryPresenter> presenterProvider,
      Provider<EventBus> eventBusProvider) {
    return new TransactionHistoryFragment_MembersInjector(
        errorBehaviourProvider, waitingBehaviourProvider, presenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay non-private in the fragment, and
    // injection has to happen before onViewCreated reads presenter and eventBus.
    instance.errorBehaviour = errorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
