package com.bravora.modulemain.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.start.StartProgram;
import com.dalvafen.start.TestSupport;
import com.google.gson.JsonObject;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Sharing a device from the device list: the share screen gets a share code from the account
 * server stand-in, and another account that takes the code lists the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DeviceShareActivityTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountServer.start(new File(AccountServer.DEFAULT_DATA));
        StartProgram.pointAtStandIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void logIn(String account, String password) throws InterruptedException {
        AtomicReference<LoginUserInfo> answer = new AtomicReference<>();
        AccountApi.getInstance().getUserApi().login(account, password, LoginUserInfo.class,
                (Integer code, LoginUserInfo info, java.io.IOException e) -> answer.set(info));
        waitFor(() -> answer.get() != null);
        UserCache.getInstance().setAccessToken(answer.get().getAccess_token());
        UserCache.getInstance().setUserName(account);
    }

    private static RecyclerView showList(X35MainActivity main, int rows) throws InterruptedException {
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.device_list_rv);
            return list != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
        });
        return main.findViewById(R.id.device_list_rv);
    }

    @Test
    public void theShareCodeOfTheShareScreenLetsAnotherAccountListTheDevice() throws Exception {
        logIn("alice", "alice123");
        X35MainActivity main = Robolectric.buildActivity(X35MainActivity.class).setup().visible().get();
        RecyclerView list = showList(main, 2);
        list.getChildAt(0).findViewById(R.id.menu_iv).performClick();
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);

        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceShareActivity.class.getName(), next.getComponent().getClassName());
        DeviceShareActivity share = Robolectric.buildActivity(DeviceShareActivity.class, next).setup().visible().get();
        share.findViewById(com.bravora.commonutils.R.id.common_title_right_text_fl).performClick();
        waitFor(() -> Shadows.shadowOf(share).peekNextStartedActivity() != null);

        Intent back = Shadows.shadowOf(share).getNextStartedActivity();
        assertEquals("14013475", back.getStringExtra("share_uid"));
        X35MainActivity shown = Robolectric.buildActivity(X35MainActivity.class, back).setup().visible().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String code = ((TextView) dialog.findViewById(R.id.share_code_tv)).getText().toString();
        assertTrue(code, code.startsWith("ESEESHARE-"));
        assertNotNull(((ImageView) dialog.findViewById(R.id.share_code_iv)).getDrawable());

        logIn("bob", "bob123");
        AtomicReference<Integer> accepted = new AtomicReference<>();
        AccountApi.getInstance().getShareApi().acceptShare(UserCache.getInstance().getAccessToken(), code, JsonObject.class,
                (Integer result, JsonObject body, java.io.IOException e) -> accepted.set(result));
        waitFor(() -> accepted.get() != null);
        assertEquals(AccountApi.RESULT_SUCCESS, (int) accepted.get());
        X35MainActivity bobs = Robolectric.buildActivity(X35MainActivity.class).setup().visible().get();
        assertEquals("Front door", StartProgram.visibleTexts(showList(bobs, 1).getChildAt(0)).get(0));
    }

    /** The card's share flow sends an invitation by account name (its dialog opens on MG cards only). */
    @Test
    public void aDeviceSharedWithBobByAccountNameIsListedForBob() throws Exception {
        TestSupport.logInAndShowMain();
        AtomicReference<String> receiver = new AtomicReference<>();
        EseeShareApi.shareDeviceWithAccount("bob", "14013475", 19, 2147483600, -1, null, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String taskId, String userId) {
                receiver.set(userId);
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
                receiver.set("error " + statusCode);
            }
        });
        waitFor(() -> receiver.get() != null);
        assertEquals("bob", receiver.get());
        logIn("bob", "bob123");
        X35MainActivity bobs = Robolectric.buildActivity(X35MainActivity.class).setup().visible().get();
        assertEquals("Front door", StartProgram.visibleTexts(showList(bobs, 1).getChildAt(0)).get(0));
    }
}
