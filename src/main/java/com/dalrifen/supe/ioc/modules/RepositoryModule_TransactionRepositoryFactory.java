/*
 * Supplies a TransactionRepository by resolving a JobManager, a JobFactory and a DomainStorage and
 * passing them to the module's transactionRepository method. That module method lacks the provides
 * prefix, and this class name follows it. get delegates to createTransactionRepository, and create
 * only stores the module and the providers.
 */
package com.dalrifen.supe.ioc.modules;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.transaction.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_TransactionRepositoryFactory implements Factory {
  private final RepositoryModule module;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<JobFactory> jobFactoryProvider;
  private final Provider<DomainStorage> domainStorageProvider;

  /**
   * The argument order is job manager, job factory, domain storage, as in create. The asserts
   * guard against null only with JVM assertions enabled, and otherwise a null provider fails when
   * first resolved.
   */
  public RepositoryModule_TransactionRepositoryFactory(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider, Provider<DomainStorage> domainStorageProvider) {  
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert jobFactoryProvider != null;
    this.jobFactoryProvider = jobFactoryProvider;
    assert domainStorageProvider != null;
    this.domainStorageProvider = domainStorageProvider;
  }

  @Override
  public Object get() {
    return createTransactionRepository();
  }

  /**
   * Each call resolves all three providers in field order and runs the module method again. A null
   * TransactionRepository throws NullPointerException with the given message.
   */
  public TransactionRepository createTransactionRepository() {  
    return Preconditions.checkNotNull(
        module.transactionRepository(jobManagerProvider.get(), jobFactoryProvider.get(), domainStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionRepository> create(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider, Provider<DomainStorage> domainStorageProvider) {  
    return new RepositoryModule_TransactionRepositoryFactory(module, jobManagerProvider, jobFactoryProvider, domainStorageProvider);
  }
}
