/*
 * Supplies the Retrofit converter factory: each get call asks NetModule.provideConverterFactory
 * for a new Gson-backed factory and throws NullPointerException with the given message if the
 * module returns null.
 */
package com.dalrifen.supe.ioc.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class NetModule_ProvidesConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetModule module;

  public NetModule_ProvidesConverterFactoryFactory(NetModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Converter.Factory get() {  
    return Preconditions.checkNotNull(
        module.provideConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(NetModule module) {  
    return new NetModule_ProvidesConverterFactoryFactory(module);
  }
}
