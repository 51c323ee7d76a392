/*
 * Supplies the header-level logging interceptor: each get call builds a new one through
 * NetModule.provideChuckLoggingInterceptor and throws NullPointerException with the given message
 * if it is null.
 */
package com.dalrifen.supe.ioc.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetModule_ProvidesChuckLoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvidesChuckLoggingInterceptorFactory(NetModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {  
    return Preconditions.checkNotNull(
        module.provideChuckLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetModule module) {  
    return new NetModule_ProvidesChuckLoggingInterceptorFactory(module);
  }
}
