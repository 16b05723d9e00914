/*
 * Opens the settings list of a one-camera device by the routes the app uses (live view's title
 * button, a device card's setting button, or an intent with uid_key) and checks its rows against
 * the values on SettingsStandIn's camera. Screens started from the list are captured with
 * getNextStartedActivity and built from that intent, so every child gets the extras the list sent.
 * The push tests check the push mapping through JAPushSystem with mappedOnServer and awaitMapped,
 * and they check the device's Channels setting for the interval and schedule. openPushSettings is
 * shared by both push tests and depends on the push row's place in the ten-row list.
 */
package com.bravora.modulemain.x350.view;

import static com.dalvafen.start.TestSupport.deviceRows;
import static com.dalvafen.start.TestSupport.waitFor;
import static com.bravora.modulemain.x350.view.SettingsStandIn.row;
import static com.bravora.modulemain.x350.view.SettingsStandIn.rowTexts;
import static com.bravora.modulemain.x350.view.SettingsStandIn.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.modulelogin.push.JAPushSystem;
import com.dalvafen.start.StartProgram;

import org.json.JSONArray;
import org.json.JSONObject;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The settings list of a one-camera device, opened as live view opens it (extra uid_key): the
 * device's header and values, a row opening its setting screen, and the value changed there
 * shown on return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class X35DevSettingSingleActivityTest {
    /**
     * Built anew for each test; screens opened with SettingsStandIn.UID as uid_key read and write
     * its camera.
     */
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
    public void liveViewsSettingsActionOpensTheSettingsListOfTheDevicesKind() throws Exception {
        X35MainActivity main = Robolectric.buildActivity(X35MainActivity.class).setup().get();
        // Tapping major_fl on device row 0 opens live view; its intent is captured and replayed so
        // live view gets exactly the extras main sent.
        deviceRows(main, 2).getChildAt(0).findViewById(R.id.major_fl).performClick();
        Intent liveIntent = Shadows.shadowOf(main).getNextStartedActivity();
        X35CommonDisplayActivity live = Robolectric.buildActivity(X35CommonDisplayActivity.class, liveIntent).setup().visible().get();
        live.findViewById(R.id.title_setting_iv).performClick();
        Intent settings = Shadows.shadowOf(live).getNextStartedActivity();
        // The settings button in live view must lead to X35DevSettingSingleActivity and not to
        // another settings list.
        assertEquals(X35DevSettingSingleActivity.class.getName(), settings.getComponent().getClassName());
        X35DevSettingSingleActivity screen = Robolectric.buildActivity(X35DevSettingSingleActivity.class, settings).setup().visible().get();
        assertEquals(List.of("Picture"), rows(screen, 10).get(0));
    }

    /** The card's setting button (shown in the LieJu style) opens the same settings list. */
    @Test
    public void settingButtonOfACardOpensTheSettingsList() throws Exception {
        // The style flag lives in the JAODMManager singleton, so it is saved here and restored in
        // finally; otherwise later tests in the same run would see LieJu style.
        boolean style = JAODMManager.mJAODMManager.getJaMe().isLieJuStyle();
        JAODMManager.mJAODMManager.getJaMe().setLieJuStyle(true);
        try {
            X35MainActivity main = Robolectric.buildActivity(X35MainActivity.class).setup().visible().get();
            // The first card's setting_tv is read only after both device rows exist.
            waitFor(() -> {
                RecyclerView list = main.findViewById(R.id.device_list_rv);
                return list != null && list.getChildCount() == 2;
            });
            View button = ((RecyclerView) main.findViewById(R.id.device_list_rv)).getChildAt(0).findViewById(R.id.setting_tv);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            Intent settings = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(X35DevSettingSingleActivity.class.getName(), settings.getComponent().getClassName());
            X35DevSettingSingleActivity screen = Robolectric.buildActivity(X35DevSettingSingleActivity.class, settings).setup().visible().get();
            assertEquals(List.of("Picture"), rows(screen, 10).get(0));
        } finally {
            JAODMManager.mJAODMManager.getJaMe().setLieJuStyle(style);
        }
    }

    @Test
    public void settingsListOpensTheSettingScreensAndShowsTheirChanges() throws Exception {
        // Each value put here must show in the list: ir as Black and white, false as Off, channel
        // 6 as Channel 6 and Siren as the alarm sound.
        world.camera.putSetting("NightMode", "ir");
        world.camera.putSetting("AntiFlicker", false);
        world.camera.putSetting("WirelessChannel24G", 6);
        world.camera.putSetting("AlarmTone", "Siren");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), X35DevSettingSingleActivity.class)
                .putExtra("uid_key", SettingsStandIn.UID);
        // The controller is kept so the list can be paused and resumed after the child screen
        // closes.
        ActivityController<X35DevSettingSingleActivity> controller = Robolectric.buildActivity(X35DevSettingSingleActivity.class, open).setup().visible();
        X35DevSettingSingleActivity screen = controller.get();
        assertEquals(List.of(List.of("Picture"), List.of("Night vision mode", "Black and white"), List.of("Anti flicker", "Off"),
                List.of("Privacy area"), List.of("Alarm"), List.of(screen.getString(R.string.SRC_deviceSetting_Push_alarm_message)),
                List.of(screen.getString(R.string.SRC_deviceSetting_Screen_detection_area)), List.of("Alarm sound setting", "Siren"),
                List.of("Network"), List.of("Signal path", "Channel 6")), rows(screen, 10));
        // The header texts are looked for across the whole window, not in the list's rows.
        assertTrue(StartProgram.visibleTexts(screen.getWindow().getDecorView()).containsAll(List.of("Front door", "14013475")));

        // Row 2, Anti flicker, must start its own screen and pass uid_key on so that screen edits
        // the same device.
        row(screen, 2).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(X35DevSettingAntiFlickerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SettingsStandIn.UID, next.getStringExtra("uid_key"));
        X35DevSettingAntiFlickerActivity antiFlicker = Robolectric.buildActivity(X35DevSettingAntiFlickerActivity.class, next).setup().visible().get();
        // Reading the rows first means the switch is clicked only after the screen has loaded.
        rows(antiFlicker, 2);
        ((SwitchButton) row(antiFlicker, 0).findViewById(R.id.cb_right)).performClick();
        waitFor(() -> Boolean.TRUE.equals(world.camera.getSetting("AntiFlicker")));
        antiFlicker.finish();

        // Robolectric does not drive the list's lifecycle when the child finishes, so pause and
        // resume are run by hand; the row then shows On.
        controller.pause().resume();
        waitFor(() -> rowTexts(screen, 2).equals(List.of("Anti flicker", "On")));
    }

    /** Asks the account server whether it sends the device's pushes to alice; true once it answered expected. */
    private static boolean mappedOnServer(boolean expected) throws InterruptedException {
        // The status callback may come on another thread, so the answer is held in an
        // AtomicReference; null means the server has not answered yet.
        AtomicReference<Boolean> answer = new AtomicReference<>();
        JAPushSystem.getDefault().checkMappingStatus(SettingsStandIn.UID,
                ok -> answer.set(JAPushSystem.getDefault().isMapped(SettingsStandIn.UID)));
        waitFor(() -> answer.get() != null);
        return answer.get() == expected;
    }

    private static void awaitMapped(boolean expected) throws InterruptedException {
        // The mapping changes on the server some time after the switch is used, so the server is
        // asked again and again; each ask blocks in waitFor, and once 10000 ms have passed the
        // test fails with timed out.
        long deadline = System.currentTimeMillis() + 10000;
        while (!mappedOnServer(expected)) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
        }
    }

    /** The push settings, opened from the settings list's push row once both have their rows. */
    private static X35DevSettingPushActivity openPushSettings() throws InterruptedException {
        X35DevSettingSingleActivity screen = SettingsStandIn.open(X35DevSettingSingleActivity.class);
        rows(screen, 10);
        // Row 5 is the push message row of the ten rows read above.
        row(screen, 5).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        X35DevSettingPushActivity push = Robolectric.buildActivity(X35DevSettingPushActivity.class, next).setup().visible().get();
        rows(push, 5);
        return push;
    }

    @Test
    public void pushRowOpensThePushSettingsWhichWriteTheIntervalAndTurnPushesOffOnTheServer() throws Exception {
        // Channel 0 starts with AlarmPush true and an AlarmPushInterval of 600.
        world.camera.putSetting("Channels", new JSONArray("[{\"Status\":0,\"AlarmPush\":true,\"AlarmPushInterval\":600}]"));
        X35DevSettingPushActivity push = openPushSettings();
        SwitchButton pushSwitch = row(push, 1).findViewById(R.id.cb_right);
        // The switch starts unchecked even with AlarmPush true; turning it on is checked through
        // the server mapping, not through this device flag.
        assertFalse(pushSwitch.isChecked());
        pushSwitch.performClick();
        awaitMapped(true);

        // Row 4 opens an interval dialog with three choices; the third must write 1800 into the
        // device's Channels.
        row(push, 4).performClick();
        RecyclerView intervals = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        waitFor(() -> intervals.getChildCount() == 3);
        intervals.getChildAt(2).performClick();
        waitFor(() -> world.camera.getSetting("Channels").toString().contains("\"AlarmPushInterval\":1800"));

        // Turning pushes off first asks for confirmation; the mapping is removed only after
        // common_tip_confirm_btn, and the switch stays off.
        pushSwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_tip_confirm_btn).performClick();
        awaitMapped(false);
        assertFalse(pushSwitch.isChecked());
    }

    /** A push window of 22:00 to 08:00, kept by the device as two entries, reads back as that window. */
    @Test
    public void aCustomWindowAcrossMidnightIsShownAsSetNotAsTheNightPreset() throws Exception {
        // Two entries on all seven weekdays, 22:00:00 to 23:59:59 and 00:00:00 to 07:59:59, must
        // read back as one window whose end, a second before 08:00, is shown as Next day08:00.
        JSONArray schedule = new JSONArray()
                .put(new JSONObject().put("Weekday", "0,1,2,3,4,5,6").put("BeginTime", "22:00:00").put("EndTime", "23:59:59"))
                .put(new JSONObject().put("Weekday", "0,1,2,3,4,5,6").put("BeginTime", "00:00:00").put("EndTime", "07:59:59"));
        world.camera.putSetting("Channels", new JSONArray().put(new JSONObject().put("Status", 0).put("AlarmPush", true)
                .put("AlarmPushSchedule", schedule.toString())));
        X35DevSettingPushActivity push = openPushSettings();
        assertEquals(List.of(push.getString(R.string.SRC_deviceSetting_Message_push_period), "22:00 ~ Next day08:00"),
                rowTexts(push, 4));
    }
}
