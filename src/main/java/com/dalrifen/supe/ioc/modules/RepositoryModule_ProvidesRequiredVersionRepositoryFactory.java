/*
 * Supplies a RequiredVersionRepository from the module's providesRequiredVersionRepository. It
 * passes a JobManager and a JobFactory, both resolved from their providers when get runs
 * createRequiredVersionRepository. The constructor and create only store the providers.
 */
package com.dalrifen.supe.ioc.modules;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.version.RequiredVersionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRequiredVersionRepositoryFactory implements Factory {
  private final RepositoryModule module;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<JobFactory> jobFactoryProvider;

  public RepositoryModule_ProvidesRequiredVersionRepositoryFactory(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert jobFactoryProvider != null;
    this.jobFactoryProvider = jobFactoryProvider;
  }

  @Override
  public Object get() {
    return createRequiredVersionRepository();
  }

  /**
   * The job manager is resolved first, then the job factory, on every call. A null repository from
   * the module throws NullPointerException with the stated message.
   */
  public RequiredVersionRepository createRequiredVersionRepository() {  
    return Preconditions.checkNotNull(
        module.providesRequiredVersionRepository(jobManagerProvider.get(), jobFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequiredVersionRepository> create(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider) {  
    return new RepositoryModule_ProvidesRequiredVersionRepositoryFactory(module, jobManagerProvider, jobFactoryProvider);
  }
}
