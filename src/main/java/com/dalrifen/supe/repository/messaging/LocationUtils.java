/*
 * Static helpers for location data: a check for non-zero coordinates and a formatter that turns a
 * distance filter string into a readable label. describeDistanceFilter compiles a shared regex on
 * first use and takes the operator, number and unit of the first match through captureGroup.
 * buildLabel joins a prefix, chosen by the operator and by shouldUseSymbol, with the number and
 * unit. The compiled pattern is static state that resetPattern clears and the next call rebuilds.
 */
package com.dalrifen.supe.repository.messaging;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocationUtils {

    private static String regex = "(eq|lt|lte|gt|gte)(\\d+)(miles|kilometers)";
    private static Pattern pattern;

    public static boolean hasCoordinates(float latitude, float longitude) {
        // Only the exact point 0,0 counts as having no coordinates; a value with one zero axis
        // still counts.
        return !(latitude == 0 && longitude == 0);
    }

    /**
     * Returns an empty string when the filter has no match. E.g. "lte5miles" with distance 20 and
     * zoom 100 gives "< 5 miles" (100 < 400 and 20 > 12); with zoom 500 it gives "Less than 5
     * miles"; "eq5miles" gives "5 miles".
     */
    public static String describeDistanceFilter(String filter, int distance, float zoom) {
        String result = "";
        if (pattern == null) {
            pattern = Pattern.compile(regex);
        }
        Matcher matcher = pattern.matcher(filter);
        if (matcher.find()) {
            String[] values = new String[3];
            int groupCount = 0;
            groupCount = captureGroup(matcher, values, groupCount);
            groupCount = captureGroup(matcher, values, groupCount);
            groupCount = captureGroup(matcher, values, groupCount);
            result = buildLabel(values, distance, zoom);
        }
        return result;
    }

    private static int captureGroup(Matcher matcher, String[] values, int groupCount) {
        // Regex groups start at 1, so the pre-increment reads groups 1, 2 and 3 into indices 0, 1
        // and 2.
        String group = matcher.group(++groupCount);
        if (!group.isEmpty()) {
            values[groupCount - 1] = group;
        }
        return groupCount;
    }

    private static String buildLabel(String[] values, int distance, float zoom) {
        String result = "";
        if (allPartsPresent(values)) {
            switch (values[0]) {
                case "lte":
                case "lt":
                    result = lessThanLabel(distance, zoom);
                    break;
                case "gte":
                case "gt":
                    result = greaterThanLabel(distance, zoom);
                    break;
                case "eq":
                    result = emptyLabel();
                    break;
            }
            // The space is added only after a non-empty prefix, so the eq label starts directly
            // with the number.
            if (!result.isEmpty()) {
                result += " ";
            }
            result += values[1] + " " + values[2];
        }
        return result;
    }

    private static String emptyLabel() {
        return "";
    }

    private static String greaterThanLabel(int distance, float zoom) {
        return shouldUseSymbol(distance, zoom) ? ">" : "More than";
    }

    private static String lessThanLabel(int distance, float zoom) {
        return shouldUseSymbol(distance, zoom) ? "<" : "Less than";
    }

    private static boolean shouldUseSymbol(int distance, float zoom) {
        return zoom < 400 && distance > 12;
    }

    private static boolean allPartsPresent(String[] values) {
        return values[0] != null && values[1] != null && values[2] != null;
    }

    public static void resetPattern() {
        pattern = null;
    }
}
