/*
 * Creates a MessagingRepository by calling providesMessagingRepository with a JobFactory, three
 * JobManagers and a DomainStorage, each taken from its provider. The three JobManager providers
 * share one type, so they are told apart only by position. Swapping them in the call to create
 * silently changes which manager the module receives in each slot. get delegates to
 * createMessagingRepository.
 */
package com.dalrifen.supe.ioc.modules;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.messaging.MessagingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesMessagingRepositoryFactory implements Factory {
  private final RepositoryModule module;
  private final Provider<JobFactory> jobFactoryProvider;
  private final Provider<JobManager> jobManagerProvider;
  /**
   * Has the same type as jobManagerProvider and the field below. Only its position in the
   * constructor and in the module call gives it its role.
   */
  private final Provider<JobManager> secondJobManagerProvider;
  private final Provider<JobManager> thirdJobManagerProvider;
  private final Provider<DomainStorage> domainStorageProvider;

  /**
   * Unlike the other repository factories in this package, the JobFactory provider comes first
   * here, ahead of the JobManagers. Arguments copied from a sibling factory would therefore land
   * in the wrong slots.
   */
  public RepositoryModule_ProvidesMessagingRepositoryFactory(RepositoryModule module, Provider<JobFactory> jobFactoryProvider, Provider<JobManager> jobManagerProvider, Provider<JobManager> secondJobManagerProvider, Provider<JobManager> thirdJobManagerProvider, Provider<DomainStorage> domainStorageProvider) {  
    assert module != null;
    this.module = module;
    assert jobFactoryProvider != null;
    this.jobFactoryProvider = jobFactoryProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert secondJobManagerProvider != null;
    this.secondJobManagerProvider = secondJobManagerProvider;
    assert thirdJobManagerProvider != null;
    this.thirdJobManagerProvider = thirdJobManagerProvider;
    assert domainStorageProvider != null;
    this.domainStorageProvider = domainStorageProvider;
  }

  @Override
  public Object get() {
    return createMessagingRepository();
  }

  /**
   * All five providers are resolved on every call, in field order: job factory, then the first,
   * second and third job managers, then domain storage. A null repository from the module throws
   * NullPointerException with the stated message.
   */
  public MessagingRepository createMessagingRepository() {  
    return Preconditions.checkNotNull(
        module.providesMessagingRepository(jobFactoryProvider.get(), jobManagerProvider.get(), secondJobManagerProvider.get(), thirdJobManagerProvider.get(), domainStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagingRepository> create(RepositoryModule module, Provider<JobFactory> jobFactoryProvider, Provider<JobManager> jobManagerProvider, Provider<JobManager> secondJobManagerProvider, Provider<JobManager> thirdJobManagerProvider, Provider<DomainStorage> domainStorageProvider) {  
    return new RepositoryModule_ProvidesMessagingRepositoryFactory(module, jobFactoryProvider, jobManagerProvider, secondJobManagerProvider, thirdJobManagerProvider, domainStorageProvider);
  }
}
