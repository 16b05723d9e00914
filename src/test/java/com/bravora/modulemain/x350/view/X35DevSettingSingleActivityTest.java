package com.bravora.modulemain.x350.view;

import static com.bravora.modulemain.x350.view.SettingsStandIn.row;
import static com.bravora.modulemain.x350.view.SettingsStandIn.rowTexts;
import static com.bravora.modulemain.x350.view.SettingsStandIn.rows;
import static com.bravora.modulemain.x350.view.SettingsStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.dalvafen.start.StartProgram;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The settings list of a one-camera device, opened as live view opens it (extra uid_key): the
 * device's header and values, a row opening its setting screen, and the value changed there
 * shown on return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class X35DevSettingSingleActivityTest {
    private SettingsStandIn world;

    @Before
    public void setUp() throws Exception {
        world = new SettingsStandIn();
    }

    @After
    public void tearDown() {
        world.stop();
    }

    @Test
    public void settingsListOpensTheSettingScreensAndShowsTheirChanges() throws Exception {
        world.camera.putSetting("NightMode", "ir");
        world.camera.putSetting("AntiFlicker", false);
        world.camera.putSetting("WirelessChannel24G", 6);
        world.camera.putSetting("AlarmTone", "Siren");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), X35DevSettingSingleActivity.class)
                .putExtra("uid_key", SettingsStandIn.UID);
        ActivityController<X35DevSettingSingleActivity> controller = Robolectric.buildActivity(X35DevSettingSingleActivity.class, open).setup().visible();
        X35DevSettingSingleActivity screen = controller.get();
        assertEquals(List.of(List.of("Picture"), List.of("Night vision mode", "Black and white"), List.of("Anti flicker", "Off"),
                List.of("Privacy area"), List.of("Alarm"), List.of(screen.getString(R.string.SRC_deviceSetting_Screen_detection_area)),
                List.of("Alarm sound setting", "Siren"), List.of("Network"), List.of("Signal path", "Channel 6")), rows(screen, 9));
        assertTrue(StartProgram.visibleTexts(screen.getWindow().getDecorView()).containsAll(List.of("Front door", "14013475")));

        row(screen, 2).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(X35DevSettingAntiFlickerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SettingsStandIn.UID, next.getStringExtra("uid_key"));
        X35DevSettingAntiFlickerActivity antiFlicker = Robolectric.buildActivity(X35DevSettingAntiFlickerActivity.class, next).setup().visible().get();
        rows(antiFlicker, 2);
        ((SwitchButton) row(antiFlicker, 0).findViewById(R.id.cb_right)).performClick();
        waitFor(() -> Boolean.TRUE.equals(world.camera.getSetting("AntiFlicker")));
        antiFlicker.finish();

        controller.pause().resume();
        waitFor(() -> rowTexts(screen, 2).equals(List.of("Anti flicker", "On")));
    }
}
