package com.dalvafen.http.log.ans;

/**
 * Stand-in (plain) for the log of the card-not-found help pop-up of playback: uploads nothing.
 */
public class UnfindTFHelpPopLogger {
    public UnfindTFHelpPopLogger DeviceID(String id) { return this; }

    public UnfindTFHelpPopLogger Model(String model) { return this; }

    public UnfindTFHelpPopLogger DeviceType(String type) { return this; }

    public UnfindTFHelpPopLogger setChannelID(int channel) { return this; }

    public void upload() {
    }
}
