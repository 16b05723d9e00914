/*
 * Drives the main screen's first tab in Robolectric against a local AccountServer that setUp
 * starts from an edited copy of its default data. The edit sets the second device record's status
 * to 0, so the list holds one row that shows a play button and one that does not. Each test logs
 * in and opens X35MainActivity, then reads the RecyclerView rows through deviceRows. Some tests
 * also check the server's side directly, through AccountApi or BuiltinPlaybackHelper. tearDown
 * stops the server after every test, so the next setUp starts a new one on its own file.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import static com.dalvafen.start.TestSupport.deviceRows;
import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.start.StartProgram;
import com.dalvafen.start.TestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The main screen's first tab against the account server stand-in: the logged-in account's
 * devices with their state, deleting one, an account without devices, and a built-in playback
 * service redeemed for a listed device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class X35DeviceListFragmentTest {
    /**
     * A fresh directory per test, removed afterwards, so the edited data never overwrites
     * AccountServer.DEFAULT_DATA.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started in setUp and stopped in tearDown, so it lives for one test only.
     */
    private AccountServer server;

    /** The stand-in's data with alice's second device (Garden) offline. */
    @Before
    public void setUp() throws Exception {
        // The default data is read as UTF-8 and parsed into a mutable JsonObject, so a single
        // field can be changed before the server sees it.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(AccountServer.DEFAULT_DATA).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Index 1 is the second entry of the devices array (Garden). Its status 0 is what the
        // second row of tabListsTheAccountsDevicesWithTheirState checks: the "Device offline 1"
        // text and a GONE play_iv.
        data.getAsJsonArray("devices").get(1).getAsJsonObject().addProperty("status", 0);
        File file = folder.newFile("account-server.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The server is started on the temporary file, not the default one, so the status change
        // is what it serves.
        server = AccountServer.start(file);
        // Called before any test logs in, so the login and list requests of every test go to this
        // server.
        StartProgram.pointAtStandIn(server);
    }

    @After
    public void tearDown() {
        // Without this the server would outlive the test, and the next setUp would start a second
        // one beside it.
        server.stop();
    }

    private static List<String> texts(View row) {
        return StartProgram.visibleTexts(row);
    }

    @Test
    public void tabListsTheAccountsDevicesWithTheirState() throws Exception {
        // deviceRows is given the expected count 2, one row for each device in the edited data.
        RecyclerView list = deviceRows(logInAndShowMain(), 2);
        View online = list.getChildAt(0);
        View offline = list.getChildAt(1);
        assertEquals(List.of("Front door", "4G card package using", "ID:14013475", "Messages", "Playback", "Cloud playback"), texts(online));
        // Only the first row, the one not marked with status 0, offers the play button.
        assertEquals(View.VISIBLE, online.findViewById(R.id.play_iv).getVisibility());
        assertEquals(List.of("Garden", "Device offline 1", "Offline help view", "ID:14018461", "Messages", "Playback", "Cloud playback"), texts(offline));
        assertEquals(View.GONE, offline.findViewById(R.id.play_iv).getVisibility());
    }

    @Test
    public void deletingADeviceRemovesItOnTheServerAndFromTheList() throws Exception {
        RecyclerView list = deviceRows(logInAndShowMain(), 2);
        // The second row's menu icon opens an AlertDialog list. Item 1 is the entry whose
        // confirmation names the device to delete.
        list.getChildAt(1).findViewById(R.id.menu_iv).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        Shadows.shadowOf(menu.getListView()).performItemClick(1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Add want to delete Garden", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion completes asynchronously. Both counts are awaited, so the remaining row is laid
        // out as child 0 before its texts are read.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(List.of("Front door", "4G card package using", "ID:14013475", "Messages", "Playback", "Cloud playback"), texts(list.getChildAt(0)));

        AtomicReference<DeviceListInfo> devices = new AtomicReference<>();
        // The list is asked of the server itself, with the cached token, to show the delete
        // reached the server and not only the adapter.
        AccountApi.getInstance().getDeviceApi().getDeviceList(UserCache.getInstance().getAccessToken(), null, 1, true, false,
                DeviceListInfo.class, (Integer code, DeviceListInfo info, java.io.IOException e) -> devices.set(info));
        // The callback stores info even when it is null. The wait therefore ends only on a reply
        // that carries a list.
        waitFor(() -> devices.get() != null);
        assertEquals(1, devices.get().getCount());
        assertEquals("14013475", devices.get().getList().get(0).getEseeid());
    }

    @Test
    public void anAccountWithoutDevicesShowsTheEmptyCard() throws Exception {
        // The second test account has no devices. Its main screen is built directly, because
        // logInAndShowMain does not take these credentials.
        logIn("bob", "bob123");
        RecyclerView list = deviceRows(Robolectric.buildActivity(X35MainActivity.class).setup().get(), 1);
        // With no devices the adapter holds a single item. Both its view type and its only text
        // are checked.
        assertEquals(18, list.getAdapter().getItemViewType(0));
        assertEquals(List.of("No devices"), texts(list.getChildAt(0)));
    }

    /** A built-in playback package redeemed for a listed device is its service once the list loads again. */
    @Test
    public void aBuiltinPlaybackServiceIsRedeemedForADeviceOfTheList() throws Exception {
        // The flag is written with commit, so it is stored before logInAndShowMain builds the main
        // screen that reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("habit_cache", Context.MODE_PRIVATE)
                .edit().putBoolean("enable_cloud_store", true).commit();
        X35MainActivity main = TestSupport.logInAndShowMain();
        AtomicReference<String> answer = new AtomicReference<>();
        // The callback turns success into "true" or "false" and an error into its message. Any
        // reply ends the wait, and the comparison with "true" then shows an error's message in the
        // failure.
        BuiltinPlaybackHelper.getInstance().redeemBuiltinPlaybackService("设备列表", "14013475", new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                answer.set(String.valueOf(success));
            }

            @Override
            public void onError(int errorCode, String message) {
                answer.set(message);
            }
        });
        TestSupport.waitFor(() -> answer.get() != null);
        assertEquals("true", answer.get());
        ((X35DeviceListFragment) main.getSupportFragmentManager().findFragmentByTag("tab0")).refresh();
        TestSupport.waitFor(() -> BuiltinPlaybackHelper.getInstance().isSupportBuiltinPlayback("14013475"));
        // After the reload, the helper reports 3 cloud days for the device with id 14013475.
        assertEquals(3, BuiltinPlaybackHelper.getInstance().getServiceCloudDays(DeviceListManager.getDefault().findDevice("14013475")));
    }
}
