package com.dalvafen.http.log.sls;

import com.nordatra.base.log.JALog;

import java.util.Map;

/**
 * Reports account-page events. The log service (SLS) can't be had here: each event goes to the
 * app's log.
 */
public class AccountReporter {

    public static void reportCountryRegionClick(Map<String, Object> params) {
        JALog.i("AccountReporter", "CountryRegionClick " + params);
    }
}
