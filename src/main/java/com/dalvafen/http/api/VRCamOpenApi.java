package com.dalvafen.http.api;

/**
 * Identifiers the app gives the maker's web pages and services: the app's bundle (package) id.
 */
public class VRCamOpenApi {
    public static final String REAL_APP_BUNDLE = "com.dalvafen.eseecloud30";
}
