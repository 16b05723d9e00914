/*
 * Tells whether the country CountryUtil reports for the application context is the code "OM".
 */
package com.bravora.commonutils.utils;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * Region checks for customer styles.
 */
public class LocaleUtil {

    public static boolean isOman() {
        return "OM".equals(CountryUtil.getCountry(ApplicationHelper.getInstance().getContext()));
    }
}
