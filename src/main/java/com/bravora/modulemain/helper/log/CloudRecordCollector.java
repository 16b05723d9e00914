package com.bravora.modulemain.helper.log;

import android.content.Context;

/**
 * What a cloud playback records for its statistics: the device and channel, search and stream
 * times, playback counts and durations, and the data it used; upload sends them once.
 */
public interface CloudRecordCollector {
    void setDeviceId(String deviceId);

    void setChannel(int channel);

    int getChannel();

    void deviceNetType(int type);

    void deviceType(int type);

    void setRecordDate(long date);

    void startSearchRecord();

    void stopSearchRecord(boolean success);

    void startPlaybackStream();

    void stopPlaybackStream(boolean success);

    void startPlayback();

    void stopPlayback();

    void addPlaybackDur();

    void addSpeedPlayNums();

    void addResumeNormalPlayNums();

    void addInvalidRecordNums();

    void startRecordDataTraffic(Context context);

    void stopRecordDataTraffic(Context context);

    void upload();
}
