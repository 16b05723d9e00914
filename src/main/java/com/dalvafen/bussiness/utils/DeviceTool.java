package com.dalvafen.bussiness.utils;

import java.security.SecureRandom;

/** Device helpers. */
public final class DeviceTool {

    private static final String LETTERS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private DeviceTool() {
    }

    /** A random 8-character password of letters and digits for the device. */
    public static String getRandomPassword(String deviceId) {
        return getRandomPassword(deviceId, 8, false);
    }

    /**
     * A random password of the given length; with mixed set it holds at least one letter and one
     * digit.
     */
    public static String getRandomPassword(String deviceId, int length, boolean mixed) {
        String all = LETTERS + DIGITS;
        char[] password = new char[length];
        for (int i = 0; i < length; i++) {
            password[i] = all.charAt(RANDOM.nextInt(all.length()));
        }
        if (mixed && length >= 2) {
            int letterAt = RANDOM.nextInt(length);
            int digitAt = (letterAt + 1 + RANDOM.nextInt(length - 1)) % length;
            password[letterAt] = LETTERS.charAt(RANDOM.nextInt(LETTERS.length()));
            password[digitAt] = DIGITS.charAt(RANDOM.nextInt(DIGITS.length()));
        }
        return new String(password);
    }
}
