package com.bravora.modulemain.mvpdisplay.activity;

import static com.dalvafen.start.TestSupport.deviceRows;
import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.jagles.connect.JAConnectorV2;
import com.app.jagles.player.JAPlayer;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.bravora.modulemain.R;
import com.dalvafen.http.standin.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Live view from the device list: a card's live action opens the display screen, which connects
 * to the stand-in device with the password the account's list gives and plays it; once it plays,
 * the device's firmware is checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class X35CommonDisplayActivityTest {
    private AccountServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // the camera as the data file gives it (other tests of the run may have replaced it)
        JAConnectorV2.getInstance().loadDataFile();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    /** Logs alice in, shows her device list and opens the first card's live view. */
    private X35CommonDisplayActivity openLiveFromList() throws InterruptedException {
        X35MainActivity main = logInAndShowMain();
        deviceRows(main, 2).getChildAt(0).findViewById(R.id.major_fl).performClick();
        Intent live = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(X35CommonDisplayActivity.class.getName(), live.getComponent().getClassName());
        ActivityController<X35CommonDisplayActivity> liveScreen = Robolectric.buildActivity(X35CommonDisplayActivity.class, live).setup().visible();
        screens.add(liveScreen);
        return liveScreen.get();
    }

    /** Whether a live player of the listed device shows its channel 0. */
    static boolean playing(String uid) {
        for (com.dalvafen.bussiness.player.Player player : DeviceListManager.getDefault().findDevice(uid).getDevice().getAttachPlayers(-1)) {
            if (((JAPlayer) player).isPlaying(0)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void liveActionOfACardPlaysTheDevice() throws Exception {
        X35CommonDisplayActivity live = openLiveFromList();
        View loading = live.findViewById(R.id.loading_clv_progress);
        waitFor(() -> playing("14013475") && loading.getVisibility() == View.GONE);
        assertEquals(null, live.findViewById(R.id.display_float_play_error_tv));
        assertEquals("Front door", ((TextView) live.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void playButtonPausesAndResumesTheStream() throws Exception {
        X35CommonDisplayActivity live = openLiveFromList();
        waitFor(() -> playing("14013475"));
        live.findViewById(R.id.display_float_play_iv).performClick();
        waitFor(() -> !playing("14013475"));
        live.findViewById(R.id.display_float_play_iv).performClick();
        waitFor(() -> playing("14013475"));
    }

    @Test
    public void captureWritesAJpegOfTheDevice() throws Exception {
        X35CommonDisplayActivity live = openLiveFromList();
        waitFor(() -> playing("14013475"));
        live.findViewById(R.id.live_capture_iv).performClick();
        File dir = new File(FileUtil.getExternalDownloadDir("14013475"));
        waitFor(() -> jpegs(dir).length == 1 && jpegs(dir)[0].length() > 0);
        try (FileInputStream in = new FileInputStream(jpegs(dir)[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    private static File[] jpegs(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }

    /** The camera of the data file runs firmware 5.0.0, its model's latest is a forced 5.1.0: the live view shows the update tip. */
    @Test
    public void anOlderFirmwareShowsTheUpdateTip() throws Exception {
        JAConnectorV2.getInstance().loadDataFile();
        openLiveFromList();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).isShown());
    }

    /** The device's own password differs from the one the account keeps: the float panel asks for it. */
    @Test
    public void aWrongPasswordAsksForTheDevicePassword() throws Exception {
        JAConnectorV2.getInstance().addDevice("14013475", "changed1", 1);
        try {
            X35CommonDisplayActivity live = openLiveFromList();
            waitFor(() -> live.findViewById(R.id.display_float_play_error_tv) != null);
            TextView error = live.findViewById(R.id.display_float_play_error_tv);
            assertEquals(live.getString(SrcStringManager.SRC_preview_password_wrong_enter_correct), error.getText().toString());
            live.findViewById(R.id.display_float_play_error_btn).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            DevicePwdDialog prompt = (DevicePwdDialog) ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            prompt.mPwdEt.setText("changed1");
            prompt.mCommitBtn.performClick();
            // the account keeps the new password and the live view plays again
            waitFor(() -> !prompt.isShowing());
            waitFor(() -> live.findViewById(R.id.display_float_play_error_tv) == null);
            assertEquals("changed1", DeviceListManager.getDefault().findDevice("14013475").getInfo().getDevice_password());
        } finally {
            JAConnectorV2.getInstance().loadDataFile();
        }
    }
}
