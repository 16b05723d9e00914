/*
 * Shared first-screen ad cache; its inherited configuration getters return null.
 */
package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;

/**
 * Stand-in (plain): the first-screen ad configuration; none is obtained.
 */
public class FirstScreenConfigCache extends CommonAdexPoseCache {
    private static final FirstScreenConfigCache INSTANCE = new FirstScreenConfigCache();

    public static FirstScreenConfigCache getInstance() {
        return INSTANCE;
    }

    @Override
    protected ADTYPE getAdType() {
        return ADTYPE.FIRST_SCREEN_INTER;
    }
}
