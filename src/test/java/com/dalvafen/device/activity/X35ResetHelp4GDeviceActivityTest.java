package com.dalvafen.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.start.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/** The 4G troubleshooting screen as a failed add opens it, on the account server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class X35ResetHelp4GDeviceActivityTest {

    /**
     * The data file's feedback slot shows after 2 failed adds: one earlier failure and this visit
     * bring the panel up.
     */
    @Test
    public void afterFailedAddShowsTroubleshootingFeedbackAndBackLeaves() throws Exception {
        AccountServer server = AccountServer.start(new File(AccountServer.DEFAULT_DATA));
        try {
            StartProgram.pointAtStandIn(server);
            AtomicReference<LoginUserInfo> answer = new AtomicReference<>();
            AccountApi.getInstance().getUserApi().login("alice", "alice123", LoginUserInfo.class,
                    (Integer code, LoginUserInfo info, java.io.IOException e) -> answer.set(info));
            waitFor(() -> answer.get() != null);
            UserCache.getInstance().setAccessToken(answer.get().getAccess_token());
            UserCache.getInstance().setUserName("alice");
            HabitCache.setAddDeviceFailCount("4G00001", 1);

            DeviceSetupInfo info = new DeviceSetupInfo();
            info.setEseeId("4G00001");
            info.setCodeExtra(new CodeExtra(0, CodeExtra.ABILITY_4G));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), X35ResetHelp4GDeviceActivity.class)
                    .putExtra("INTENT_SETUP_INFO", info)
                    .putExtra(X35ResetHelp4GDeviceActivity.INTENT_FROM_ADD_FAIL, true);
            X35ResetHelp4GDeviceActivity screen = Robolectric.buildActivity(X35ResetHelp4GDeviceActivity.class, intent)
                    .setup().visible().get();

            String tips = ((TextView) screen.findViewById(R.id.tv_troubleshooting_2_to_4)).getText().toString();
            assertTrue(tips, tips.contains(screen.getString(R.string.adddevice_4g_network_troubleshooting_4)));
            View feedback = screen.findViewById(R.id.fail_feedback_view);
            waitFor(() -> feedback.getVisibility() == View.VISIBLE);
            assertEquals(2, HabitCache.getAddDeviceFailCount("4G00001"));

            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
