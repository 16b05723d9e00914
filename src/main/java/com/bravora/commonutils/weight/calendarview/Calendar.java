package com.bravora.commonutils.weight.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A day of the calendar view: year, month (1-12), day, its marks (schemes), and whether it lies in
 * the month shown. toString ("yyyyMMdd") is the key of the marks map.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private boolean currentMonth = true;
    private final List<Scheme> schemes = new ArrayList<>();

    /**
     * A mark on a day (such as "has recordings").
     */
    public static class Scheme {
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    /**
     * Local midnight of the day.
     */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        return calendar;
    }

    boolean sameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
