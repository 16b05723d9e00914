/*
 * Checks the HabitCache and GlobalCache rules under Robolectric, after ApplicationHelper is
 * initialized with the test application before each test.
 */
package com.bravora.commonutils.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bravora.commonutils.helper.ApplicationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The caches' rules: the first run, once-a-day tips and the ad config's validity.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Before
    public void appContext() {
        ApplicationHelper.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void habitsRememberOneTimeTips() {
        assertTrue(HabitCache.isFirstInstall());
        // Asking twice still gives true, so a query alone does not mark the install as seen.
        assertTrue(HabitCache.isFirstInstall());

        long now = System.currentTimeMillis();
        assertTrue(HabitCache.isShowBatterySaveTips("uid1", 1, 2));
        // After a record made 23 hours ago for third argument 1, the tip is hidden for 1 but still
        // shown for 2. After a record made 25 hours ago it shows again, which puts the cutoff
        // between 23 and 25 hours.
        HabitCache.setShowBatterySaveTips("uid1", now - 23 * 3600 * 1000L, 1, 2);
        assertFalse(HabitCache.isShowBatterySaveTips("uid1", 1, 2));
        assertTrue(HabitCache.isShowBatterySaveTips("uid1", 2, 2));
        HabitCache.setShowBatterySaveTips("uid1", now - 25 * 3600 * 1000L, 1, 2);
        assertTrue(HabitCache.isShowBatterySaveTips("uid1", 1, 2));

        assertTrue(HabitCache.shouldShowGWDevHasShowOpenMotionTip("gw1"));
        HabitCache.setGWDevHasShowOpenMotionTip("gw1");
        assertFalse(HabitCache.shouldShowGWDevHasShowOpenMotionTip("gw1"));
    }

    @Test
    public void adConfigIsEffectiveForThirtyMinutes() {
        GlobalCache.ADSetting ad = GlobalCache.getADSetting();
        // With no configuration_time stored, the config is not effective and the interval lookup
        // for any key returns -1.
        assertFalse(ad.isConfigurationEffective());
        assertEquals(-1L, ad.getShowLimitIntervalOf("splash"));
        // The test writes the ad_setting preference itself. A time 29 minutes ago is effective and
        // one 31 minutes ago is not, which pins the window near thirty minutes. commit writes the
        // value before the next read.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_setting", Context.MODE_PRIVATE).edit()
                .putLong("configuration_time", System.currentTimeMillis() - 29 * 60 * 1000L).commit();
        assertTrue(ad.isConfigurationEffective());
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_setting", Context.MODE_PRIVATE).edit()
                .putLong("configuration_time", System.currentTimeMillis() - 31 * 60 * 1000L).commit();
        assertFalse(ad.isConfigurationEffective());
    }
}
