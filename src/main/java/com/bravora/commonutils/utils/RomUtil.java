/*
 * Guesses the phone's vendor system from the build brand and manufacturer strings, returning Other
 * when nothing matches. getRomType is another name for getRom.
 */
package com.bravora.commonutils.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Which vendor system (ROM) the phone runs, for the settings guides of each.
 */
public class RomUtil {

    public enum ROM {
        MIUI, EMUI, ColorOS, RealmeUI, FuntouchOS, Flyme, Other
    }

    /**
     * Judged by the phone's brand.
     */
    public static ROM getRom() {
        // Both fields are joined and lower-cased with Locale.ROOT, so a match in either field
        // counts and the device language cannot change the letters.
        String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        // The checks run in order and the first substring match wins, so a string that fits two
        // groups gets the earlier group's ROM.
        if (brand.contains("xiaomi") || brand.contains("redmi")) {
            return ROM.MIUI;
        } else if (brand.contains("huawei") || brand.contains("honor")) {
            return ROM.EMUI;
        } else if (brand.contains("realme")) {
            return ROM.RealmeUI;
        } else if (brand.contains("oppo") || brand.contains("oneplus")) {
            return ROM.ColorOS;
        } else if (brand.contains("vivo")) {
            return ROM.FuntouchOS;
        } else if (brand.contains("meizu")) {
            return ROM.Flyme;
        }
        return ROM.Other;
    }

    public static ROM getRomType() {
        return getRom();
    }
}
