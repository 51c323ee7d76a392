/*
 * Builds a UserRepository by resolving a JobManager, a JobFactory and a DomainStorage from their
 * providers and passing them to providesUserRepository. The constructor and create only store the
 * providers. Each get call delegates to createUserRepository, which performs the resolution and
 * rejects a null result.
 */
package com.dalrifen.supe.ioc.modules;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesUserRepositoryFactory implements Factory {
  private final RepositoryModule module;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<JobFactory> jobFactoryProvider;
  private final Provider<DomainStorage> domainStorageProvider;

  /**
   * The argument order is job manager, job factory, domain storage, matching create. The asserts
   * run only with JVM assertions enabled, so otherwise a null provider surfaces later in
   * createUserRepository.
   */
  public RepositoryModule_ProvidesUserRepositoryFactory(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider, Provider<DomainStorage> domainStorageProvider) {  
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
    return createUserRepository();
  }

  /**
   * All three dependencies are fetched anew on each call, in field order. A null UserRepository
   * from the module throws NullPointerException with the given message.
   */
  public UserRepository createUserRepository() {  
    return Preconditions.checkNotNull(
        module.providesUserRepository(jobManagerProvider.get(), jobFactoryProvider.get(), domainStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider, Provider<DomainStorage> domainStorageProvider) {  
    return new RepositoryModule_ProvidesUserRepositoryFactory(module, jobManagerProvider, jobFactoryProvider, domainStorageProvider);
  }
}
