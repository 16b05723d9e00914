/*
 * Singleton for personal-center ads that inherits all behaviour from AlertTopRightCache and only
 * supplies PERSONAL_CENTER_AD as its ad type.
 */
package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;

public class PersonalCenterCache extends AlertTopRightCache {
    private static volatile PersonalCenterCache instance;

    private PersonalCenterCache() {
        super();
    }

    public static PersonalCenterCache getInstance() {
        if (instance == null) {
            // Double-checked locking on the superclass's Class object; volatile publishes the
            // instance safely across threads.
            synchronized (AlertTopRightCache.class) {
                if (instance == null) {
                    instance = new PersonalCenterCache();
                }
            }
        }
        return instance;
    }

    @Override
    protected ADTYPE getAdType() {
        return ADTYPE.PERSONAL_CENTER_AD;
    }
}
