/*
 * Supplies a DiscoverRepository from RepositoryModule.createDiscoverRepository. A JobManager, a
 * JobFactory and a DomainStorage are each resolved from their providers on every get(). Since the
 * module method constructs a new DiscoverRepositoryImpl each time, repeated calls yield distinct
 * repositories unless the caller caches them.
 */
package com.dalrifen.supe.ioc.modules;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.discover.DiscoverRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesDiscoverRepositoryFactory implements Factory<DiscoverRepository> {
  private final RepositoryModule module;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<JobFactory> jobFactoryProvider;
  private final Provider<DomainStorage> domainStorageProvider;

  public RepositoryModule_ProvidesDiscoverRepositoryFactory(RepositoryModule module,
      Provider<JobManager> jobManagerProvider,
      Provider<JobFactory> jobFactoryProvider,
      Provider<DomainStorage> domainStorageProvider) {  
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
  public DiscoverRepository get() {  
    // All three inputs are resolved eagerly, storage included, and a null repository from an
    // overriding module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createDiscoverRepository(jobManagerProvider.get(), jobFactoryProvider.get(), domainStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverRepository> create(RepositoryModule module,
      Provider<JobManager> jobManagerProvider,
      Provider<JobFactory> jobFactoryProvider,
      Provider<DomainStorage> domainStorageProvider) {  
    return new RepositoryModule_ProvidesDiscoverRepositoryFactory(module, jobManagerProvider, jobFactoryProvider, domainStorageProvider);
  }
}
