/*
 * Gets an upper-case ISO country code, trying the SIM, then the network, then the phone's locale,
 * and compares it with fixed codes for the regional checks.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Where the user is, from the SIM / network country, else the system locale.
 */
public class CountryUtil {

    static String getCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String country = tm.getSimCountryIso();
            // An empty SIM code, as with no SIM, falls through to the network's code.
            if (country == null || country.isEmpty()) {
                country = tm.getNetworkCountryIso();
            }
            if (country != null && !country.isEmpty()) {
                return country.toUpperCase(Locale.ROOT);
            }
        }
        // The locale's country may be empty, and then both checks answer false.
        return Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
    }

    /**
     * China, Hong Kong, Macao and Taiwan.
     */
    public static boolean isInChina(Context context) {
        String country = getCountry(context);
        // HK, MO and TW count here but not in the mainland check below.
        return "CN".equals(country) || "HK".equals(country) || "MO".equals(country) || "TW".equals(country);
    }

    public static boolean isInChineseMainland(Context context) {
        return "CN".equals(getCountry(context));
    }
}
