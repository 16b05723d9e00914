package com.dalvafen.bussiness.device.event;

import com.dalvafen.bussiness.device.base.MonitorCamera;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One search for recordings between two times (seconds); from alone searches that whole day.
 * A cancelled session reports nothing.
 */
public class SearchSession {
    private final Events mEvents;
    private final List<SearchSessionCallback> mListeners = new CopyOnWriteArrayList<>();
    private int mFrom;
    private int mTo = -1;
    private int mCloudDay;
    private volatile boolean mCanceled;
    private volatile boolean mFinished;

    SearchSession(Events events) {
        mEvents = events;
    }

    public SearchSession from(int from) {
        mFrom = from;
        return this;
    }

    public SearchSession to(int to) {
        mTo = to;
        return this;
    }

    /** How many days back cloud recordings are kept; searches before that find nothing. */
    public SearchSession cloudDay(int days) {
        mCloudDay = days;
        return this;
    }

    /** Adds a listener, also to a session already running. */
    public SearchSession addListener(SearchSessionCallback callback) {
        mListeners.add(callback);
        return this;
    }

    public int getFrom() {
        return mFrom;
    }

    /** The end of the search: the given one, or the last second of from's day. */
    public int getTo() {
        return mTo >= 0 ? mTo : mEvents.dayStart(mFrom) + 24 * 3600 - 1;
    }

    public int getCloudDay() {
        return mCloudDay;
    }

    public void commit() {
        mEvents.search(this);
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    boolean isRunning() {
        return !mCanceled && !mFinished;
    }

    void finish(MonitorCamera camera, int result) {
        mFinished = true;
        if (!mCanceled) {
            for (SearchSessionCallback listener : mListeners) {
                listener.onSearchResult(camera, result);
            }
        }
    }
}
