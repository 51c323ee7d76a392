/*
 * Adapts AnalyticsModule.provideAnalyticsTracker to a Factory: get() asks the module for a tracker
 * every time, so each call yields the new object the module builds, and a null result becomes a
 * NullPointerException.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final AnalyticsModule module;

    public AnalyticsModule_ProvideAnalyticsTrackerFactory(AnalyticsModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override public AnalyticsTracker get() {  
        return Preconditions.checkNotNull(module.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnalyticsTracker> create(AnalyticsModule module) {  
        return new AnalyticsModule_ProvideAnalyticsTrackerFactory(module);
    }
}
