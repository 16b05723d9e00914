package com.dalvafen.bussiness.device.cloud;

import com.dalvafen.bussiness.bus.BusCallback1;
import com.dalvafen.bussiness.device.event.EventProperty;

/** A recording kept in the cloud: its day, its storage path, and its playlist fetched on demand. */
public interface CloudEventProperty extends EventProperty {
    String getDate();

    String getPath();

    /** Fetches the recording's playlist: signed and unsigned, or an error. */
    void getUrl(BusCallback1 callback);
}
