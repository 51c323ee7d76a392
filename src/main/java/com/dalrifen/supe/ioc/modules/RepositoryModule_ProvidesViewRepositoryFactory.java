/*
 * Builds a ViewRepository by calling providesViewRepository with a JobManager, a JobFactory and a
 * DomainStorage, each resolved from its provider. Resolution happens only when get delegates to
 * createViewRepository. Construction through create merely stores the module and the three
 * providers.
 */
package com.dalrifen.supe.ioc.modules;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.view.ViewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesViewRepositoryFactory implements Factory {
  private final RepositoryModule module;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<JobFactory> jobFactoryProvider;
  private final Provider<DomainStorage> domainStorageProvider;

  /**
   * The parameter order must match create and the module call. The asserts check for null only
   * when JVM assertions are enabled, and otherwise a null provider fails when createViewRepository
   * first resolves it.
   */
  public RepositoryModule_ProvidesViewRepositoryFactory(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider, Provider<DomainStorage> domainStorageProvider) {  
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
    return createViewRepository();
  }

  /**
   * The job manager, job factory and domain storage are resolved in that order on every call,
   * since this factory caches nothing. A null from the module throws NullPointerException with the
   * stated message.
   */
  public ViewRepository createViewRepository() {  
    return Preconditions.checkNotNull(
        module.providesViewRepository(jobManagerProvider.get(), jobFactoryProvider.get(), domainStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewRepository> create(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider, Provider<DomainStorage> domainStorageProvider) {  
    return new RepositoryModule_ProvidesViewRepositoryFactory(module, jobManagerProvider, jobFactoryProvider, domainStorageProvider);
  }
}
