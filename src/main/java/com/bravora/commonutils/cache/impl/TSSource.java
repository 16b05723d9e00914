package com.bravora.commonutils.cache.impl;

import java.io.File;

/**
 * A video cached from its transport-stream segments into one file; it reports each segment
 * written, the end, or a failure.
 */
public abstract class TSSource {

    public interface TSSourceEventListener {
        void onNextSource(HttpFileCache.HttpFileSource currentSource);

        void onDone();

        void onFail(int errorCode);
    }

    protected final HttpFileCache mCache;

    protected final File mTargetFile;

    protected TSSourceEventListener mListener;

    protected TSSource(HttpFileCache cache, File targetFile) {
        mCache = cache;
        mTargetFile = targetFile;
    }

    public void setEventListener(TSSourceEventListener listener) {
        mListener = listener;
    }

    public void cancel() {
        mCache.cancel();
    }

    /**
     * Writes the missing segments into the target file (on the calling thread).
     */
    public abstract void write();
}
