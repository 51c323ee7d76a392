/*
 * Supplies a PublishApiService by passing the Retrofit from its provider to
 * NetModule.providePublishApiService and refusing a null result. The create method is a shorthand
 * for the constructor.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.net.impl.PublishApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesPublishApiServiceFactory implements Factory<PublishApiService> {
  private final NetModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesPublishApiServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PublishApiService get() {  
    // The Retrofit is fetched again on every get(), so this class keeps no instance of its own. A
    // null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePublishApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishApiService> create(NetModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new NetModule_ProvidesPublishApiServiceFactory(module, retrofitProvider);
  }
}
