package com.dalvafen.moduleaudio.core;

/**
 * Stand-in for the maker's native audio processor (echo cancelling), which can't be had: it keeps
 * the config/start/stop states and their codes, and process hands each frame on unchanged.
 */
public class AudProcessor {

    public static final int OK = 0;
    public static final int ERROR = -1;

    private static final AudProcessor INSTANCE = new AudProcessor();

    private AudConfig config;
    private int frameSize;

    public static AudProcessor getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "AudProcessor stand-in 1.0";
    }

    public synchronized int config(AudConfig config) {
        if (config == null || config.getSampleRate() <= 0) {
            return ERROR;
        }
        this.config = config;
        return OK;
    }

    public synchronized int start(int frameSize) {
        if (config == null || frameSize <= 0) {
            return ERROR;
        }
        this.frameSize = frameSize;
        return OK;
    }

    public byte[] process(byte[] data) {
        return data;
    }

    public synchronized int stop() {
        if (frameSize == 0) {
            return ERROR;
        }
        frameSize = 0;
        config = null;
        return OK;
    }
}
