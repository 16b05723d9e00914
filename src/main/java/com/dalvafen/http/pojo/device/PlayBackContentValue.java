package com.dalvafen.http.pojo.device;

/** The playback slot's content: whether video narration is on and in which language. */
public class PlayBackContentValue {
    private boolean playbackSwitch;
    private String language;

    public boolean isPlaybackSwitch() {
        return playbackSwitch;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        return "PlayBackContentValue{playbackSwitch=" + playbackSwitch + ", language='" + language + "'}";
    }
}
