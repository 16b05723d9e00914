package com.bravora.modulemain.pojo;

import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.EventProperty;

import java.util.List;

/**
 * A picture the device took and keeps on its card, as its snapshot search finds it: the time it
 * was taken (seconds), its kind and its index on the card (the identify index it is copied by).
 */
public class RecordPicEventProperty implements EventProperty {

    private final int picTime;
    private final int picType;
    private final int identifyIndex;

    public RecordPicEventProperty(int picTime, int picType, int identifyIndex) {
        this.picTime = picTime;
        this.picType = picType;
        this.identifyIndex = identifyIndex;
    }

    public int getPicType() {
        return picType;
    }

    public int getIdentifyIndex() {
        return identifyIndex;
    }

    @Override
    public int getIndex() {
        return identifyIndex;
    }

    /** A picture spans its one moment. */
    @Override
    public int getStartTime() {
        return picTime;
    }

    @Override
    public int getEndTime() {
        return picTime;
    }

    @Override
    public List<AIAbstractInfo> getAIAbstractInfos() {
        return null;
    }
}
