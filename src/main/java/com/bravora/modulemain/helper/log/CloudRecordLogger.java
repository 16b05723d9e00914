/*
 * Gathers the statistics of one cloud playback view and writes them as a single log line. Each
 * constructor registers the new logger in a static table under its view flag, replacing any
 * earlier one, so a re-created screen can pick the same instance up through restore. upload logs
 * the fields, drops the table entry only if it still points at this logger, and zeroes the totals.
 * Durations come from start/stop pairs on the elapsed clock, and data from the app uid's
 * received-byte counter between the two traffic calls.
 */
package com.bravora.modulemain.helper.log;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;
import android.util.SparseArray;

import com.nordatra.base.log.JALog;

/**
 * The statistics of a cloud playback screen, kept per view (restore gives back the logger of a
 * view until it uploads): times are measured with the elapsed clock, data with the app's traffic
 * counters. upload writes them to the app log and starts over.
 */
public class CloudRecordLogger implements CloudRecordCollector {
    private static final String TAG = "CloudRecordLogger";
    /**
     * Shared by every logger; each access to it synchronizes on the table itself.
     */
    private static final SparseArray<CloudRecordLogger> sLoggers = new SparseArray<>();

    private final int mViewFlag;
    private String mDeviceId;
    private int mChannel = -1;
    private int mNetType;
    private int mDeviceType;
    private long mRecordDate;
    private long mSearchStart;
    /**
     * -1 marks a search that was never stopped since creation or the last upload, and upload then
     * logs it as -1ms.
     */
    private long mSearchDur = -1;
    private boolean mSearchSuccess;
    private long mStreamStart;
    private long mStreamDur = -1;
    private boolean mStreamSuccess;
    private long mPlayStart;
    private long mPlayDur;
    private int mSpeedPlayNums;
    private int mNormalPlayNums;
    private int mInvalidRecordNums;
    /**
     * -1 means no data measurement is open, so stopRecordDataTraffic adds nothing.
     */
    private long mTrafficStart = -1;
    private long mTraffic;

    public CloudRecordLogger(int viewFlag) {
        mViewFlag = viewFlag;
        synchronized (sLoggers) {
            sLoggers.put(viewFlag, this);
        }
    }

    /** The logger of the view that has not uploaded yet, or null. */
    public static CloudRecordLogger restore(int viewFlag) {
        synchronized (sLoggers) {
            return sLoggers.get(viewFlag);
        }
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setChannel(int channel) {
        mChannel = channel;
    }

    public int getChannel() {
        return mChannel;
    }

    public void deviceNetType(int type) {
        mNetType = type;
    }

    public void deviceType(int type) {
        mDeviceType = type;
    }

    public void setRecordDate(long date) {
        mRecordDate = date;
    }

    public void startSearchRecord() {
        mSearchStart = SystemClock.elapsedRealtime();
    }

    public void stopSearchRecord(boolean success) {
        mSearchDur = SystemClock.elapsedRealtime() - mSearchStart;
        mSearchSuccess = success;
    }

    public void startPlaybackStream() {
        mStreamStart = SystemClock.elapsedRealtime();
    }

    public void stopPlaybackStream(boolean success) {
        mStreamDur = SystemClock.elapsedRealtime() - mStreamStart;
        mStreamSuccess = success;
    }

    public void startPlayback() {
        mPlayStart = SystemClock.elapsedRealtime();
    }

    public void stopPlayback() {
    }

    /** Adds the time since startPlayback to the played duration. */
    public void addPlaybackDur() {
        // A start of 0 means no open interval, so a second call without startPlayback adds
        // nothing. For example, a start at 10 000 ms and a call at 25 000 ms add 15 000 ms and
        // clear the start.
        if (mPlayStart > 0) {
            mPlayDur += SystemClock.elapsedRealtime() - mPlayStart;
            mPlayStart = 0;
        }
    }

    public void addSpeedPlayNums() {
        mSpeedPlayNums++;
    }

    public void addResumeNormalPlayNums() {
        mNormalPlayNums++;
    }

    public void addInvalidRecordNums() {
        mInvalidRecordNums++;
    }

    public void startRecordDataTraffic(Context context) {
        // The context is not used; the counter is per app uid, so everything the app receives in
        // the meantime counts.
        mTrafficStart = TrafficStats.getUidRxBytes(Process.myUid());
    }

    public void stopRecordDataTraffic(Context context) {
        if (mTrafficStart >= 0) {
            long now = TrafficStats.getUidRxBytes(Process.myUid());
            // A reading below the start adds nothing rather than a negative amount; for example, a
            // start of 5 000 000 and a reading of 5 800 000 add 800 000 bytes.
            if (now >= mTrafficStart) {
                mTraffic += now - mTrafficStart;
            }
            mTrafficStart = -1;
        }
    }

    public void upload() {
        JALog.i(TAG, "cloud playback: device " + mDeviceId + " channel " + mChannel + " net " + mNetType
                + " type " + mDeviceType + " date " + mRecordDate + " search " + mSearchDur + "ms " + mSearchSuccess
                + " stream " + mStreamDur + "ms " + mStreamSuccess + " played " + mPlayDur + "ms speed "
                + mSpeedPlayNums + " normal " + mNormalPlayNums + " invalid " + mInvalidRecordNums
                + " traffic " + mTraffic);
        synchronized (sLoggers) {
            // A newer logger for the same view may have replaced this one; only this logger's own
            // entry is removed, so restore keeps finding the newer one.
            if (sLoggers.get(mViewFlag) == this) {
                sLoggers.remove(mViewFlag);
            }
        }
        // Only the measured totals and counters start over; the device, channel, net type, device
        // type and record date stay for a later upload.
        mSearchDur = mStreamDur = -1;
        mPlayDur = mTraffic = 0;
        mSpeedPlayNums = mNormalPlayNums = mInvalidRecordNums = 0;
    }
}
