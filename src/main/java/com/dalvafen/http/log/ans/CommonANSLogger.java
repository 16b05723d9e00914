package com.dalvafen.http.log.ans;

import com.dalvafen.http.log.BaseLogger;

/**
 * Base of the analytics loggers that implement a collector interface.
 */
public abstract class CommonANSLogger extends BaseLogger implements CommonANSCollector {

    public void Msg(String msg) {
        put("Msg", msg);
    }
}
