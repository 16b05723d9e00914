package com.bravora.commonutils.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bravora.commonutils.helper.AccountHelper;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvvmbase.EventBus;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.mvvmbase.MessageBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The caches' rules: the first run, once-a-day tips, the login state and the ad config's
 * validity; the message bus is one bus under two names.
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
        assertTrue(HabitCache.isFirstInstall());

        long now = System.currentTimeMillis();
        assertTrue(HabitCache.isShowBatterySaveTips("uid1", 1, 2));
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
    public void loginStateAndLogout() {
        UserCache user = UserCache.getInstance();
        assertEquals(-1, user.getLoginType());
        user.setAccessToken("token-1");
        user.setLoginType(2);
        assertEquals("token-1", CacheHelper.getInstance().getAccessToken());

        AccountHelper.getInstance().clearLoginInfo();
        assertEquals("", CacheHelper.getInstance().getAccessToken());
        assertEquals(-1, user.getLoginType());
    }

    @Test
    public void adConfigIsEffectiveForThirtyMinutes() {
        GlobalCache.ADSetting ad = GlobalCache.getADSetting();
        assertFalse(ad.isConfigurationEffective());
        assertEquals(-1L, ad.getShowLimitIntervalOf("splash"));
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_setting", Context.MODE_PRIVATE).edit()
                .putLong("configuration_time", System.currentTimeMillis() - 29 * 60 * 1000L).commit();
        assertTrue(ad.isConfigurationEffective());
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_setting", Context.MODE_PRIVATE).edit()
                .putLong("configuration_time", System.currentTimeMillis() - 31 * 60 * 1000L).commit();
        assertFalse(ad.isConfigurationEffective());
    }

    @Test
    public void messageBusIsTheEventBusApartFromLiveDataBus() {
        List<Integer> seen = new ArrayList<>();
        EventBus.getInstance().with("alert_message", Integer.class).observeForever(seen::add);
        MessageBus.get().with("alert_message", Integer.class).setValue(3);
        LiveDataBus.getInstance().with("alert_message", Integer.class).setValue(9);
        assertEquals(List.of(3), seen);
        EventBus.getInstance().remove("alert_message");
    }
}
