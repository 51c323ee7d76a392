/*
 * Supplies one shared TimeProvider instance whose getCurrentTime reads System.currentTimeMillis on
 * every call, giving current wall-clock milliseconds.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.util.TimeProvider;

final class UIModule$$Lambda$1 implements TimeProvider {
    private static final UIModule$$Lambda$1 INSTANCE = new UIModule$$Lambda$1();

    private UIModule$$Lambda$1() {
    }

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
