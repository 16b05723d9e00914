/*
 * Turns bytes into their MD5 digest, written as lower-case hex text, through one static call.
 */
package com.nordatra.base.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public final class MD5Utils {

    private MD5Utils() {
    }

    /** The MD5 of the bytes as 32 lower-case hex digits. */
    public static String encode(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // %02x pads each byte to two digits, so the result is always 32 characters; a
                // negative byte such as -1 prints as ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
