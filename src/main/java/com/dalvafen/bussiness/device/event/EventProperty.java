package com.dalvafen.bussiness.device.event;

import java.util.List;

/** A recorded event (a recording) of a camera: its place in the list and its time span in seconds. */
public interface EventProperty {
    int getIndex();

    int getStartTime();

    int getEndTime();

    /** The AI findings within the recording, or null. */
    List<AIAbstractInfo> getAIAbstractInfos();

    /** The parts the recording is listed and copied in; null when it stays whole. */
    default List<EventProperty> splitSelf() {
        return null;
    }
}
