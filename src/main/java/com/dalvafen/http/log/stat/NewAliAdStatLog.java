/*
 * Collects key–value parameters for one analytics event and reports them through JAReporter. The
 * constructor seeds the map with the user parameters from ReportSLSUserParamUtils. putStatItem and
 * putStatMap then add or replace entries and return the same instance for chaining, and upload
 * turns everything into an event. Because logStore is set only in the constructor, to "appUse",
 * upload builds an AppUseEvent on every call.
 */
package com.dalvafen.http.log.stat;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AccountEvent;
import com.nordatra.base.report.event.AppActivationEvent;
import com.nordatra.base.report.event.AppDeviceEvent;
import com.nordatra.base.report.event.AppUseAIEvent;
import com.nordatra.base.report.event.AppUseCloudEvent;
import com.nordatra.base.report.event.AppUseEvent;
import com.nordatra.base.report.event.DspEvent;
import com.nordatra.base.report.event.Event;
import com.bravora.commonutils.log.ReportSLSUserParamUtils;

import java.util.HashMap;
import java.util.Map;

public class NewAliAdStatLog {
    private final String source;
    private final String eventDesc;
    private final String logStore;
    private final String operation;
    //参数
    private final Map<String, Object> params = new HashMap<>();

    public NewAliAdStatLog(String source, String eventDesc, String operation) {
        this.operation = operation;
        this.source = source;
        this.eventDesc = eventDesc;
        this.logStore = "appUse";

        // Seeded before any caller data, so a later putStatItem or putStatMap with the same key
        // replaces the user value.
        params.putAll(ReportSLSUserParamUtils.genUserParamMap());
    }

    /**
     * 增加具体数据
     */
    public NewAliAdStatLog putStatItem(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * 增加具体数据
     */
    public NewAliAdStatLog putStatMap(Map<String, Object> dataMap) {
        // A null map is ignored rather than failing, and the current parameters stay as they were.
        if (null != dataMap) {
            params.putAll(dataMap);
        }
        return this;
    }

    /**
     * 上传数据
     */
    public void upload() {
        Event event = null;

        // Picks the event class by log store name; a name matching none of the branches leaves
        // event null and nothing is reported.
        if ("appUse".equals(logStore)) {
            event = new AppUseEvent(source,eventDesc);
        } else if ("appActivation".equals(logStore)) {
            event = new AppActivationEvent(source,eventDesc);
        } else if ("appAccount".equals(logStore)) {
            event = new AccountEvent(source,eventDesc);
        } else if ("appDevice".equals(logStore)) {
            event = new AppDeviceEvent(source,eventDesc);
        }else if ("appUseAi".equals(logStore)) {
            event = new AppUseAIEvent(source,eventDesc);
        }else if ("appUseCloud".equals(logStore)) {
            event = new AppUseCloudEvent(source,eventDesc);
        } else if("dspAD".equals(logStore)) {
            event = new DspEvent(source,eventDesc);
        }

        // Each call builds a fresh event from the parameters held at that moment, so upload can be
        // repeated after adding more items.
        if (event != null){
            event.setOperation(operation);
            event.addAll(params);
            JAReporter.report(event);
        }
    }

}
