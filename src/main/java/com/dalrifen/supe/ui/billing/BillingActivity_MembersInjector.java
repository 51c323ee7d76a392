/*
 * Fills BillingActivity's injected fields from Dagger providers. The first three providers serve
 * fields declared in BaseActivity and are applied through BaseActivity_MembersInjector's static
 * helpers before the activity's own four fields are assigned, so base-class members are set first.
 * Two separate ShowErrorBehaviour providers exist: one feeds the base class's error behaviour and
 * the other the activity's own showErrorBehaviour field, and nothing here requires them to yield
 * the same object.
 */
package com.dalrifen.supe.ui.billing;

import com.dalrifen.supe.ui.BaseActivityPresenter;
import com.dalrifen.supe.ui.BaseActivity_MembersInjector;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.util.AppSecureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
  private final Provider<BaseActivityPresenter> baseActivityPresenterProvider;

  /**
   * Feeds the base class's error behaviour, separately from showErrorBehaviourProvider below.
   */
  private final Provider<ShowErrorBehaviour> baseShowErrorBehaviourProvider;

  private final Provider<AppSecureManager> appSecureManagerProvider;

  private final Provider<BillingActivityPresenter> billingActivityPresenterProvider;

  /**
   * Feeds BillingActivity's own showErrorBehaviour field.
   */
  private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;

  private final Provider<WaitingBehaviour> waitingBehaviourProvider;

  private final Provider<EventBus> eventBusProvider;

  public BillingActivity_MembersInjector(
      Provider<BaseActivityPresenter> baseActivityPresenterProvider,
      Provider<ShowErrorBehaviour> baseShowErrorBehaviourProvider,
      Provider<AppSecureManager> appSecureManagerProvider,
      Provider<BillingActivityPresenter> billingActivityPresenterProvider,
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<EventBus> eventBusProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider surfaces at
    // injection time.
    assert baseActivityPresenterProvider != null;
    this.baseActivityPresenterProvider = baseActivityPresenterProvider;
    assert baseShowErrorBehaviourProvider != null;
    this.baseShowErrorBehaviourProvider = baseShowErrorBehaviourProvider;
    assert appSecureManagerProvider != null;
    this.appSecureManagerProvider = appSecureManagerProvider;
    assert billingActivityPresenterProvider != null;
    this.billingActivityPresenterProvider = billingActivityPresenterProvider;
    assert showErrorBehaviourProvider != null;
    this.showErrorBehaviourProvider = showErrorBehaviourProvider;
    assert waitingBehaviourProvider != null;
    this.waitingBehaviourProvider = waitingBehaviourProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BillingActivity> create(
      Provider<BaseActivityPresenter> baseActivityPresenterProvider,
      Provider<ShowErrorBehaviour> baseShowErrorBehaviourProvider,
      Provider<AppSecureManager> appSecureManagerProvider,
      Provider<BillingActivityPresenter> billingActivityPresenterProvider,
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<WaitingBehaviour> waitingBehaviourProvider,
      Provider<EventBus> eventBusProvider) {
    // Argument order must match the constructor; this matters most for the two ShowErrorBehaviour
    // providers, since swapping them still compiles.
    return new BillingActivity_MembersInjector(baseActivityPresenterProvider, baseShowErrorBehaviourProvider, appSecureManagerProvider, billingActivityPresenterProvider, showErrorBehaviourProvider, waitingBehaviourProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helpers receive the providers themselves rather than their values.
    BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenterProvider);
    BaseActivity_MembersInjector.injectErrorBehaviour(instance, baseShowErrorBehaviourProvider);
    BaseActivity_MembersInjector.injectSecureManager(instance, appSecureManagerProvider);
    // The activity's own fields follow, including the presenter that onCreate calls right after
    // injection.
    instance.presenter = billingActivityPresenterProvider.get();
    instance.showErrorBehaviour = showErrorBehaviourProvider.get();
    instance.waitingBehaviour = waitingBehaviourProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
