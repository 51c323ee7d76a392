/*
 * Produces a PurchasesRepository by calling providesPurchasesRepository with a JobManager, a
 * JobFactory, an IabHelper, a DomainStorage and SupePreferences. Each is obtained from its
 * provider only when get runs createPurchasesRepository. A null from the module ends in
 * NullPointerException with the stated message. It is the only repository factory in this package
 * that takes an IabHelper.
 */
package com.dalrifen.supe.ioc.modules;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.purchases.PurchasesRepository;
import com.dalrifen.supe.ui.billing.util.IabHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPurchasesRepositoryFactory implements Factory {
  private final RepositoryModule module;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<JobFactory> jobFactoryProvider;
  /**
   * The IabHelper comes from the UI billing package. It is resolved with the other dependencies on
   * each call and passed straight to the module.
   */
  private final Provider<IabHelper> iabHelperProvider;
  private final Provider<DomainStorage> domainStorageProvider;
  private final Provider<SupePreferences> supePreferencesProvider;

  /**
   * The parameter order must match create and the module call. The asserts guard against null only
   * when JVM assertions are enabled, and otherwise a null provider fails on first use inside
   * createPurchasesRepository.
   */
  public RepositoryModule_ProvidesPurchasesRepositoryFactory(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider, Provider<IabHelper> iabHelperProvider, Provider<DomainStorage> domainStorageProvider, Provider<SupePreferences> supePreferencesProvider) {  
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert jobFactoryProvider != null;
    this.jobFactoryProvider = jobFactoryProvider;
    assert iabHelperProvider != null;
    this.iabHelperProvider = iabHelperProvider;
    assert domainStorageProvider != null;
    this.domainStorageProvider = domainStorageProvider;
    assert supePreferencesProvider != null;
    this.supePreferencesProvider = supePreferencesProvider;
  }

  @Override
  public Object get() {
    return createPurchasesRepository();
  }

  /**
   * Dependencies are resolved in order: job manager, job factory, IabHelper, domain storage,
   * preferences. This factory keeps no result, so every call runs the module method again.
   */
  public PurchasesRepository createPurchasesRepository() {  
    return Preconditions.checkNotNull(
        module.providesPurchasesRepository(jobManagerProvider.get(), jobFactoryProvider.get(), iabHelperProvider.get(), domainStorageProvider.get(), supePreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchasesRepository> create(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider, Provider<IabHelper> iabHelperProvider, Provider<DomainStorage> domainStorageProvider, Provider<SupePreferences> supePreferencesProvider) {  
    return new RepositoryModule_ProvidesPurchasesRepositoryFactory(module, jobManagerProvider, jobFactoryProvider, iabHelperProvider, domainStorageProvider, supePreferencesProvider);
  }
}
