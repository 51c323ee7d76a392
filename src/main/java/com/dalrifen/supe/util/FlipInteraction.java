/*
 * Maps each flip direction to the matching BitmapUtils method, so callers can pick a flip as a
 * value and run it with apply on their own BitmapUtils instance.
 */
package com.dalrifen.supe.util;

import android.graphics.Bitmap;

public enum FlipInteraction {
    HORIZONTAL((utils, bitmap) -> utils.flipHorizontal(bitmap)),
    VERTICAL((utils, bitmap) -> utils.flipVertical(bitmap));

    public interface BitmapRunnable {
        Bitmap apply(BitmapUtils utils, Bitmap bitmap);
    }

    private BitmapRunnable transform;

    FlipInteraction(BitmapRunnable transform) {
        this.transform = transform;
    }

    public Bitmap apply(BitmapUtils utils, Bitmap bitmap) {
        return transform.apply(utils, bitmap);
    }
}
