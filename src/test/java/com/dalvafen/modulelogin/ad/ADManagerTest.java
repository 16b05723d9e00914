package com.dalvafen.modulelogin.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvafen.modulelogin.activity.SplashActivity;
import com.dalvafen.modulelogin.business.MainLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * The ad manager at the app's start over the ad stand-ins, which never give an ad: the cold-start
 * splash goes on to the login screen, and a return from the background shows no hot-start ad.
 */
@RunWith(RobolectricTestRunner.class)
public class ADManagerTest {

    /** A new process: the manager of this test's Application, as EseeCloudApplication makes it. */
    @Before
    public void setUp() throws Exception {
        Field manager = ADManager.class.getDeclaredField("sManager");
        manager.setAccessible(true);
        manager.set(null, null);
        ADManager.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void splashGoesOnToLoginAndAHotStartShowsNoAd() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();

        ActivityController<MainLoginActivity> login = Robolectric.buildActivity(MainLoginActivity.class, next).setup();
        login.pause().stop();
        assertTrue(ADManager.getInstance().isBackgroundToForeground());
        login.restart().start().resume();
        assertTrue(ADManager.getInstance().isHotStart());
        assertFalse(ADManager.getInstance().isBackgroundToForeground());
        assertNull(Shadows.shadowOf(login.get()).getNextStartedActivity());
        assertFalse(login.get().isFinishing());
    }
}
