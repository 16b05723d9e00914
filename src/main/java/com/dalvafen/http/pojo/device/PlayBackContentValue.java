package com.dalvafen.http.pojo.device;

/**
 * A playback slot's content: whether the feature is switched on for the device and its text.
 */
public class PlayBackContentValue {

    private int status;
    private String title;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "PlayBackContentValue{status=" + status + ", title='" + title + "'}";
    }
}
