/*
 * Builds the RestClient from four services. On each get() it pulls an ApiService, a
 * PublishApiService, an AssetDownloadService and a UserDeepLinkingService from their providers and
 * hands all four to NetModule.provideRestClient. A null RestClient from the module becomes a
 * NullPointerException. The static create method just calls the constructor with the same five
 * arguments.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.impl.ApiService;
import com.dalrifen.supe.net.impl.AssetDownloadService;
import com.dalrifen.supe.net.impl.PublishApiService;
import com.dalrifen.supe.services.UserDeepLinkingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesRestClientFactory implements Factory<RestClient> {
  private final NetModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<PublishApiService> publishApiServiceProvider;
  private final Provider<AssetDownloadService> assetDownloadServiceProvider;
  private final Provider<UserDeepLinkingService> userDeepLinkingServiceProvider;

  public NetModule_ProvidesRestClientFactory(NetModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<PublishApiService> publishApiServiceProvider,
      Provider<AssetDownloadService> assetDownloadServiceProvider,
      Provider<UserDeepLinkingService> userDeepLinkingServiceProvider) {  
    // Each assert guards one constructor argument, but only when assertions are enabled. With them
    // off, a null provider goes unnoticed until get() dereferences it.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert publishApiServiceProvider != null;
    this.publishApiServiceProvider = publishApiServiceProvider;
    assert assetDownloadServiceProvider != null;
    this.assetDownloadServiceProvider = assetDownloadServiceProvider;
    assert userDeepLinkingServiceProvider != null;
    this.userDeepLinkingServiceProvider = userDeepLinkingServiceProvider;
  }

  @Override
  public RestClient get() {  
    // Java evaluates the four provider calls left to right, so any provider that builds on demand
    // runs in that order before the module is called. No result is cached here, so whether
    // repeated calls share a RestClient depends on the providers and the module.
    return Preconditions.checkNotNull(
        module.provideRestClient(apiServiceProvider.get(), publishApiServiceProvider.get(), assetDownloadServiceProvider.get(), userDeepLinkingServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestClient> create(NetModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<PublishApiService> publishApiServiceProvider,
      Provider<AssetDownloadService> assetDownloadServiceProvider,
      Provider<UserDeepLinkingService> userDeepLinkingServiceProvider) {  
    return new NetModule_ProvidesRestClientFactory(module, apiServiceProvider, publishApiServiceProvider, assetDownloadServiceProvider, userDeepLinkingServiceProvider);
  }
}
