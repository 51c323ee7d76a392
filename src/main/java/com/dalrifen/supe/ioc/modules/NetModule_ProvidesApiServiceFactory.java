/*
 * Supplies ApiService: each get call resolves a Retrofit from its provider and passes it to
 * NetModule.provideApiService, which creates a proxy for the interface on it. A null result throws
 * NullPointerException, and the asserts check constructor arguments only with assertions enabled.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.net.impl.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final NetModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesApiServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {  
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(NetModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new NetModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }
}
