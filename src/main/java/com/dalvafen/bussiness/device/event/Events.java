package com.dalvafen.bussiness.device.event;

import android.os.SystemClock;

import com.bravora.commonutils.utils.DateUtil;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.pojo.RecordInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The recordings of a camera, searched day by day from the device and kept by record day (key
 * yyyy-MM-dd in GMT, as DateUtil.longToYMdDate gives it) and by start time. Searches run one at a time: a new one replaces the
 * session in flight. Subclasses search elsewhere (e.g. the cloud) by overriding
 * {@link #onSearch}.
 */
public class Events {

    protected MonitorCamera mCamera;
    private final Map<String, List<EventProperty>> mDays = new HashMap<>();
    private final Map<String, Long> mSearchedAt = new HashMap<>();
    private final TreeMap<Integer, EventProperty> mRecords = new TreeMap<>();
    private List<EventProperty> mSchedule;
    private SearchSession mSession;

    public Events(MonitorCamera camera) {
        mCamera = camera;
    }

    /** Events made before their camera is known (e.g. a cloud's) get it when bound to it. */
    public void attachCamera(MonitorCamera camera) {
        if (mCamera == null) {
            mCamera = camera;
        }
    }

    public synchronized SearchSession newSession() {
        mSession = new SearchSession(this);
        return mSession;
    }

    /** The search still running, or null. */
    public synchronized SearchSession getExistSession() {
        return mSession != null && mSession.isRunning() ? mSession : null;
    }

    void search(SearchSession session) {
        onSearch(session.getFrom(), session.getTo(), (records, result) -> {
            if (result == 0 || result == 1) {
                store(session.getFrom(), session.getTo(), records);
            }
            session.finish(mCamera, result == 0 && records.isEmpty() ? 1 : result);
        });
    }

    /** Receives the recordings of a search (start, end, type in seconds) and its result code. */
    protected interface SearchResult {
        void onResult(List<RecordInfo> records, int result);
    }

    /** Asks the camera's device for its recordings between from and to. */
    protected void onSearch(int from, int to, SearchResult result) {
        mCamera.getDevice().searchRecords(mCamera.getChannel(), from, to,
                records -> result.onResult(records == null ? new ArrayList<>() : records, records == null ? 2 : 0));
    }

    private synchronized void store(int from, int to, List<RecordInfo> records) {
        mRecords.subMap(from, true, to, true).clear();
        for (RecordInfo record : records) {
            mRecords.put(record.getStartTime(), record);
        }
        for (int day = dayStart(from); day <= to; day += 24 * 3600) {
            String key = dayKey(day);
            List<EventProperty> list = new ArrayList<>(mRecords.subMap(day, true, day + 24 * 3600, false).values());
            mDays.put(key, list);
            mSearchedAt.put(key, SystemClock.elapsedRealtime());
        }
        int index = 0;
        for (EventProperty record : mRecords.values()) {
            if (record instanceof RecordInfo) {
                ((RecordInfo) record).setIndex(index);
            }
            index++;
        }
    }

    /** The recordings of the given days (yyyy-MM-dd), in time order. */
    public synchronized List<EventProperty> getRecordList(String... days) {
        List<EventProperty> list = new ArrayList<>();
        for (String day : days) {
            List<EventProperty> found = mDays.get(day);
            if (found != null) {
                list.addAll(found);
            }
        }
        return list;
    }

    /** The latest end time of the given days' recordings; 0 when they have none. */
    public synchronized int getRecordMaxEndTime(String... days) {
        int max = 0;
        for (EventProperty record : getRecordList(days)) {
            max = Math.max(max, record.getEndTime());
        }
        return max;
    }

    /** Every recording found so far, in time order. */
    public synchronized List<EventProperty> getRecordList() {
        return new ArrayList<>(mRecords.values());
    }

    /** Whether the day (yyyy-MM-dd) has been searched. */
    public synchronized boolean isExistInMap(String day) {
        return mDays.containsKey(day);
    }

    /** Whether the day of time was searched less than seconds ago. */
    public synchronized boolean hasRecordFoundInXSecond(int time, int seconds) {
        Long at = mSearchedAt.get(dayKey(time));
        return at != null && SystemClock.elapsedRealtime() - at < seconds * 1000L;
    }

    /** The recording playing at time, or null. */
    public synchronized EventProperty find(int time) {
        Map.Entry<Integer, EventProperty> entry = mRecords.floorEntry(time);
        return entry != null && entry.getValue().getEndTime() > time ? entry.getValue() : null;
    }

    /** The first recording starting after time, or null. */
    public synchronized EventProperty findNext(int time) {
        Map.Entry<Integer, EventProperty> entry = mRecords.higherEntry(time);
        return entry == null ? null : entry.getValue();
    }

    /** Mode 1: the recording at time, else the next one on the same day. Other modes: as find. */
    public synchronized EventProperty findWithMode(int time, int mode) {
        EventProperty event = find(time);
        if (event == null && mode == 1) {
            event = findNext(time);
            if (event != null && !dayKey(event.getStartTime()).equals(dayKey(time))) {
                event = null;
            }
        }
        return event;
    }

    public synchronized boolean isRecordScheduleLoaded() {
        return mSchedule != null;
    }

    /** One entry per day with recordings (from its first to its last recording). */
    public synchronized List<EventProperty> getRecordSchedule() {
        return mSchedule;
    }

    /** Searches every recording of the device to learn which days have some. */
    public void loadRecordSchedule(SearchSessionCallback callback) {
        onSearch(0, (int) (System.currentTimeMillis() / 1000), (records, result) -> {
            if (result == 0) {
                synchronized (this) {
                    TreeMap<String, RecordInfo> days = new TreeMap<>();
                    for (RecordInfo record : records) {
                        String day = dayKey(record.getStartTime());
                        RecordInfo span = days.get(day);
                        days.put(day, new RecordInfo(span == null ? record.getStartTime() : span.getStartTime(),
                                Math.max(record.getEndTime(), span == null ? 0 : span.getEndTime()), 0));
                    }
                    mSchedule = new ArrayList<>(days.values());
                }
            }
            callback.onSearchResult(mCamera, result);
        });
    }

    /** The GMT midnight (seconds) of the record day of time. */
    int dayStart(int time) {
        return time - Math.floorMod(time, 24 * 3600);
    }

    private static String dayKey(int time) {
        return DateUtil.longToYMdDate(time);
    }
}
