/*
 * Supplies the RequestFactory from NetModule.provideRequestFactory, which needs no other inputs,
 * and throws NullPointerException if the module returns null.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.net.RequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvidesRequestFactoryFactory implements Factory<RequestFactory> {
  private final NetModule module;

  public NetModule_ProvidesRequestFactoryFactory(NetModule module) {  
    // This assert only runs when the JVM has assertions enabled. Otherwise a null module is
    // stored, and the first get() fails instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestFactory get() {  
    return Preconditions.checkNotNull(
        module.provideRequestFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestFactory> create(NetModule module) {  
    return new NetModule_ProvidesRequestFactoryFactory(module);
  }
}
