/*
 * Supplies AnalyticEndpointsFilter to the graph: each get call asks the module for a new instance
 * and throws NullPointerException with the given message if the module returns null. create is the
 * static way to get a factory for a module.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.analytics.AnalyticEndpointsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvidesAnalyticEndpointsFilterFactory implements Factory<AnalyticEndpointsFilter> {
  private final NetModule module;

  public NetModule_ProvidesAnalyticEndpointsFilterFactory(NetModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticEndpointsFilter get() {  
    return Preconditions.checkNotNull(
        module.provideAnalyticEndpointsFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticEndpointsFilter> create(NetModule module) {  
    return new NetModule_ProvidesAnalyticEndpointsFilterFactory(module);
  }
}
