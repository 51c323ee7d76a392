package com.dalrifen.supe.util;

/**
 * Source of the current time, in milliseconds since the epoch.
 */
public interface TimeProvider {

    long getCurrentTime();
}
