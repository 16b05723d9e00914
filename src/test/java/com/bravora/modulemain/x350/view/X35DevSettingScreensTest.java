/*
 * Drives each x350 setting screen through Robolectric against the camera held by a fresh
 * SettingsStandIn. Each test puts values on that camera with putSetting before a screen opens,
 * works the screen through SettingsStandIn's open, rows, row and rowTexts, and reads the result
 * back with getSetting. Dialogs are reached through ShadowDialog.getLatestDialog, and the choose
 * helper picks a row in a list dialog and confirms it. Writes to the camera and redraws of rows
 * happen asynchronously, so every such check goes through waitFor rather than a direct assertion.
 */
package com.bravora.modulemain.x350.view;

import static com.dalvafen.start.TestSupport.waitFor;
import static com.bravora.modulemain.x350.view.SettingsStandIn.open;
import static com.bravora.modulemain.x350.view.SettingsStandIn.row;
import static com.bravora.modulemain.x350.view.SettingsStandIn.rowTexts;
import static com.bravora.modulemain.x350.view.SettingsStandIn.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.weight.JAGridView;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvvmTempPassword.DoorLockTempPassWordManagementActivity;
import com.bravora.modulemain.x350.model.X35DevSettingPrivacyAreaVM;
import com.bravora.modulemain.x350.view.dialog.X35DevSettingBottomCheckboxDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The x350 setting screens over the stand-in camera: each shows the device's value and a change
 * made on it is what the device holds next; a refused change shows the error and keeps the value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class X35DevSettingScreensTest {
    /**
     * Built anew in setUp for each test, so values put on its camera never carry over from one
     * test to the next.
     */
    private SettingsStandIn world;

    @Before
    public void setUp() throws Exception {
        world = new SettingsStandIn();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so every test's world is stopped before the
        // next setUp builds another.
        world.stop();
    }

    /** Checks the dialog's row and presses its confirm button. */
    private static void choose(int position) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_content);
        // The dialog's rows are laid out after it shows, so getChildAt(position) is only safe once
        // the list has more than position children.
        waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        // The row click only picks the entry; the device changes only after the right-hand button,
        // tv_btn_right, is pressed.
        dialog.findViewById(R.id.tv_btn_right).performClick();
    }

    @Test
    public void antiFlickerShowsAndChangesTheDevicesValues() throws Exception {
        // AntiFlicker off and 50 Hz are put before the screen opens, so its first read must show
        // an unchecked switch and the 50Hz label.
        world.camera.putSetting("AntiFlicker", false);
        world.camera.putSetting("PowerFrequency", 50);
        X35DevSettingAntiFlickerActivity screen = open(X35DevSettingAntiFlickerActivity.class);
        assertEquals(List.of(List.of("Anti flicker"), List.of("Power frequency", "50Hz")), rows(screen, 2));
        SwitchButton antiFlicker = row(screen, 0).findViewById(R.id.cb_right);
        assertFalse(antiFlicker.isChecked());
        antiFlicker.performClick();
        // The switch's write is asynchronous, so the test waits for the device to hold true
        // instead of asserting at once.
        waitFor(() -> Boolean.TRUE.equals(world.camera.getSetting("AntiFlicker")));

        // The frequency row opens X35DevSettingBottomCheckboxDialog; position 1 in its list is
        // expected to write 60, which the device then holds and the row shows as 60Hz.
        row(screen, 1).performClick();
        assertEquals(X35DevSettingBottomCheckboxDialog.class, ShadowDialog.getLatestDialog().getClass());
        choose(1);
        waitFor(() -> Integer.valueOf(60).equals(world.camera.getSetting("PowerFrequency")));
        waitFor(() -> rowTexts(screen, 1).equals(List.of("Power frequency", "60Hz")));
    }

    @Test
    public void wirelessSignalWritesTheChosenChannel() throws Exception {
        world.camera.putSetting("WirelessChannel24G", 1);
        world.camera.putSetting("WirelessChannel5G", 149);
        X35DevSettingWirelessSignalActivity screen = open(X35DevSettingWirelessSignalActivity.class);
        assertEquals(List.of(List.of("2.4GHz channel", "Channel 1"), List.of("5GHz channel", "Channel 149")), rows(screen, 2));
        // Row 0 opens the 2.4GHz channel choice; the test expects dialog position 2 to write
        // channel 3, which the row then shows as Channel 3.
        row(screen, 0).performClick();
        choose(2);
        waitFor(() -> Integer.valueOf(3).equals(world.camera.getSetting("WirelessChannel24G")));
        waitFor(() -> rowTexts(screen, 0).equals(List.of("2.4GHz channel", "Channel 3")));
    }

    @Test
    public void nightModeWritesTheTappedModeAndTheLightSensitivity() throws Exception {
        // With NightMode ir the list has only four rows; the light sensitivity row appears only
        // after Auto is chosen.
        world.camera.putSetting("NightMode", "ir");
        X35DevSettingNightModeActivity screen = open(X35DevSettingNightModeActivity.class);
        assertEquals(List.of(List.of("Night vision mode"), List.of("Auto"), List.of("Black and white"), List.of("Full colour")),
                rows(screen, 4));
        // Row 3, Full colour, is expected to write the mode value light.
        row(screen, 3).performClick();
        waitFor(() -> "light".equals(world.camera.getSetting("NightMode")));
        // Choosing Auto writes auto and adds a fifth row, Light sensitivity, which starts at Low
        // here.
        row(screen, 1).performClick();
        waitFor(() -> "auto".equals(world.camera.getSetting("NightMode")));
        assertEquals(List.of("Light sensitivity", "Low"), rows(screen, 5).get(4));
        row(screen, 4).performClick();
        // The sensitivity dialog is clicked by its sens_high_ll view rather than through choose;
        // High is expected as LightSensLevel 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.sens_high_ll).performClick();
        waitFor(() -> Integer.valueOf(1).equals(world.camera.getSetting("LightSensLevel")));
        waitFor(() -> rowTexts(screen, 4).equals(List.of("Light sensitivity", "High")));
    }

    @Test
    public void theToneChosenOnTheToneScreenIsWrittenAndReturnedToTheAlarmSoundScreen() throws Exception {
        world.camera.putSetting("AlarmTone", "Alarm");
        X35DevSettingDetectionAlarmSoundActivity sound = open(X35DevSettingDetectionAlarmSoundActivity.class);
        assertEquals(List.of("Select a tone", "Alarm"), rows(sound, 4).get(1));
        row(sound, 1).performClick();
        // The tone row starts the picker for a result with tone_index set to the current tone's
        // place: Alarm is first in the picker's list, so 0.
        Intent toneIntent = Shadows.shadowOf(sound).getNextStartedActivityForResult().intent;
        assertEquals(0, toneIntent.getIntExtra("tone_index", -1));
        // The picker is built from the captured intent so it receives the same tone_index.
        X35DevSettingDetectAlarmWarningToneSelectActivity tones = Robolectric.buildActivity(
                X35DevSettingDetectAlarmWarningToneSelectActivity.class, toneIntent).setup().visible().get();
        assertEquals(List.of(List.of("Alarm"), List.of("Siren"), List.of("Bark")), rows(tones, 3));
        row(tones, 1).performClick();
        // tv_title_right confirms; AlarmTone is checked right after the picker finishes, so the
        // picker writes the tone to the device itself.
        tones.findViewById(R.id.tv_title_right).performClick();
        waitFor(tones::isFinishing);
        assertEquals("Siren", world.camera.getSetting("AlarmTone"));
        // Robolectric does not pass a result between activities built separately, so the picker's
        // result intent is handed to the sound screen with receiveResult.
        Shadows.shadowOf(sound).receiveResult(toneIntent, Activity.RESULT_OK, Shadows.shadowOf(tones).getResultIntent());
        waitFor(() -> rowTexts(sound, 1).equals(List.of("Select a tone", "Siren")));
    }

    @Test
    public void privacyAreasAreSavedToTheDevice() throws Exception {
        X35DevSettingPrivacyAreaActivity screen = open(X35DevSettingPrivacyAreaActivity.class);
        X35DevSettingPrivacyAreaVM model = new ViewModelProvider(screen).get(X35DevSettingPrivacyAreaVM.class);
        // Waiting for hasRestore puts the add click after the screen has finished its restore
        // step.
        waitFor(model::hasRestore);
        screen.findViewById(R.id.privacy_add_btn).performClick();
        assertEquals(List.of(List.of("Privacy area1", "Edit", "Me photo album save", "Delete")), rows(screen, 1));
        // PrivacyMask stays null until the title button saves; the one added area is then written
        // as a rectangle with edges at 0.25 and 0.75.
        screen.findViewById(R.id.tv_title_right).performClick();
        waitFor(() -> world.camera.getSetting("PrivacyMask") != null);
        assertEquals("[{\"Left\":0.25,\"Top\":0.25,\"Right\":0.75,\"Bottom\":0.75}]",
                world.camera.getSetting("PrivacyMask").toString());
    }

    @Test
    public void theDetectionAreaIsSavedToTheDevice() throws Exception {
        // MotionAreaRect [2,3] sizes the grid, so the wait below expects 2 x 3 = 6 cells.
        world.camera.putSetting("MotionAreaRect", new org.json.JSONArray("[2,3]"));
        X35DevSettingDetectCordonAreaActivity screen = open(X35DevSettingDetectCordonAreaActivity.class);
        // the grid is built on the player's first frame (off the main thread): all 2 x 3 cells
        waitFor(() -> screen.findViewById(R.id.grid_view) != null
                && ((JAGridView) screen.findViewById(R.id.grid_view)).getGridItem().size() == 6);
        screen.findViewById(R.id.tv_select_all).performClick();
        screen.findViewById(R.id.tv_title_right).performClick();
        // The device is read only after the screen starts finishing, so the save path has run
        // before MotionAreaGrid and CordonMode are checked.
        waitFor(screen::isFinishing);
        assertEquals("[7,7]", world.camera.getSetting("MotionAreaGrid").toString());
        assertEquals("region", world.camera.getSetting("CordonMode"));
    }

    @Test
    public void lteScreenListsTheCardsPackagesFromTheAccountServer() throws Exception {
        // Only the card's ICCID is put in the LTE setting; both package rows, with their periods
        // and states, come from the answer for that card.
        world.camera.putSetting("LTE", new org.json.JSONObject("{\"ICCID\":\"89860000000000000001\"}"));
        X35LtePackageActivity screen = open(X35LtePackageActivity.class);
        assertEquals(List.of(List.of("4G 10GB / month", "2026-12-01 ~ 2027-11-30", "In use"),
                List.of("4G 2GB top-up", "2026-12-10 ~ 2027-01-09", "Not started")), rows(screen, 2));
    }

    @Test
    public void doorLockTempPasswordPagesGoFromHomeToAddToSuccessAndBack() throws Exception {
        DoorLockTempPassWordManagementActivity screen = open(DoorLockTempPassWordManagementActivity.class);
        // The pages replace one another within this one activity, so each button exists only once
        // its page is attached and every click first waits for its target.
        waitFor(() -> screen.findViewById(R.id.add_temp_password_tv) != null);
        screen.findViewById(R.id.add_temp_password_tv).performClick();
        waitFor(() -> screen.findViewById(R.id.confirm_tv) != null);
        screen.findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> screen.findViewById(R.id.done_tv) != null);
        screen.findViewById(R.id.done_tv).performClick();
        // After done, the add and done pages are gone and the home page's add button is shown
        // again.
        waitFor(() -> screen.findViewById(R.id.done_tv) == null && screen.findViewById(R.id.confirm_tv) == null
                && screen.findViewById(R.id.add_temp_password_tv).isShown());
    }

    @Test
    public void aRefusedChangeShowsTheErrorAndKeepsTheOldValue() throws Exception {
        world.camera.putSetting("AntiFlicker", true);
        X35DevSettingAntiFlickerActivity screen = open(X35DevSettingAntiFlickerActivity.class);
        // The list is read while the password still matches, so the screen has shown true before
        // setPassword makes the camera refuse the next write.
        rows(screen, 2);
        world.camera.setPassword("changed");
        SwitchButton antiFlicker = row(screen, 0).findViewById(R.id.cb_right);
        antiFlicker.performClick();
        // The refused write is reported with a toast; the test waits for one to appear and then
        // checks it holds the setup-failure text.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.SRC_devicesetting_setup_fail),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The switch springs back to checked, the device still holds true and the row stays
        // visible, so the refusal leaves both screen and device as they were.
        waitFor(antiFlicker::isChecked);
        assertEquals(true, world.camera.getSetting("AntiFlicker"));
        assertEquals(View.VISIBLE, row(screen, 0).getVisibility());
    }
}
