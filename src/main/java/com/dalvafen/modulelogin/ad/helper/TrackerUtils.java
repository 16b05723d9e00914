/*
 * Declares an empty helper class with no fields or methods.
 */
package com.dalvafen.modulelogin.ad.helper;

public class TrackerUtils {
}
