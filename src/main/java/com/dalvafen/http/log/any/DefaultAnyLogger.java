/*
 * Collects arbitrary key/value log entries under a caller-set owner and platform, passing each
 * non-empty key with a non-null value to the inherited put. verifySelf passes only once both owner
 * and platform are non-empty. setOwner ignores empty input and keeps the earlier owner, while
 * setAcceptPlatform stores whatever it is given.
 */
package com.dalvafen.http.log.any;

import android.text.TextUtils;

import com.dalvafen.http.log.BaseLogger;

/**
 * desc   : 可自定义Owner的通用的log
 */
public class DefaultAnyLogger extends BaseLogger implements IAnyLogCollector {
    private String sourceName = "";
    private String platformName = "";

    @Override
    public void any(String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            put(key, value);
        }
    }

    @Override
    public String getAcceptPlatform() {
        return platformName;
    }

    @Override
    public String getSource() {
        return sourceName;
    }

    @Override
    public void setAcceptPlatform(String platformName) {
        this.platformName = platformName;
    }

    @Override
    public void setOwner(String owner) {
        if (!TextUtils.isEmpty(owner)) {
            this.sourceName = owner;
        }
    }

    @Override
    protected boolean verifySelf() {
        return !TextUtils.isEmpty(sourceName) && !TextUtils.isEmpty(platformName);
    }

    @Override
    protected void beforeGenContent() {

    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}
