/*
 * Records a first-level tab view under the source ViewFirstLevelTab. String setters skip empty
 * input, and Time is stored when it is not negative. verifySelf then rejects an event whose stored
 * Time is a day or more.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

public class ViewFirstLevelTabLogger extends CommonANSLogger implements ViewFirstLevelTabCollector {

    @Override
    public void setEntranceName(String entranceName) {
        if (!TextUtils.isEmpty(entranceName)) {
            put("Entrancename", entranceName);
        }
    }

    @Override
    public void setFirstTabName(String firstTabName) {
        if (!TextUtils.isEmpty(firstTabName)) {
            put("Firsttabname", firstTabName);
        }
    }

    @Override
    public void setSource(String source) {
        if (!TextUtils.isEmpty(source)) {
            put("Source", source);
        }
    }

    @Override
    public void setTime(long time) {
        // Zero is kept; only negative times are dropped.
        if (time >= 0) {
            put("Time", time);
        }
    }

    @Override
    protected boolean verifySelf() {
        Object time = get("Time");
        // The bound applies only when Time is held as a Long. 86399 passes and 86400 fails, and an
        // event without Time is accepted.
        if (time instanceof Long) {
            // 不超过一天的秒数
            if ((long)time >= 86400L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getSource() {
        return "ViewFirstLevelTab";
    }
}
