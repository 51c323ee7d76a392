package com.dalrifen.supe.util;

import java.util.concurrent.TimeUnit;

/**
 * Tells whether the data a screen shows is old enough to be downloaded again.
 * {@link #reset()} marks the moment of the last download; the data expires after the given duration.
 */
public class TimeToRefresh {

    private final TimeProvider timeProvider;
    private final long durationMillis;

    private long lastRefresh = -1;

    public TimeToRefresh(TimeProvider timeProvider, TimeUnit timeUnit, long duration) {
        this.timeProvider = timeProvider;
        this.durationMillis = timeUnit.toMillis(duration);
    }

    public void reset() {
        lastRefresh = timeProvider.getCurrentTime();
    }

    public boolean isExpired() {
        return lastRefresh < 0 || timeProvider.getCurrentTime() - lastRefresh >= durationMillis;
    }
}
