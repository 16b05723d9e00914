package com.bravora.commonutils.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;

/**
 * Adds the user (and device) to the customer service page's address.
 */
public class UDeskUrlHelper {

    /**
     * The url with the user name and device id as query parameters; "" when there is no url.
     */
    public static String splicParameters(String url, String deviceId) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("user_name", UserCache.getInstance().getUserName());
        if (!TextUtils.isEmpty(deviceId)) {
            builder.appendQueryParameter("device_id", deviceId);
        }
        return builder.build().toString();
    }

    /**
     * The feedback page of a device being added.
     */
    public static String addDeviceFeedbackSplitParameters(String url, String eseeId) {
        return splicParameters(url, eseeId);
    }
}
