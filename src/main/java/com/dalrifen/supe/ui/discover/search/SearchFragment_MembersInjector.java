/*
 * Fills the injected fields of a SearchFragment from six providers: the presenter, four screen
 * behaviours and the event bus. The providers are handed in once, through create or the
 * constructor. Each injectMembers call asks every provider for a value and writes it straight into
 * the matching package-visible field. Whether fragments share an object therefore depends on what
 * each provider returns per call.
 */
package com.dalrifen.supe.ui.discover.search;

import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;
import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> presenterProvider;
  private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;
  private final Provider<WaitingBehaviour> waitingBehaviourProvider;
  private final Provider<KeyboardBehaviour> keyboardBehaviourProvider;
  private final Provider<EmptyStateBehaviour> emptyStateBehaviourProvider;
  private final Provider<EventBus> eventBusProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchPresenter> presenterProvider,
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider,
      Provider<EmptyStateBehaviour> emptyStateBehaviourProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, at the first injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert showErrorBehaviourProvider != null;
    this.showErrorBehaviourProvider = showErrorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert keyboardBehaviourProvider != null;
    this.keyboardBehaviourProvider = keyboardBehaviourProvider;
    assert emptyStateBehaviourProvider != null;
    this.emptyStateBehaviourProvider = emptyStateBehaviourProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> presenterProvider,
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider,
      Provider<EmptyStateBehaviour> emptyStateBehaviourProvider,
      Provider<EventBus> eventBusProvider) {
    return new SearchFragment_MembersInjector(presenterProvider, showErrorBehaviourProvider, waitingBehaviourProvider, keyboardBehaviourProvider, emptyStateBehaviourProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null fragment is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order with one get per provider, so a provider that throws
    // leaves every field after it unset.
    instance.presenter = presenterProvider.get();
    instance.showErrorBehaviour = showErrorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.keyboardBehaviour = keyboardBehaviourProvider.get();
    instance.emptyStateBehaviour = emptyStateBehaviourProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
