/*
 * Supplies a UserDeepLinkingService by passing the Retrofit from its provider to
 * NetModule.provideUserDeepLinkingService. A null result throws NullPointerException.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.services.UserDeepLinkingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesViewServiceFactory implements Factory<UserDeepLinkingService> {
  private final NetModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesViewServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDeepLinkingService get() {  
    // Which Retrofit arrives here depends only on the provider given to create or the constructor.
    // The Retrofit is fetched again on every call.
    return Preconditions.checkNotNull(
        module.provideUserDeepLinkingService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDeepLinkingService> create(NetModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new NetModule_ProvidesViewServiceFactory(module, retrofitProvider);
  }
}
