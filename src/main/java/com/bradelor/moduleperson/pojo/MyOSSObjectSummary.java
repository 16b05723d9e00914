package com.bradelor.moduleperson.pojo;

/**
 * One cloud recording as the record list shows it: its object in the cloud storage (the key names
 * the recording, e.g. ".../20261201_083000_083100.m3u8") and whether it is the one playing.
 */
public class MyOSSObjectSummary {
    private final ObjectSummary ossObjectSummary;
    private boolean playing;

    public MyOSSObjectSummary(String key) {
        ossObjectSummary = new ObjectSummary(key);
    }

    public ObjectSummary getOssObjectSummary() {
        return ossObjectSummary;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /** A stored object: its key. */
    public static class ObjectSummary {
        private final String key;

        ObjectSummary(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
