/*
 * Works out why cloud playback of one device channel at a requested time may show no video,
 * returning one of the STATUS_ codes. getDeviceCurrentStatus runs a fixed chain of checks and
 * returns at the first one that applies: device group, cloud support and purchase, a free package,
 * a future time, a time before the package start, a time outside the cloud days, the video type,
 * and last the channel's recorded events. The current time and the package start are shifted by
 * the default time zone's raw offset before they are compared with wantPlayTime.
 */
package com.bravora.modulemain.helper;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.device.event.Events;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.utils.DateUtil;

import java.util.List;
import java.util.TimeZone;

public class CloudEventPlayEmptyHelper {

    /**
     * Returned whenever no specific empty reason applies, including every early exit for a group
     * device, unsupported or unbought cloud, or missing package data.
     */
    public static final int STATUS_DEFAULT = 0;
    /** 免费卡 */
    public static final int STATUS_FREE = 1;
    /** 套餐未开始 */
    public static final int STATUS_PACKAGE_NOT_START = 2;
    /** 录像空 */
    public static final int STATUS_EMPTY_M = 3;
    /**
     * Returned when the play time is after the package start but no more than 24 hours after it.
     */
    public static final int STATUS_EMPTY_A_BEFORE_24H = 4;
    /**
     * Returned when the play time is more than 24 hours after the package start and neither the
     * schedule nor that day's record list has anything for it.
     */
    public static final int STATUS_EMPTY_OTHER = 5;
    /** 回放时间对应了不存在的云存空间 */
    public static final int STATUS_EMPTY_ABOVE_CLOUD_DAY = 6;

    private static final String TAG = "CloudPlayEmpty";

    /**
     * One day and 30 days in seconds, plus one day in milliseconds for comparing with the
     * millisecond difference from the package start.
     */
    private static final long TIME_24H_IN_SEC = 24 * 60 * 60;
    private static final long TIME_24H_IN_MS = TIME_24H_IN_SEC * 1000;
    private static final long TIME_30_DAY_IN_SEC = TIME_24H_IN_SEC * 30;

    public static int getDeviceCurrentStatus(DeviceWrapper wrapper, int channel, long wantPlayTime) {
        if (wrapper.isGroup()) {
            return STATUS_DEFAULT;
        }
        CloudAPI cloud = wrapper.getCloud();
        if (!cloud.isSupport() || !cloud.hasBought(channel)) {
            return STATUS_DEFAULT;
        }

        LocalCloudServiceInfo serviceLocalInfo = cloud.getUsingPackageInfo(channel);
        if (serviceLocalInfo == null) {
            return STATUS_DEFAULT;
        }
        if (serviceLocalInfo.isFree()) {
            // A free package gives STATUS_FREE only while its current left days equal its total
            // left days; otherwise the free case ends in STATUS_DEFAULT and skips every check
            // below.
            if (serviceLocalInfo.getCurrentLeftDay() == serviceLocalInfo.getTotalLeftDay()) {
                return STATUS_FREE;
            } else {
                return STATUS_DEFAULT;
            }
        }
        if (isPlayTimeAfterNow(wantPlayTime)) {
            return STATUS_DEFAULT;
        }
        CloudServiceInfo serviceCloudInfo = serviceLocalInfo.getServiceInfo();
        if (serviceCloudInfo == null) {
            return STATUS_DEFAULT;
        }

        // A positive result is how many milliseconds the play time lies after the package start;
        // its sign gives the not-started case here, and its size gives the 24-hour split below.
        long mineCompareServer = playTimeCompareBuy(wantPlayTime, serviceLocalInfo.getStartTime());
        // < 0 ，想播的日期早于套餐开始时间
        if (mineCompareServer < 0) {
            return STATUS_PACKAGE_NOT_START;
        }

        // A non-null result already decides the answer, so the cloud-day limit takes priority over
        // the video-type and event checks.
        Integer abovePlayDay = isAboveCloudDay(wrapper, channel, wantPlayTime);
        if (abovePlayDay != null) {
            return abovePlayDay;
        }

        int videoType = serviceCloudInfo.getCloud_video();
        JALog.d(TAG, () -> "getDeviceCurrentStatus: videoType = " + videoType);
        // 无视频类型
        if (videoType == 0) {
            return STATUS_EMPTY_M;
        }
        // > 0，开始时间在playTime之前（包括当天)
        if (mineCompareServer > 0) {
            // Example: a play time 30 hours after the start gives 108,000,000 ms, above
            // 86,400,000, so the recorded events decide; 10 hours after gives
            // STATUS_EMPTY_A_BEFORE_24H.
            if (mineCompareServer > TIME_24H_IN_MS) {
                return hasCloudEvent(wrapper, channel, wantPlayTime) ? STATUS_DEFAULT : STATUS_EMPTY_OTHER;
            } else {
                return STATUS_EMPTY_A_BEFORE_24H;
            }
        }
        // Reached only when the play time equals the shifted package start exactly.
        return STATUS_DEFAULT;
    }

