/*
 * Static helpers for density conversion, screen size, aspect ratio and status bar height, read
 * from the context's resources.
 */
package com.dalrifen.supe.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static float dpToPx(final float dDp, Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // 160 dpi is the baseline density, so at 480 dpi the factor is 3 and 16 dp becomes 48 px.
        return (metrics.densityDpi / 160f) * dDp;
    }

    public static float pxToDp(final float px, Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return px / (metrics.densityDpi / 160f);
    }

    public static int getScreenHeight(DisplayMetrics metrics) {
        return metrics.heightPixels;
    }

    public static int getScreenWidth(DisplayMetrics metrics) {
        return metrics.widthPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * @param w view width
     * @param h view height
     * @return Aspect ratio, or 0.5 when it is not positive or cannot be computed.
     */
    public static float aspectRatio(final int w, final int h) {
        float aspectRatio = 0.5f;

        if (h > 0) aspectRatio = ((1.0f * w) / h);
        // Catches a non-positive ratio from a zero or negative width. For example, 1080 by 1920
        // gives 0.5625, but 0 by 1920 gives 0.5.
        if (!(aspectRatio > 0.0f)) aspectRatio = 0.5f;

        return aspectRatio;
    }

    public static float multiplyScale(final int previousWidth, final float previousScale) {
        // Returns the scaled width as a float; for example, 200 and 1.5 give 300.
        return ((previousWidth * previousScale) / 1.0f);
    }

    public static int getStatusBarHeight(Context context) {
        int retVal = 0;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, which leaves the height at
        // 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0)
            retVal = resources.getDimensionPixelSize(resourceId);

        return retVal;
    }
}
