package com.dalvafen.modulelogin.util;

/**
 * Whether the overseas login pages offer registering; this app offers it for mail and phone.
 */
public class ForeignLoginHelper {
    public static boolean hideForeignMobileRegister() {
        return false;
    }

    public static boolean hideForeignEmailRegister() {
        return false;
    }
}
