package com.dalvafen.http.log.collector;

import java.util.List;

/**
 * Stand-in (plain) for the log of the live-view help page: the device and the question types the
 * user picked.
 */
public interface LiveSurfaceHelpCollector {
    LiveSurfaceHelpCollector deviceId(String id);

    LiveSurfaceHelpCollector model(String model);

    LiveSurfaceHelpCollector deviceType(String type);

    LiveSurfaceHelpCollector questionType(List<String> types);

    void upload();
}
