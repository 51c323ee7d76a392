/*
 * Supplies Fresco's bitmap memory cache limits, sized from the device's per-app memory class each
 * time get is called.
 */
package com.dalrifen.supe.ui.widget.bitmapconfigs;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class PostLollipopMemoryCacheSupplier implements Supplier<MemoryCacheParams> {
    private final ActivityManager activityManager;

    public PostLollipopMemoryCacheSupplier(final ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        return createCacheParams();
    }

    public MemoryCacheParams createCacheParams() {
        // At most 256 entries are allowed. The eviction queue size, the eviction queue entry count
        // and the single-entry size are all set to Integer.MAX_VALUE, so in practice only the
        // total byte size and the entry count bound the cache.
        return new MemoryCacheParams(
                computeCacheSize(),
                256,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);
    }

    private int computeCacheSize() {
        final int memoryClass;
        int ret = Integer.MAX_VALUE;

        memoryClass = this.activityManager.getMemoryClass() * ByteConstants.MB;
        ret = Math.min(memoryClass, ret);

        // getMemoryClass is in megabytes and is scaled to bytes above. A class below 32 MB gets a
        // fixed 4 MB, one below 64 MB gets a fixed 6 MB, and anything larger gets a quarter, so a
        // 192 MB memory class gives a 48 MB cache.
        if (ret < 32 * ByteConstants.MB) {
            ret = 4 * ByteConstants.MB;
        } else if (ret < 64 * ByteConstants.MB) {
            ret = 6 * ByteConstants.MB;
        } else {
            ret = ret / 4;
        }

        return ret;
    }
}
