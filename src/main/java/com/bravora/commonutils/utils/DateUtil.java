package com.bravora.commonutils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and times of records and messages. Record days ("yyyy-MM-dd") are keyed in GMT, as the
 * devices stamp their local time; labels and day counts use the phone's time zone.
 */
public class DateUtil {

    static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private static String format(String pattern, long timeMs, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        return format.format(new Date(timeMs));
    }

    public static long getCurrentTimeInSec() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The record day of a time in seconds, "yyyy-MM-dd" in GMT.
     */
    public static String longToYMdDate(long timeSec) {
        return longToYMdDate(timeSec, TimeZone.getTimeZone("GMT"));
    }

    public static String longToYMdDate(long timeSec, TimeZone zone) {
        return format("yyyy-MM-dd", timeSec * 1000, zone);
    }

    /**
     * The record day after that of a time in seconds, "yyyy-MM-dd" in GMT.
     */
    public static String longToYMdNextDate(long timeSec) {
        return longToYMdDate(timeSec + DAY_MS / 1000);
    }

    /**
     * "MM-dd" of a time in seconds, in the phone's zone.
     */
    public static String longToMdDate(long timeSec) {
        return format("MM-dd", timeSec * 1000, TimeZone.getDefault());
    }

    /**
     * "HH:mm" of a time in seconds, in the phone's zone.
     */
    public static String getTime(long timeSec) {
        return format("HH:mm", timeSec * 1000, TimeZone.getDefault());
    }

    /**
     * "HH:mm:ss" of a time in seconds, in the phone's zone.
     */
    public static String getTimeWithSecond(long timeSec) {
        return format("HH:mm:ss", timeSec * 1000, TimeZone.getDefault());
    }

    /**
     * "yyyy-MM-dd" of the date in the phone's zone.
     */
    public static String getDateStrYearMonthDay(Date date) {
        return format("yyyy-MM-dd", date.getTime(), TimeZone.getDefault());
    }

    /**
     * Local midnight of a "yyyy-MM-dd" day, or null when it does not parse.
     */
    public static Date parseDate(String day) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setLenient(false);
            return format.parse(day);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static long startOfDay(long timeMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMs);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Seconds of local midnight of the day of a time in seconds.
     */
    public static long getTheDateStartTimeSecond(long timeSec) {
        return startOfDay(timeSec * 1000) / 1000;
    }

    /**
     * Calendar days from the second time's day to the first's (negative when the first is
     * earlier), in the phone's zone. Daylight-saving days count as whole days.
     */
    public static int getNaturalDaysBetween(long firstMs, long secondMs) {
        return (int) Math.round((startOfDay(firstMs) - startOfDay(secondMs)) / (double) DAY_MS);
    }

    /**
     * Days from the date back to today: 0 for today, 1 for yesterday, -1 for tomorrow.
     */
    public static int getDateBetweenToDay(Date date) {
        return getNaturalDaysBetween(System.currentTimeMillis(), date.getTime());
    }

    public static int getDayBetweenToDay(long timeMs) {
        return getNaturalDaysBetween(System.currentTimeMillis(), timeMs);
    }

    /**
     * Days left until an end time in seconds, a started day counting as one.
     */
    public static int remainDay(long endTimeSec) {
        long left = endTimeSec - getCurrentTimeInSec();
        return (int) Math.ceil(left / (DAY_MS / 1000d));
    }

    /**
     * Days since an end time in seconds passed, a started day counting as one.
     */
    public static int expireDay(long endTimeSec) {
        long past = getCurrentTimeInSec() - endTimeSec;
        return (int) Math.ceil(past / (DAY_MS / 1000d));
    }

    /**
     * Whether two times in ms fall on the same day of the named time zone (such as "GMT").
     */
    public static boolean isTheSameDay(long firstMs, long secondMs, String zoneId) {
        TimeZone zone = TimeZone.getTimeZone(zoneId);
        return format("yyyy-MM-dd", firstMs, zone).equals(format("yyyy-MM-dd", secondMs, zone));
    }

    /**
     * The hours of a duration in seconds.
     */
    public static int parseHour(int seconds) {
        return seconds / 3600;
    }

    /**
     * The minutes left over after the hours.
     */
    public static int parseMinute(int seconds) {
        return seconds % 3600 / 60;
    }

    /**
     * The seconds left over after the minutes.
     */
    public static int parseSecond(int seconds) {
        return seconds % 60;
    }
}
