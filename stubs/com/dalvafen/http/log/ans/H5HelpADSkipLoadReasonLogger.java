package com.dalvafen.http.log.ans;

import java.util.List;

/**
 * Stand-in (plain) for the help-centre ad's skip event of the ad log upload service: uploads
 * nothing.
 */
public class H5HelpADSkipLoadReasonLogger {
    public H5HelpADSkipLoadReasonLogger setMsg(List<String> msg) {
        return this;
    }

    public void upload() {
    }
}
