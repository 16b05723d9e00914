package com.nordatra.base.report.event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an event of the maker's report library: its source, description, operation and
 * parameters, bound for the log store its kind names.
 */
public abstract class Event {
    private final String mSource;
    private final String mDesc;
    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private String mOperation;

    protected Event(String source, String desc) {
        mSource = source;
        mDesc = desc;
    }

    /** The log store events of this kind go to. */
    public abstract String getLogStore();

    public void setOperation(String operation) {
        mOperation = operation;
    }

    public void addAll(Map<String, Object> params) {
        mParams.putAll(params);
    }

    public String getSource() {
        return mSource;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getOperation() {
        return mOperation;
    }

    public Map<String, Object> getParams() {
        return mParams;
    }
}
