/*
 * Supplies the AuthTokenRefreshBehaviour built by
 * RepositoryModule.createAuthTokenRefreshBehaviour. On each get() the RestClient, RequestFactory
 * and EventBus are resolved from their providers, while the DomainStorage provider is handed over
 * as is for later lookup. A null result raises NullPointerException. The static create method
 * mirrors the constructor.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.RequestFactory;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RepositoryModule_ProvidesAuthRefreshBehaviourFactory implements Factory<AuthTokenRefreshBehaviour> {
  private final RepositoryModule module;
  private final Provider<RestClient> restClientProvider;
  private final Provider<RequestFactory> requestFactoryProvider;
  private final Provider<DomainStorage> domainStorageProvider;
  private final Provider<EventBus> eventBusProvider;

  public RepositoryModule_ProvidesAuthRefreshBehaviourFactory(RepositoryModule module,
      Provider<RestClient> restClientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<DomainStorage> domainStorageProvider,
      Provider<EventBus> eventBusProvider) {  
    // All five arguments are asserted non-null, but only when assertions are enabled. Otherwise a
    // null provider fails later inside get().
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert domainStorageProvider != null;
    this.domainStorageProvider = domainStorageProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AuthTokenRefreshBehaviour get() {  
    // Arguments are evaluated left to right, so the RestClient provider runs before the
    // RequestFactory and EventBus providers. The storage provider is never called here; the built
    // behaviour calls it when it needs storage.
    return Preconditions.checkNotNull(
        module.createAuthTokenRefreshBehaviour(restClientProvider.get(), requestFactoryProvider.get(), domainStorageProvider, eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthTokenRefreshBehaviour> create(RepositoryModule module,
      Provider<RestClient> restClientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<DomainStorage> domainStorageProvider,
      Provider<EventBus> eventBusProvider) {  
    return new RepositoryModule_ProvidesAuthRefreshBehaviourFactory(module, restClientProvider, requestFactoryProvider, domainStorageProvider, eventBusProvider);
  }
}
