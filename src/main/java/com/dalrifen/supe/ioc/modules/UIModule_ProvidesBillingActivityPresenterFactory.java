/*
 * Supplies BillingActivityPresenter instances for Dagger by delegating to
 * UIModule.provideBillingActivityPresenter. The constructor stores the module and five
 * javax.inject.Provider handles. Each get() call asks every provider for a value, in the order IAB
 * helper, event bus, purchases repository, account repository, analytics tracker, and passes them
 * to the module method. No instance is kept here, so whether two calls share a presenter depends
 * on the module and the providers.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.analytics.AnalyticsTracker;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.purchases.PurchasesRepository;
import com.dalrifen.supe.ui.billing.BillingActivityPresenter;
import com.dalrifen.supe.ui.billing.util.IabHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesBillingActivityPresenterFactory
    implements Factory<BillingActivityPresenter> {
  private final UIModule module;

  private final Provider<IabHelper> iabHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PurchasesRepository> purchasesRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public UIModule_ProvidesBillingActivityPresenterFactory(
      UIModule module,
      Provider<IabHelper> iabHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchasesRepository> purchasesRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails with NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert iabHelperProvider != null;
    this.iabHelperProvider = iabHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert purchasesRepositoryProvider != null;
    this.purchasesRepositoryProvider = purchasesRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public BillingActivityPresenter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null; if
    // any provider throws, the later providers are not called and the module method never runs.
    return Preconditions.checkNotNull(
        module.provideBillingActivityPresenter(
            iabHelperProvider.get(),
            eventBusProvider.get(),
            purchasesRepositoryProvider.get(),
            accountRepositoryProvider.get(),
            analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but returns the Factory interface type.
   */
  public static Factory<BillingActivityPresenter> create(
      UIModule module,
      Provider<IabHelper> iabHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchasesRepository> purchasesRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new UIModule_ProvidesBillingActivityPresenterFactory(
        module,
        iabHelperProvider,
        eventBusProvider,
        purchasesRepositoryProvider,
        accountRepositoryProvider,
        analyticsTrackerProvider);
  }
}
