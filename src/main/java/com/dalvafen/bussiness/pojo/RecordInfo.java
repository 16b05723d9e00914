/*
 * Holds one recording's span and type, and splits it at day boundaries for EventProperty users.
 * equals and hashCode use start, end and type only, so the mutable index and AI list never affect
 * matching.
 */
package com.dalvafen.bussiness.pojo;

import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.EventProperty;

import java.util.ArrayList;
import java.util.List;

/** A recording found on a device: its time span (seconds), its record type and its list index. */
public class RecordInfo implements EventProperty {
    private int index;
    private final int startTime;
    private final int endTime;
    private final int recordType;
    private List<AIAbstractInfo> aiAbstractInfos;

    public RecordInfo(int startTime, int endTime, int recordType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.recordType = recordType;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getStartTime() {
        return startTime;
    }

    @Override
    public int getEndTime() {
        return endTime;
    }

    public int getRecordType() {
        return recordType;
    }

    @Override
    public List<AIAbstractInfo> getAIAbstractInfos() {
        return aiAbstractInfos;
    }

    public void setAIAbstractInfos(List<AIAbstractInfo> infos) {
        aiAbstractInfos = infos;
    }

    /** A recording that runs past midnight (GMT, the record day), in one part per day; null when within a day. */
    @Override
    public List<EventProperty> splitSelf() {
        List<EventProperty> parts = new ArrayList<>();
        int from = startTime;
        while (from < endTime) {
            // Takes the next midnight after from, capped at endTime: from 90000 gives floorMod
            // 3600 and 90000 - 3600 + 86400 = 172800. floorMod keeps a negative from right, as
            // -3600 gives 0.
            int to = Math.min(endTime, from - Math.floorMod(from, 24 * 3600) + 24 * 3600);
            RecordInfo part = new RecordInfo(from, to, recordType);
            part.setIndex(index);
            parts.add(part);
            from = to;
        }
        // An empty span (start not before end) or one within a single day, such as 0 to 86400,
        // leaves at most one part and gives null. The parts carry the index but no AI infos.
        return parts.size() > 1 ? parts : null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RecordInfo)) {
            return false;
        }
        RecordInfo other = (RecordInfo) o;
        return startTime == other.startTime && endTime == other.endTime && recordType == other.recordType;
    }

    @Override
    public int hashCode() {
        return (startTime * 31 + endTime) * 31 + recordType;
    }
}
