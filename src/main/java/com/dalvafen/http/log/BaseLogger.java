package com.dalvafen.http.log;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the analytics loggers: collects key/value pairs under a source name and uploads them
 * once they pass verifySelf. The analytics platform can't be had here, so an upload writes the
 * content to the app log (JALog, tag "ANS").
 */
public abstract class BaseLogger {
    public static final String TAG = "ANS";

    private final Map<String, Object> mContent = new LinkedHashMap<>();
    private boolean mUploaded;

    /** The event's name on the analytics platform. */
    public abstract String getSource();

    /** Whether the required fields are set. */
    protected abstract boolean verifySelf();

    /** Last changes to the content before it is uploaded. */
    protected void beforeGenContent() {
    }

    protected void put(String key, Object value) {
        mContent.put(key, value);
    }

    protected Object get(String key) {
        return mContent.get(key);
    }

    /** Uploads the content; false, and nothing sent, when verifySelf fails. */
    public boolean upload() {
        if (!verifySelf()) {
            return false;
        }
        beforeGenContent();
        JALog.i(TAG, getSource() + ": " + JsonUtils.toJson(mContent));
        mUploaded = true;
        return true;
    }

    public boolean isUploaded() {
        return mUploaded;
    }
}
