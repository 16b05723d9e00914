package com.dalvafen.http.pojo.cloud.database;

/**
 * What is cached of a cloud clip: where, how far (its state, size, the playlist entries done and
 * their urls as a JSON array) and its length in seconds.
 */
public class CloudVideoInfo {

    /** How far a clip is cached. */
    public enum CacheState {
        NONE(0), AVAILABLE(1), DONE(2);

        private final int state;

        CacheState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    private String mediaCachePath;
    private int cacheStat;
    private long cacheSize;
    private String completeTs;
    private Integer m3u8ListCount;
    private int duration;

    public void setMediaCachePath(String mediaCachePath) {
        this.mediaCachePath = mediaCachePath;
    }

    public int getCacheStat() {
        return cacheStat;
    }

    public void setCacheStat(int cacheStat) {
        this.cacheStat = cacheStat;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public String getCompleteTs() {
        return completeTs;
    }

    public void setCompleteTs(String completeTs) {
        this.completeTs = completeTs;
    }

    public Integer getM3u8ListCount() {
        return m3u8ListCount;
    }

    public void setM3u8ListCount(Integer m3u8ListCount) {
        this.m3u8ListCount = m3u8ListCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
