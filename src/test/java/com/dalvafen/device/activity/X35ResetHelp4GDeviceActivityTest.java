/*
 * Checks the 4G troubleshooting screen opened by a failed add. It builds the screen with a setup
 * info for a 4G-capable device and the add-fail flag. After the main looper runs its posted work,
 * it checks three things: the troubleshooting text, that one add failure is recorded for that id,
 * and that back closes the screen.
 */
package com.dalvafen.device.activity;

import static com.dalvafen.start.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalvafen.device.R;
import com.dalvafen.device.helper.AddDeviceFeedbackSlotHelper;
import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.standin.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The 4G troubleshooting screen as a failed add opens it. */
@RunWith(RobolectricTestRunner.class)
public class X35ResetHelp4GDeviceActivityTest {

    @Test
    public void afterFailedAddShowsTroubleshootingAndBackLeaves() throws Exception {
        AccountServer server = startServer();
        try {
            DeviceSetupInfo info = new DeviceSetupInfo();
            info.setEseeId("4G00001");
            // The 4G ability flag in the code extra marks the device as a 4G one, which this
            // screen's 4G tips are for.
            info.setCodeExtra(new CodeExtra(0, CodeExtra.ABILITY_4G));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), X35ResetHelp4GDeviceActivity.class)
                    .putExtra("INTENT_SETUP_INFO", info)
                    .putExtra(X35ResetHelp4GDeviceActivity.INTENT_FROM_ADD_FAIL, true);
            X35ResetHelp4GDeviceActivity screen = Robolectric.buildActivity(X35ResetHelp4GDeviceActivity.class, intent)
                    .setup().visible().get();
            // Runs the work the screen posted while it was being set up, so the text and the
            // failure count are in place before they are read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            String tips = ((TextView) screen.findViewById(R.id.tv_troubleshooting_2_to_4)).getText().toString();
            assertTrue(tips, tips.contains(screen.getString(R.string.adddevice_4g_network_troubleshooting_4)));
            // Exactly one recorded failure for "4G00001" means opening the screen once after a
            // failed add counts it once.
            assertEquals(1, AddDeviceFeedbackSlotHelper.getAddFailCount("4G00001"));

            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
