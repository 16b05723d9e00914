/*
 * Collects the fields of one stat event in a map, then at upload turns them into the reporter
 * event class that the log store name selects and reports it. The constructor seeds the map with
 * the user parameters, callers add to it through the chaining put methods, and upload reads
 * whatever the map holds at the moment it is called.
 */
package com.dalvafen.http.log.stat;

import com.bravora.commonutils.log.ReportSLSUserParamUtils;
import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AccountEvent;
import com.nordatra.base.report.event.AppActivationEvent;
import com.nordatra.base.report.event.AppDeviceEvent;
import com.nordatra.base.report.event.AppUseAIEvent;
import com.nordatra.base.report.event.AppUseCloudEvent;
import com.nordatra.base.report.event.AppUseEvent;
import com.nordatra.base.report.event.DspEvent;
import com.nordatra.base.report.event.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * One stat event of a page or view (an EventSourceDefine source), with the user parameters and
 * whatever callers add, handed to JAReporter for the log store it names ("appUse" by default).
 */
public class NewAliStatLog {
    private final String source;
    private final String eventDesc;
    private final String logStore;
    /**
     * Keys are unique, so a later put of the same key replaces the earlier value, user parameters
     * included.
     */
    private final Map<String, Object> params = new HashMap<>();

    public NewAliStatLog(String source, String eventDesc) {
        this(source, eventDesc, "appUse");
    }

    public NewAliStatLog(String source, String eventDesc, String logStore) {
        this.source = source;
        this.eventDesc = eventDesc;
        this.logStore = logStore;
        // Seeded before any put, so a caller can override a user parameter by putting the same
        // key.
        params.putAll(ReportSLSUserParamUtils.genUserParamMap());
    }

    public NewAliStatLog putStatItem(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public NewAliStatLog putStatMap(Map<String, ?> dataMap) {
        // A null map adds nothing and the method still returns this, so a chain of calls goes on
        // unbroken.
        if (dataMap != null) {
            params.putAll(dataMap);
        }
        return this;
    }

    /** An unknown log store reports nothing. */
    public void upload() {
        Event event;
        // Switching on a String throws NullPointerException when logStore is null.
        switch (logStore) {
            case "appUse":
                event = new AppUseEvent(source, eventDesc);
                break;
            case "appActivation":
                event = new AppActivationEvent(source, eventDesc);
                break;
            case "appAccount":
                event = new AccountEvent(source, eventDesc);
                break;
            case "appDevice":
                event = new AppDeviceEvent(source, eventDesc);
                break;
            case "appUseAi":
                event = new AppUseAIEvent(source, eventDesc);
                break;
            case "appUseCloud":
                event = new AppUseCloudEvent(source, eventDesc);
                break;
            case "dspAD":
                event = new DspEvent(source, eventDesc);
                break;
            default:
                return;
        }
        // The map is not cleared, so a second upload reports the same fields again.
        event.addAll(params);
        JAReporter.report(event);
    }
}
