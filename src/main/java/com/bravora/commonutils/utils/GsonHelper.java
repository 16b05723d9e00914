/*
 * Holds one Gson, built when the class loads, that every getGson call returns.
 */
package com.bravora.commonutils.utils;

import com.google.gson.Gson;

/**
 * The app's shared Gson.
 */
public class GsonHelper {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
