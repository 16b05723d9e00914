/*
 * Reads the active network's capabilities from ConnectivityManager to answer whether there is
 * internet and whether it runs over cellular. For Wi-Fi it also reads the connection from
 * WifiManager. Each check goes through capabilities(), so a missing service or no active network
 * reads as false or null. isNetworkAvailable is another name for isNetworkConnected, and
 * isMobileNetwork is another name for isMobile.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Network state: connected, mobile or Wi-Fi, and the Wi-Fi in use.
 */
public class NetworkUtil {

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the network is null, and a null result here is treated by every
        // caller as not connected.
        return cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        // INTERNET means the network claims internet access; it does not require the access to
        // have been validated.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isMobile(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static boolean isMobileNetwork(Context context) {
        return isMobile(context);
    }

    /**
     * {ssid (without quotes), bssid, ip address (int)} of the connected Wi-Fi, or null when not
     * on Wi-Fi.
     */
    public static Object[] getWifiInfo(Context context) {
        NetworkCapabilities caps = capabilities(context);
        if (caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return null;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        if (info == null) {
            return null;
        }
        String ssid = info.getSSID();
        // A named SSID comes back wrapped in double quotes, so "\"Home\"" becomes Home. The length
        // > 1 test stops a lone quote from reaching substring(1, 0), which would throw.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // The address stays the int that WifiInfo gives. Callers read index 0 as the SSID, 1 as
        // the BSSID and 2 as the address.
        return new Object[]{ssid, info.getBSSID(), info.getIpAddress()};
    }
}
