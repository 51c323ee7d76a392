package com.dalrifen.supe.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must not be used from several
     * threads at once. Locale.ENGLISH keeps the digits ASCII on every device locale.
     */
    private static SimpleDateFormat timestampFormat =
            new SimpleDateFormat("yyyy_MM_dd_HH-mm-ss", Locale.ENGLISH);
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Formats timestamps in the form "10-12-1992 17:45".
     *
     * @param timestamp the number of seconds since 00:00:00.000 on January 1, 1970; e.g.
     *                  1382877897
     * @return the formatted timestamp
     */
    public static String formatTimestamp(final long timestamp) {
        final Calendar calendar = Calendar.getInstance();
        // The input is in seconds: 1382877897 becomes 1382877897000 ms. The result uses the
        // device's default time zone.
        calendar.setTimeInMillis(timestamp * 1000L);
        return DateFormat.format("dd-MM-yyyy HH:mm", calendar).toString();
    }

    /**
     * Formats the different between now and date as time since that point.
     *
     * @param endDate Date to format
     * @return "1d" for 1 day ago, "4d" for 4 days ago, "4h" for 4 hours ago,
     *          "2m" for 2 minutes ago, "7s" for 7 seconds ago
     */
    public static String formatRelativeTime(Date endDate) {
        // Difference in milliseconds
        long expireTime = System.currentTimeMillis() - endDate.getTime();
        // Only the largest non-zero unit is returned, truncated, so 90 minutes gives "1h" and 36
        // hours gives "1d". Under one second the result stays "expired", and a future date gives
        // "Future!".
        String result = "expired";

        if (expireTime < 0) {
            result = "Future!";
        } else {
            long different = expireTime;

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            if (elapsedDays > 0) {
                result = String.format("%dd", elapsedDays);
            } else {
                // Days 0 , go for hours.
                long elapsedHours = different / hoursInMilli;
                different = different % hoursInMilli;

                if (elapsedHours > 0) {
                    result = String.format("%dh", elapsedHours);
                } else {
                    // Hours 0 , go for minutes.
                    long elapsedMinutes = different / minutesInMilli;
                    different = different % minutesInMilli;

                    if (elapsedMinutes > 0) {
                        result = String.format("%dm", elapsedMinutes);
                    } else {
                        // Minutes 0 , go for seconds.
                        long elapsedSeconds = different / secondsInMilli;
                        if (elapsedSeconds > 0) {
                            result = String.format("%ds", elapsedSeconds);
                        }
                    }
                }
            }
        }

        return result;
    }

    public static String createTimestampName() {
        // The name resolves only to the second, so two calls within the same second return the
        // same name.
        return "SUPE" + timestampFormat.format(new Date());
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so 0 is January. The time of day stays at the
     * current time, so toMillis returns different values for the same date on different calls.
     */
    private static Calendar toCalendar(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    public static String formatDate(int year, int monthOfYear, int dayOfMonth) {
        Date time = toCalendar(year, monthOfYear, dayOfMonth).getTime();
        return dateFormat.format(time);
    }

    public static String formatDate(long millis) {
        // Formatted in the device's default time zone.
        return dateFormat.format(new Date(millis));
    }

    public static long toMillis(int year, int monthOfYear, int dayOfMonth) {
        return toCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
    }
}
