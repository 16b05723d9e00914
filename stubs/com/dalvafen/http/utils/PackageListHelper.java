package com.dalvafen.http.utils;

/**
 * Stand-in (plain) for the ad service's report of installed apps: reports nothing.
 */
public class PackageListHelper {
    public static void report() {
    }
}
