/*
 * Supplies analytics: each provideAnalyticsTracker call returns a new FabricTracker typed as
 * AnalyticsTracker.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.analytics.AnalyticsTracker;
import com.dalrifen.supe.analytics.FabricTracker;

public class AnalyticsModule {

    AnalyticsTracker provideAnalyticsTracker() {
        return new FabricTracker();
    }
}
