/*
 * Supplies AssetDownloadService: each get call takes whichever Retrofit the provider yields, which
 * fixes the base URL and OkHttp client the downloads use, and passes it to
 * NetModule.provideAssetDownloadService. A null result throws NullPointerException; the
 * constructor asserts apply only with assertions enabled.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.net.impl.AssetDownloadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesAssetDownloadServiceFactory implements Factory<AssetDownloadService> {
  private final NetModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesAssetDownloadServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssetDownloadService get() {  
    return Preconditions.checkNotNull(
        module.provideAssetDownloadService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetDownloadService> create(NetModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new NetModule_ProvidesAssetDownloadServiceFactory(module, retrofitProvider);
  }
}
