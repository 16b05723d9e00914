/*
 * Fills a log record for the GDPRAD source, turning consent results into fixed text values under
 * the keys Status, UserFeedback and Time, and passing error text to the inherited Msg; verifySelf
 * accepts every record.
 */
package com.dalvafen.modulelogin.log;

import android.text.TextUtils;

import com.dalvafen.http.log.ans.CommonANSLogger;

public class GDPRADLogger extends CommonANSLogger implements GDPRADLogCollector {

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "GDPRAD";
    }

    @Override
    public void status(boolean status) {
        put("Status", status ? "成功" : "失败");
    }

    @Override
    public void userFeedback(String feedback) {
        // Null or empty maps to one label, exactly "0" maps to a second, and any other value, such
        // as "1", maps to a third.
        if (TextUtils.isEmpty(feedback)) {
            put("UserFeedback", "未设置");
        } else if (TextUtils.equals("0", feedback)) {
            put("UserFeedback", "拒绝");
        } else {
            put("UserFeedback", "同意");
        }
    }

    @Override
    public void errorMsg(String msg) {
        Msg(msg);
    }

    @Override
    public void time(long time) {
        put("Time", time);
    }

}
