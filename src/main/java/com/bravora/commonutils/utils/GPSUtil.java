package com.bravora.commonutils.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location services state.
 */
public class GPSUtil {

    /**
     * True when GPS or network location is on.
     */
    public static boolean isEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
