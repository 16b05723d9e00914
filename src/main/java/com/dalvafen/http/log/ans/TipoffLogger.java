/*
 * Gathers the fields of a tip-off event and sends them under the source Tipoff. Every setter drops
 * null or empty strings, so only the fields actually given appear in the report. verifySelf
 * accepts every event.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

public class TipoffLogger extends CommonANSLogger implements TipoffCollector{
    @Override
    public void setClick(String click) {
        if (!TextUtils.isEmpty(click)) {
            put("Click", click);
        }
    }

    @Override
    public void setFirstTabName(String firstTabName) {
        if (!TextUtils.isEmpty(firstTabName)) {
            // The keys Firsttabname and secondarytabname differ in case from the setter names and
            // match the other loggers in this package, so keep them exact.
            put("Firsttabname", firstTabName);
        }
    }

    @Override
    public void setMsgContent(String msgContent) {
        if (!TextUtils.isEmpty(msgContent)) {
            put("MsgContent", msgContent);
        }
    }

    @Override
    public void setPosition(String position) {
        if (!TextUtils.isEmpty(position)) {
            put("Position", position);
        }
    }

    @Override
    public void setSecondaryTabName(String secondaryTabName) {
        if (!TextUtils.isEmpty(secondaryTabName)) {
            put("secondarytabname", secondaryTabName);
        }

    }

    @Override
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            put("Title", title);
        }
    }

    @Override
    public void setUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            put("Url", url);
        }
    }

    @Override
    public String getSource() {
        return "Tipoff";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }


}
