/*
 * Shortens large counts to one decimal with a K, M or B suffix, leaving counts under 1000,
 * including negatives, as plain numbers.
 */
package com.dalrifen.supe.util;

import android.annotation.SuppressLint;

public class FormatUtils {

    @SuppressLint("DefaultLocale")
    public static String formatCount(long count) {
        if (count >= 1000 && count < 1000000) {
            // Rounding can reach the next unit's value; for example, 999999 gives 1000.0K.
            // String.format uses the default locale, so the decimal separator may be a comma.
            return String.format("%.1fK", (float) count / 1000);
        } else if (count >= 1000000 && count < 1000000000) {
            return String.format("%.1fM", (float) count / 1000000);
        } else if (count >= 1000000000 && count < 1000000000000L) {
            return String.format("%.1fB", (float) count / 1000000000);
        } else if (count > 1000000000000L) {
            String emoji = new String(Character.toChars(0x1F595));
            return String.format("%.1f%s",
                    (float) count / 1000000000000L, emoji);
        } else {
            return Long.toString(count);
        }
    }
}
