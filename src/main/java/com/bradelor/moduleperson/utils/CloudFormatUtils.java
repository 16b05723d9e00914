package com.bradelor.moduleperson.utils;

import android.content.Context;

import com.bradelor.moduleperson.R;

/**
 * Texts of cloud goods.
 */
public class CloudFormatUtils {

    /** A service length, e.g. "30 days", "1 month", "1 year" (ceil 1 day, 2 month, 3 year). */
    public static String formatService(Context context, int ceil, int length) {
        int unit = ceil == 3 ? R.plurals.cloud_service_years : ceil == 2 ? R.plurals.cloud_service_months : R.plurals.cloud_service_days;
        return context.getResources().getQuantityString(unit, length, length);
    }
}
