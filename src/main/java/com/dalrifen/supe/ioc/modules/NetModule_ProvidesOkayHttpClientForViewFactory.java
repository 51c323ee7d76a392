/*
 * Supplies the OkHttpClient for views: each get call resolves four interceptors from their
 * providers and passes them to NetModule.provideOkayHttpClientForView. That method builds a new
 * client with the headers, analytics and two logging interceptors in that order. Nothing is
 * cached, and a null result throws NullPointerException with the given message.
 */
package com.dalrifen.supe.ioc.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesOkayHttpClientForViewFactory implements Factory<OkHttpClient> {
  private final NetModule module;
  /**
   * All four providers share the type Provider<Interceptor>, so the compiler cannot catch a
   * mix-up. In create and in the constructor the order must be logging, header-level logging,
   * headers, analytics, to match the module method's parameters.
   */
  private final Provider<Interceptor> loggingInterceptorProvider;
  private final Provider<Interceptor> chuckLoggingInterceptorProvider;
  private final Provider<Interceptor> headersInterceptorProvider;
  private final Provider<Interceptor> analyticInterceptorProvider;

  public NetModule_ProvidesOkayHttpClientForViewFactory(NetModule module,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> chuckLoggingInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> analyticInterceptorProvider) {  
    // Effective only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert chuckLoggingInterceptorProvider != null;
    this.chuckLoggingInterceptorProvider = chuckLoggingInterceptorProvider;
    assert headersInterceptorProvider != null;
    this.headersInterceptorProvider = headersInterceptorProvider;
    assert analyticInterceptorProvider != null;
    this.analyticInterceptorProvider = analyticInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideOkayHttpClientForView(loggingInterceptorProvider.get(), chuckLoggingInterceptorProvider.get(), headersInterceptorProvider.get(), analyticInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetModule module,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> chuckLoggingInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Interceptor> analyticInterceptorProvider) {  
    return new NetModule_ProvidesOkayHttpClientForViewFactory(module, loggingInterceptorProvider, chuckLoggingInterceptorProvider, headersInterceptorProvider, analyticInterceptorProvider);
  }
}
