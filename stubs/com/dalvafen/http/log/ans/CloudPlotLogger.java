package com.dalvafen.http.log.ans;

import java.util.List;

/**
 * Stand-in (plain) for the log of a cloud playback's load (its device, service state, timeline and
 * first-frame times): uploads nothing.
 */
public class CloudPlotLogger {
    public void recordStartTime() { }

    public void recordStartPlayTime() { }

    public void TimeLineDur() { }

    public void FirstPlotDur() { }

    public void Msg(String msg) { }

    public void CloudStatus(boolean bought) { }

    public void LoadStatus(boolean loaded) { }

    public void DeviceID(String id) { }

    public void Model(String model) { }

    public void ChannelCnt(int count) { }

    public void DeviceType(String type) { }

    public void DeviceNetType(int type) { }

    public void Ability(List<String> capabilities, boolean thirdChannel) { }

    public void cloudPackageName(String name) { }

    public void upload() { }
}
