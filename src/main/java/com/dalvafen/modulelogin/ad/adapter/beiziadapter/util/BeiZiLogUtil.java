/*
 * Logging helpers for the BeiZi ad adapter; every method body is empty, so any call does nothing
 * and writes no output.
 */
package com.dalvafen.modulelogin.ad.adapter.beiziadapter.util;

public class BeiZiLogUtil {
    public static final String TAG = "BeiZisAdapter";
    private static final boolean isDebug = false;

    public static void e(String TAG, String msg) {
    }

    public static void d(String TAG, String msg) {
    }

    public static void i(String TAG, String msg) {
    }

    public static void dd(String tag, String msg) {
    }
}
