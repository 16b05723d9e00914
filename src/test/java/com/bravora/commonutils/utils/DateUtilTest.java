/*
 * Sets the default time zone to Asia/Tokyo, nine hours ahead of GMT, before each test and restores
 * it afterwards, so each conversion is checked at an instant where the GMT day and the local day
 * differ. The tests also cover calendar-day differences, remaining and expired days, splitting
 * seconds into hours, minutes and seconds, and numeric version comparison.
 */
package com.bravora.commonutils.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.TimeZone;

/**
 * Record days are GMT, labels and day counts follow the phone's zone; version names compare by
 * number.
 */
public class DateUtilTest {

    private TimeZone saved;

    @Before
    public void phoneInTokyo() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void recordDaysAreGmtAndLabelsLocal() {
        long sec = 1700000000L; // 2023-11-14 22:13:20 GMT, 2023-11-15 07:13:20 in Tokyo
        // With no zone given the GMT day is returned; with the default zone given, the Tokyo day
        // one later is returned.
        assertEquals("2023-11-14", DateUtil.longToYMdDate(sec));
        assertEquals("2023-11-15", DateUtil.longToYMdDate(sec, TimeZone.getDefault()));
        assertEquals("2023-11-15", DateUtil.longToYMdNextDate(sec));
        assertEquals("11-15", DateUtil.longToMdDate(sec));
        assertEquals("07:13:20", DateUtil.getTimeWithSecond(sec));
        assertEquals(DateUtil.parseDate("2023-11-15").getTime() / 1000, DateUtil.getTheDateStartTimeSecond(sec));
        // Twenty-two hours earlier is still the same GMT day, while two hours later crosses GMT
        // midnight.
        assertTrue(DateUtil.isTheSameDay(sec * 1000, (sec - 22 * 3600) * 1000, "GMT"));
        assertFalse(DateUtil.isTheSameDay(sec * 1000, (sec + 2 * 3600) * 1000, "GMT"));
    }

    @Test
    public void dayCountsUseCalendarDays() {
        long lateEvening = DateUtil.parseDate("2024-03-01").getTime() + 23 * 3600 * 1000L;
        long nextMorning = DateUtil.parseDate("2024-03-02").getTime() + 3600 * 1000L;
        // The two times are only two hours apart but fall on different calendar days, so the
        // result is 1. Swapping the arguments gives -1, so the later time goes first.
        assertEquals(1, DateUtil.getNaturalDaysBetween(nextMorning, lateEvening));
        assertEquals(-1, DateUtil.getNaturalDaysBetween(lateEvening, nextMorning));
        assertEquals(0, DateUtil.getDateBetweenToDay(new Date()));
        assertEquals(1, DateUtil.getDayBetweenToDay(System.currentTimeMillis() - 24 * 3600 * 1000L));

        long now = DateUtil.getCurrentTimeInSec();
        // 36 hours ahead counts as 2 remaining days, so a part day counts as a whole one; one hour
        // in the past counts as 1 expired day.
        assertEquals(2, DateUtil.remainDay(now + 36 * 3600));
        assertEquals(1, DateUtil.expireDay(now - 3600));
        // 3725 seconds splits into 1 hour, 2 minutes and 5 seconds.
        assertEquals(1, DateUtil.parseHour(3725));
        assertEquals(2, DateUtil.parseMinute(3725));
        assertEquals(5, DateUtil.parseSecond(3725));
    }

    @Test
    public void versionsCompareByNumber() {
        assertTrue(VersionComparator.compareVersions("1.10", "1.9") > 0);
        // Missing parts count as zero, a "-beta" suffix still ranks 5.0.1-beta above 5.0.0, and an
        // empty string sorts below any version.
        assertEquals(0, VersionComparator.compareVersions("5.0", "5.0.0"));
        assertTrue(VersionComparator.compareVersions("5.0.0", "5.0.1-beta") < 0);
        assertTrue(VersionComparator.compareVersions("", "1.0") < 0);
    }
}
