package com.dalvafen.http.label;

/**
 * Stand-in (plain) for the ad platform's user-label upload, which can't be had: uploads nothing.
 */
public class YrLabelsUploadHelper {
    public static void upload(String label, String key, int value) {
    }
}
