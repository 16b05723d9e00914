package com.dalvafen.http.log.collector;

import java.util.List;

/**
 * Stand-in (plain) for the live-view help page's log: uploads nothing.
 */
public class LiveSurfaceHelpLogger implements LiveSurfaceHelpCollector {
    @Override
    public LiveSurfaceHelpCollector deviceId(String id) { return this; }

    @Override
    public LiveSurfaceHelpCollector model(String model) { return this; }

    @Override
    public LiveSurfaceHelpCollector deviceType(String type) { return this; }

    @Override
    public LiveSurfaceHelpCollector questionType(List<String> types) { return this; }

    @Override
    public void upload() {
    }
}
