package com.bravora.commonutils.odm;

/**
 * Product-wide UI switches: the X35 style (white title and navigation bars) and the ODM style.
 */
public class ListConstants {

    public static boolean X35_STYLE_ENABLED = true;

    public static boolean ODM_STYLE = false;
}
