/*
 * Builds an AuthenticationRepository by resolving a JobManager, a JobFactory, an AuthEventFactory
 * and a DomainStorage from their providers and passing them to providesLoginRepository. Nothing is
 * resolved when the factory is constructed through create. All four are obtained only when get
 * runs createAuthenticationRepository, and a null result from the module is rejected.
 */
package com.dalrifen.supe.ioc.modules;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.auth.AuthEventFactory;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesLoginRepositoryFactory implements Factory {
  private final RepositoryModule module;
  /**
   * Which JobManager binding feeds this provider is decided by whoever calls create. This class
   * only resolves it.
   */
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<JobFactory> jobFactoryProvider;
  private final Provider<AuthEventFactory> authEventFactoryProvider;
  private final Provider<DomainStorage> domainStorageProvider;

  /**
   * The arguments must be given in the order used by create. The asserts check for null only when
   * JVM assertions are enabled, so otherwise a null provider fails later inside
   * createAuthenticationRepository.
   */
  public RepositoryModule_ProvidesLoginRepositoryFactory(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider, Provider<AuthEventFactory> authEventFactoryProvider, Provider<DomainStorage> domainStorageProvider) {  
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert jobFactoryProvider != null;
    this.jobFactoryProvider = jobFactoryProvider;
    assert authEventFactoryProvider != null;
    this.authEventFactoryProvider = authEventFactoryProvider;
    assert domainStorageProvider != null;
    this.domainStorageProvider = domainStorageProvider;
  }

  @Override
  public Object get() {
    return createAuthenticationRepository();
  }

  /**
   * Dependencies are resolved in the order job manager, job factory, event factory, domain
   * storage. All four are fetched again on each call, and a null repository from the module throws
   * NullPointerException with the given message.
   */
  public AuthenticationRepository createAuthenticationRepository() {  
    return Preconditions.checkNotNull(
        module.providesLoginRepository(jobManagerProvider.get(), jobFactoryProvider.get(), authEventFactoryProvider.get(), domainStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationRepository> create(RepositoryModule module, Provider<JobManager> jobManagerProvider, Provider<JobFactory> jobFactoryProvider, Provider<AuthEventFactory> authEventFactoryProvider, Provider<DomainStorage> domainStorageProvider) {  
    return new RepositoryModule_ProvidesLoginRepositoryFactory(module, jobManagerProvider, jobFactoryProvider, authEventFactoryProvider, domainStorageProvider);
  }
}
