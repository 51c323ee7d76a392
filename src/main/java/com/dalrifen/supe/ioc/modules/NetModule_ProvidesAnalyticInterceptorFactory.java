/*
 * Supplies the analytics Interceptor by resolving the tracker and the endpoints filter from their
 * providers and passing both to NetModule.provideAnalyticInterceptor. Nothing is cached here, so
 * each get call resolves both providers again and builds a new interceptor.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.analytics.AnalyticEndpointsFilter;
import com.dalrifen.supe.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvidesAnalyticInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<AnalyticEndpointsFilter> analyticEndpointsFilterProvider;

  public NetModule_ProvidesAnalyticInterceptorFactory(NetModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticEndpointsFilter> analyticEndpointsFilterProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails only later, inside get.
    assert module != null;
    this.module = module;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert analyticEndpointsFilterProvider != null;
    this.analyticEndpointsFilterProvider = analyticEndpointsFilterProvider;
  }

  @Override
  public Interceptor get() {  
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAnalyticInterceptor(analyticsTrackerProvider.get(), analyticEndpointsFilterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticEndpointsFilter> analyticEndpointsFilterProvider) {  
    return new NetModule_ProvidesAnalyticInterceptorFactory(module, analyticsTrackerProvider, analyticEndpointsFilterProvider);
  }
}
