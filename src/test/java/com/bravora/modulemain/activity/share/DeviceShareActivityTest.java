/*
 * Walks the sharing path through real screens with Robolectric against a local AccountServer: the
 * device row's menu, the share screen, the main screen that receives the code, and a second
 * account accepting it. Robolectric records activity starts without performing them, so each
 * Intent is read from a shadow and the next screen is built from it. Two more tests check that the
 * share screen opens in a right-to-left locale and that sharing by account name reaches the second
 * account.
 */
package com.bravora.modulemain.activity.share;

import static com.dalvafen.start.TestSupport.deviceRows;
import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.start.StartProgram;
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

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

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
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theShareCodeOfTheShareScreenLetsAnotherAccountListTheDevice() throws Exception {
        X35MainActivity main = logInAndShowMain();
        RecyclerView list = deviceRows(main, 2);
        // The first row's menu opens an AlertDialog; its first item, clicked through the
        // ListView's shadow, starts the share screen.
        list.getChildAt(0).findViewById(R.id.menu_iv).performClick();
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);

        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceShareActivity.class.getName(), next.getComponent().getClassName());
        DeviceShareActivity share = Robolectric.buildActivity(DeviceShareActivity.class, next).setup().visible().get();
        // The title's right-hand button asks the server for a code; the answer is asynchronous, so
        // the test waits until the share screen starts the next activity.
        share.findViewById(com.bravora.commonutils.R.id.common_title_right_text_fl).performClick();
        waitFor(() -> Shadows.shadowOf(share).peekNextStartedActivity() != null);

        Intent back = Shadows.shadowOf(share).getNextStartedActivity();
        assertEquals("14013475", back.getStringExtra("share_uid"));
        // Built from the returned Intent, the main screen shows the code dialog, which
        // ShadowDialog reports as the latest.
        X35MainActivity shown = Robolectric.buildActivity(X35MainActivity.class, back).setup().visible().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String code = ((TextView) dialog.findViewById(R.id.share_code_tv)).getText().toString();
        assertTrue(code, code.startsWith("ESEESHARE-"));
        assertNotNull(((ImageView) dialog.findViewById(R.id.share_code_iv)).getDrawable());

        // Logging in again switches the session, so getAccessToken returns the second account's
        // token for acceptShare.
        logIn("bob", "bob123");
        AtomicReference<Integer> accepted = new AtomicReference<>();
        // The callback's first argument is the result code, compared below with
        // AccountApi.RESULT_SUCCESS.
        AccountApi.getInstance().getShareApi().acceptShare(UserCache.getInstance().getAccessToken(), code, JsonObject.class,
                (Integer result, JsonObject body, java.io.IOException e) -> accepted.set(result));
        waitFor(() -> accepted.get() != null);
        assertEquals(AccountApi.RESULT_SUCCESS, (int) accepted.get());
        // A new main screen is built after the accept so it loads the second account's devices,
        // whose first row is the shared Front door.
        X35MainActivity bobs = Robolectric.buildActivity(X35MainActivity.class).setup().visible().get();
        assertEquals("Front door", StartProgram.visibleTexts(deviceRows(bobs, 1).getChildAt(0)).get(0));
    }

    /** In a right-to-left language the share screen opens with its settings list. */
    @Test
    @Config(qualifiers = "+ar")
    public void theShareScreenOpensInARightToLeftLanguage() throws Exception {
        // The +ar qualifier adds an Arabic locale to the test's configuration, giving a
        // right-to-left layout direction.
        X35MainActivity main = logInAndShowMain();
        deviceRows(main, 2).getChildAt(0).findViewById(R.id.menu_iv).performClick();
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        DeviceShareActivity share = Robolectric.buildActivity(DeviceShareActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // The screen must not finish during setup, and its settings list must have items.
        assertFalse(share.isFinishing());
        assertTrue(((RecyclerView) share.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
    }

    /** The card's share flow sends an invitation by account name (its dialog opens on MG cards only). */
    @Test
    public void aDeviceSharedWithBobByAccountNameIsListedForBob() throws Exception {
        logInAndShowMain();
        AtomicReference<String> receiver = new AtomicReference<>();
        // Shares Front door with the second account by its login name through EseeShareApi; the
        // observer stores the returned user id or 'error ' plus the status code.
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
        // The server answers with the receiver's id, which equals its login name here.
        assertEquals("bob", receiver.get());
        logIn("bob", "bob123");
        X35MainActivity bobs = Robolectric.buildActivity(X35MainActivity.class).setup().visible().get();
        assertEquals("Front door", StartProgram.visibleTexts(deviceRows(bobs, 1).getChildAt(0)).get(0));
    }
}