    /**
     * A missing Events object counts as having recordings, so the caller returns STATUS_DEFAULT.
     * The loaded schedule is checked first, with both ends inclusive; if no entry covers the time,
     * or the schedule is not loaded or is empty, the record list for the play time's date decides.
     */
    private static boolean hasCloudEvent(DeviceWrapper wrapper, int channel, long wantPlayTime) {
        Events event = wrapper.getDevice().getCamera(channel).getCloudEvent();
        if (event == null) {
            return true;
        }
        if (event.isRecordScheduleLoaded()) {
            List<EventProperty> scheduleList = event.getRecordSchedule();
            if (scheduleList != null && !scheduleList.isEmpty()) {
                // Schedule entries hold seconds, so the millisecond play time is truncated, for
                // example 1,700,000,000,999 ms becomes 1,700,000,000 s.
                long wantPlayTimeInSec = wantPlayTime / 1000;
                // 自身时间轴中的录像信息，存在即可
                for (EventProperty schedule : scheduleList) {
                    if (schedule == null) {
                        continue;
                    }
                    JALog.d(TAG, ()-> "hasCloudEvent: wantPlayTimeInSec = " + wantPlayTimeInSec
                            + ", " + schedule.getStartTime() + "-" + schedule.getEndTime());

                    if (wantPlayTimeInSec >= schedule.getStartTime()
                            && wantPlayTimeInSec <= schedule.getEndTime()) {
                        return true;
                    }
                }
            }
        }

        // The date string is built from seconds, using the same conversion, before that day's
        // record list is looked up.
        String wantPlayDate = DateUtil.longToYMdDate(wantPlayTime / 1000);
        JALog.d(TAG, () -> "hasCloudEvent: wantPlayDate = " + wantPlayDate);
        // 时间轴中没有该时间点时，按日期查录像列表
        List<EventProperty> eventList = event.getRecordList(wantPlayDate);
        return eventList != null && !eventList.isEmpty();
    }

    /**
     * 想播放的时间和当前时间对比
     */
    private static boolean isPlayTimeAfterNow(long playTime) {
        // Adds the zone's raw offset, which has no daylight-saving part, so that the current time
        // is in the same shifted frame as playTime.
        long currentTime = System.currentTimeMillis() + TimeZone.getDefault().getRawOffset();
        JALog.d(TAG, () -> "isPlayTimeAfterNow: wantPlayTime(GMT) = " + playTime
                + ", currentTime = " + currentTime);
        return playTime > currentTime;
    }

    /**
     * 想播放的时间和 当前套餐有效期 的开始时间对比
     * 结果 = 自身 - 服务器
     */
    private static long playTimeCompareBuy(long playTime, long currentPackageStartTime) {
        // The package start is shifted in the same way as the current time before the subtraction.
        long usingStart = currentPackageStartTime + TimeZone.getDefault().getRawOffset();
        JALog.d(TAG, () -> "playTimeCompareBuy: wantPlayTime(GMT) = " + playTime
                + ", usingStart = " + usingStart);
        return playTime - usingStart;
    }

    /**
     * 当前回放时间，是否超出了当前云存空间的可用时间
     *
     * @return 超出且在30天内为 STATUS_EMPTY_ABOVE_CLOUD_DAY，超出的其他情况为 STATUS_DEFAULT，未超出为 null
     */
    private static Integer isAboveCloudDay(DeviceWrapper wrapper, int channel, long playTime) {
        // Example: cloudDay 7 gives 604,800 s; a play time 10 days ago gives 864,000 s, which
        // exceeds that and is under 2,592,000 s, so STATUS_EMPTY_ABOVE_CLOUD_DAY; 40 days ago, or
        // any time more than a second in the past when cloudDay is 0, gives STATUS_DEFAULT.
        int cloudDay = wrapper.getCloud().getCloudDay(channel);
        long minePlayTime = System.currentTimeMillis()+ TimeZone.getDefault().getRawOffset();
        long diffInSec = (minePlayTime - playTime) / 1000;
        // An int times a long is computed as a long, so a large cloudDay does not overflow here.
        long cloudDayInSec = cloudDay * TIME_24H_IN_SEC;
        JALog.d(TAG, () -> "isAboveCloudDay: diffInSec = " + diffInSec + ", cloudDayInSec = " + cloudDayInSec);
        if (diffInSec > cloudDayInSec) {
            if (cloudDay > 0 && diffInSec < TIME_30_DAY_IN_SEC) {
                return STATUS_EMPTY_ABOVE_CLOUD_DAY;
            } else {
                return STATUS_DEFAULT;
            }
        } else {
            return null;
        }
    }
    /**
     * Returns the current left days of the package in use, or -1 when the channel has no package
     * info.
     */
    public static int getCloudLeftDay(DeviceWrapper wrapper, int channel) {
        LocalCloudServiceInfo usingPackageInfo = wrapper.getCloud().getUsingPackageInfo(channel);
        if (usingPackageInfo != null) {
            return usingPackageInfo.getCurrentLeftDay();
        }
        return -1;
    }

}
