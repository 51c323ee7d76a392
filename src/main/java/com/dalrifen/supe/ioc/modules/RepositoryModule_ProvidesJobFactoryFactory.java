/*
 * Assembles a JobFactory by calling providesJobFactory with eight dependencies. Six of them are
 * resolved with get at call time. The DomainStorage and JobStatusCallback providers are passed
 * through unresolved, so the module receives provider objects and can resolve them later or
 * repeatedly. The constructor and create only store the module and the providers, and get
 * delegates to createJobFactory.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.net.RequestFactory;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.JobStatusCallback;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.files.FileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RepositoryModule_ProvidesJobFactoryFactory implements Factory {
  private final RepositoryModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<RequestFactory> requestFactoryProvider;
  private final Provider<RestClient> restClientProvider;
  private final Provider<AuthTokenRefreshBehaviour> authTokenRefreshBehaviourProvider;
  /**
   * Passed to the module as a Provider rather than as a resolved value, so building the JobFactory
   * does not itself obtain a DomainStorage.
   */
  private final Provider<DomainStorage> domainStorageProvider;
  private final Provider<FileRepository> fileRepositoryProvider;
  private final Provider<SupePreferences> supePreferencesProvider;
  /**
   * Also handed over unresolved, so the callback is obtained whenever the JobFactory asks for it
   * rather than when the JobFactory is built.
   */
  private final Provider<JobStatusCallback> jobStatusCallbackProvider;

  /**
   * The parameter order must match create and the module call. Each assert runs only when JVM
   * assertions are enabled. Otherwise a null provider is stored and fails only when it is first
   * used.
   */
  public RepositoryModule_ProvidesJobFactoryFactory(RepositoryModule module, Provider<EventBus> eventBusProvider, Provider<RequestFactory> requestFactoryProvider, Provider<RestClient> restClientProvider, Provider<AuthTokenRefreshBehaviour> authTokenRefreshBehaviourProvider, Provider<DomainStorage> domainStorageProvider, Provider<FileRepository> fileRepositoryProvider, Provider<SupePreferences> supePreferencesProvider, Provider<JobStatusCallback> jobStatusCallbackProvider) {  
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert authTokenRefreshBehaviourProvider != null;
    this.authTokenRefreshBehaviourProvider = authTokenRefreshBehaviourProvider;
    assert domainStorageProvider != null;
    this.domainStorageProvider = domainStorageProvider;
    assert fileRepositoryProvider != null;
    this.fileRepositoryProvider = fileRepositoryProvider;
    assert supePreferencesProvider != null;
    this.supePreferencesProvider = supePreferencesProvider;
    assert jobStatusCallbackProvider != null;
    this.jobStatusCallbackProvider = jobStatusCallbackProvider;
  }

  @Override
  public Object get() {
    return createJobFactory();
  }

  /**
   * The resolved values are obtained in argument order: event bus, request factory, rest client,
   * auth token refresh behaviour, file repository, preferences. The two unresolved providers sit
   * in fifth and eighth position. A null JobFactory from the module throws NullPointerException
   * with the stated message.
   */
  public JobFactory createJobFactory() {  
    return Preconditions.checkNotNull(
        module.providesJobFactory(eventBusProvider.get(), requestFactoryProvider.get(), restClientProvider.get(), authTokenRefreshBehaviourProvider.get(), domainStorageProvider, fileRepositoryProvider.get(), supePreferencesProvider.get(), jobStatusCallbackProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobFactory> create(RepositoryModule module, Provider<EventBus> eventBusProvider, Provider<RequestFactory> requestFactoryProvider, Provider<RestClient> restClientProvider, Provider<AuthTokenRefreshBehaviour> authTokenRefreshBehaviourProvider, Provider<DomainStorage> domainStorageProvider, Provider<FileRepository> fileRepositoryProvider, Provider<SupePreferences> supePreferencesProvider, Provider<JobStatusCallback> jobStatusCallbackProvider) {  
    return new RepositoryModule_ProvidesJobFactoryFactory(module, eventBusProvider, requestFactoryProvider, restClientProvider, authTokenRefreshBehaviourProvider, domainStorageProvider, fileRepositoryProvider, supePreferencesProvider, jobStatusCallbackProvider);
  }
}
