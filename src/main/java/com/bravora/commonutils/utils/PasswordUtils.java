package com.bravora.commonutils.utils;

/**
 * The device password rule.
 */
public class PasswordUtils {

    /**
     * 6 to 32 characters, printable ASCII without spaces.
     */
    public static boolean isValid(String password) {
        return password != null && password.matches("[\\x21-\\x7E]{6,32}");
    }
}
