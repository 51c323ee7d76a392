/*
 * Supplies the OkHttpClient for asset downloads: each get call resolves the headers and
 * header-level logging interceptors from their providers and hands them to
 * NetModule.provideOkayHttpClientForAssetDownloads, which builds a new client. A null result
 * throws NullPointerException.
 */
package com.dalrifen.supe.ioc.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesOkayHttpClientForAssetDownloadsFactory implements Factory<OkHttpClient> {
  private final NetModule module;
  /**
   * Both providers have the type Provider<Interceptor>, so only argument position tells them
   * apart: swapping them in create or the constructor still compiles, but the logger would be
   * added first and the URL rewrite second.
   */
  private final Provider<Interceptor> headersInterceptorProvider;
  private final Provider<Interceptor> chuckLoggingInterceptorProvider;

  public NetModule_ProvidesOkayHttpClientForAssetDownloadsFactory(NetModule module,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> chuckLoggingInterceptorProvider) {  
    assert module != null;
    this.module = module;
    assert headersInterceptorProvider != null;
    this.headersInterceptorProvider = headersInterceptorProvider;
    assert chuckLoggingInterceptorProvider != null;
    this.chuckLoggingInterceptorProvider = chuckLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideOkayHttpClientForAssetDownloads(headersInterceptorProvider.get(), chuckLoggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetModule module,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> chuckLoggingInterceptorProvider) {  
    return new NetModule_ProvidesOkayHttpClientForAssetDownloadsFactory(module, headersInterceptorProvider, chuckLoggingInterceptorProvider);
  }
}
