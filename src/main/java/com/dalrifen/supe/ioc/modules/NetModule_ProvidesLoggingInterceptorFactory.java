/*
 * Supplies the BASIC logging interceptor: each get call builds a new one through
 * NetModule.provideLoggingInterceptor, and a null result throws NullPointerException with the
 * message given.
 */
package com.dalrifen.supe.ioc.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetModule_ProvidesLoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvidesLoggingInterceptorFactory(NetModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {  
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetModule module) {  
    return new NetModule_ProvidesLoggingInterceptorFactory(module);
  }
}
