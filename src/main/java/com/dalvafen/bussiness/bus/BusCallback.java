package com.dalvafen.bussiness.bus;

import java.io.IOException;

/** The answer to a DataBus request: an event id and its data as JSON. */
public interface BusCallback {
    void onDataAvailable(int eventId, String json, IOException exception);
}
