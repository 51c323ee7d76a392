/*
 * Supplies the Retrofit returned by NetModule.provideApiRetrofitAlt, given an OkHttpClient and a
 * Converter.Factory drawn from the providers stored at construction. get() throws
 * NullPointerException if that method returns null. The class matches the other Retrofit factories
 * field for field, so editing it means checking which module method it targets.
 */
package com.dalrifen.supe.ioc.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetModule_ProvidesRetrofitForPublishApisFactory implements Factory<Retrofit> {
  private final NetModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetModule_ProvidesRetrofitForPublishApisFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {  
    // Both providers are queried on every call, client first, and their results go straight to the
    // module with no caching in this class.
    return Preconditions.checkNotNull(
        module.provideApiRetrofitAlt(okHttpClientProvider.get(), converterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {  
    return new NetModule_ProvidesRetrofitForPublishApisFactory(module, okHttpClientProvider, converterFactoryProvider);
  }
}
