/*
 * Tests the HTTP library's user, device, group and share requests through AccountApi against the
 * local account server. Each request reports to an Answer, whose await blocks the test thread
 * until the callback arrives. Logins are repeated through login and token to get fresh access
 * tokens. State the server keeps in memory carries over between steps of a test. For example, a
 * changed password refuses the old one, and a removed device drops the list count from 3 to 2.
 */
package com.dalvafen.http.api;

import static com.dalvafen.start.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.dalvafen.http.http.response.ResponseCallback;
import com.dalvafen.http.main.TestActivity;
import com.dalvafen.http.main.TestApplication;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.juanhttp.R;
import com.dalvafen.start.StartProgram;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The HTTP test program's requests, through AccountApi as TestApplication sets it up, against the
 * account server stand-in (pinned certificate, state in memory).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AccountApiTest {
    /**
     * Started before each test and stopped after it, so each test begins from the server's initial
     * accounts, devices and groups.
     */
    private AccountServer server;
    private AccountApi api;

    /** One answer, waited for. */
    static class Answer<T> implements ResponseCallback<Integer, T> {
        private final CountDownLatch done = new CountDownLatch(1);
        Integer code;
        T result;
        IOException error;

        @Override
        public void onResultBack(Integer code, T result, IOException e) {
            this.code = code;
            this.result = result;
            this.error = e;
            done.countDown();
        }

        Answer<T> await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Before
    public void setUp() throws IOException {
        server = startServer();
        api = AccountApi.getInstance();
        // Local mode sends the requests to the local server for every test here, except the drawer
        // test, which switches modes itself.
        api.setLocalMode(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Answer<LoginUserInfo> login(String account, String password) throws InterruptedException {
        Answer<LoginUserInfo> answer = new Answer<>();
        // The type token gives the response parser the full LoginUserInfo type. Other calls pass a
        // plain class instead.
        api.getUserApi().login(account, password, new TypeToken<LoginUserInfo>() {}.getType(), answer);
        return answer.await();
    }

    private String token(String account, String password) throws InterruptedException {
        // On a refused login this throws a NullPointerException if result is null, or returns a
        // null token; either way the caller gets no usable token.
        return login(account, password).result.getAccess_token();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersError() throws InterruptedException {
        Answer<LoginUserInfo> answer = login("alice", "wrong");
        assertEquals(AccountApi.RESULT_SERVER_ERROR, (int) answer.code);
        assertNull(answer.error);
        assertNull(answer.result.getAccess_token());
        assertEquals("wrong account or password", answer.result.getError_description());
    }

    @Test
    public void drawerRowsPickTheServerMode() throws Exception {
        // the product's server is down; the local one is the stand-in
        int closedPort;
        // Binding port 0 gets a free port, which is closed again at once. Requests to the product
        // server set below then meet a closed port.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences(AccountApi.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(AccountApi.KEY_ESEE_BASE_URL, "https://127.0.0.1:" + closedPort).commit();
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        ViewGroup drawer = activity.findViewById(R.id.g);

        // Row 1 selects the product server, so the login fails with a network error, an
        // IOException and no result.
        drawer.getChildAt(1).findViewById(R.id.e).performClick();
        // Runs the relayout the click posted before the next row is clicked.
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // the drawer's rows are laid out again
        Answer<LoginUserInfo> down = login("alice", "alice123");
        assertEquals(AccountApi.RESULT_NETWORK_ERROR, (int) down.code);
        assertNull(down.result);
        assertNotNull(down.error);

        // Row 0 switches back to local mode, and the same login succeeds.
        drawer.getChildAt(0).findViewById(R.id.e).performClick();
        assertEquals(AccountApi.RESULT_SUCCESS, (int) login("alice", "alice123").code);
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void accountRequests() throws Exception {
        // the menu rows: login, then change the password
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().visible().get();
        // The rows log the exchange, and "<-- 200" marks a successful response. After old2New the
        // old password is refused and the new one gives the token.
        assertTrue(StartProgram.pressRow(activity, "login", "alice", "alice123").toString().contains("<-- 200"));
        assertTrue(StartProgram.pressRow(activity, "old2New", "alice123", "newpass").toString().contains("<-- 200"));
        assertEquals(AccountApi.RESULT_SERVER_ERROR, (int) login("alice", "alice123").code);
        String token = token("alice", "newpass");

        Answer<JsonObject> last = new Answer<>();
        api.getUserApi().getLastLoginTime(token, JsonObject.class, last);
        // Only the start of the timestamp is checked, as a four-digit year starting with "20".
        assertTrue(last.await().result.get("last_login_time").getAsString().startsWith("20"));

        Answer<JsonObject> sent = new Answer<>();
        api.getUserApi().sendVerifyCode(token, "alice", JsonObject.class, sent);
        assertEquals(AccountApi.RESULT_SUCCESS, (int) sent.await().code);
        Answer<JsonObject> badCode = new Answer<>();
        // The server refuses 000000 and accepts 123456 as the verification code. After the reset,
        // only "bycode" logs in.
        api.getUserApi().resetPasswordByVerifyCode("alice", "bycode", "000000", JsonObject.class, badCode);
        assertEquals(AccountApi.RESULT_SERVER_ERROR, (int) badCode.await().code);
        Answer<JsonObject> reset = new Answer<>();
        api.getUserApi().resetPasswordByVerifyCode("alice", "bycode", "123456", JsonObject.class, reset);
        assertEquals(AccountApi.RESULT_SUCCESS, (int) reset.await().code);
        token = token("alice", "bycode");

        Answer<JsonObject> link = new Answer<>();
        // A reset by link is refused for this account and address.
        api.getUserApi().resetPasswordByLink("alice", "bob@example.com", JsonObject.class, link);
        assertEquals(AccountApi.RESULT_SERVER_ERROR, (int) link.await().code);

        Answer<JsonObject> push = new Answer<>();
        api.getUserApi().bindPush(token, true, "android", "12354", JsonObject.class, push);
        // The bound push id comes back as platform and id joined by a colon.
        assertEquals("android:12354", push.await().result.getAsJsonArray("push_ids").get(0).getAsString());
        Answer<JsonObject> pushSwitch = new Answer<>();
        api.getUserApi().setPushSwitch(token, false, true, JsonObject.class, pushSwitch);
        assertEquals(false, pushSwitch.await().result.get("enable").getAsBoolean());

        Answer<JsonObject> set = new Answer<>();
        // The value that is set is awaited before it is read back, so the read comes after the
        // write on the server.
        api.getDeviceApi().setPrivateData(token, "hello", JsonObject.class, set);
        set.await();
        Answer<JsonObject> get = new Answer<>();
        api.getDeviceApi().getPrivateData(token, false, JsonObject.class, get);
        assertEquals("hello", get.await().result.get("data").getAsString());
    }

    @Test
    public void deviceRequests() throws InterruptedException {
        String token = token("alice", "alice123");
        Answer<JsonObject> added = new Answer<>();
        // The second add of the same id 555 is refused. The server keeps one device per id.
        api.getDeviceApi().addDevice(token, "555", "555", "admin", "", "Device555", 0, 0, "lalala", "1235", true,
                JsonObject.class, added);
        JsonObject device = added.await().result;
        long id = device.get("id").getAsLong();
        // The id of the device's first camera, which modifyCamera renames below.
        int camera = device.getAsJsonArray("cameras").get(0).getAsJsonObject().get("id").getAsInt();
        Answer<JsonObject> again = new Answer<>();
        api.getDeviceApi().addDevice(token, "555", "555", "admin", "", "Device555", 0, 0, "lalala", "1235", true,
                JsonObject.class, again);
        assertEquals(AccountApi.RESULT_SERVER_ERROR, (int) again.await().code);

        Answer<JsonObject> modified = new Answer<>();
        api.getDeviceApi().modifyDevice(token, id, null, null, null, "Porch", 0, 1, null, false, JsonObject.class, modified);
        assertEquals("Porch", modified.await().result.get("nickname").getAsString());
        Answer<JsonObject> cam = new Answer<>();
        api.getDeviceApi().modifyCamera(token, camera, "Stairs", null, JsonObject.class, cam);
        assertEquals("Stairs", cam.await().result.get("name").getAsString());

        Answer<DeviceListInfo> list = new Answer<>();
        api.getDeviceApi().getDeviceList(token, null, 1, true, false, new TypeToken<DeviceListInfo>() {}.getType(), list);
        // Alice holds two devices to start with, so the added one makes three, and removing it
        // leaves two.
        assertEquals(3, list.await().result.getCount());
        Answer<JsonObject> removed = new Answer<>();
        api.getDeviceApi().removeDevice(token, id, false, JsonObject.class, removed);
        removed.await();
        Answer<DeviceListInfo> after = new Answer<>();
        api.getDeviceApi().getDeviceList(token, null, 1, true, false, DeviceListInfo.class, after);
        assertEquals(2, after.await().result.getCount());

        Answer<JsonObject> demos = new Answer<>();
        api.getDeviceApi().getDemoList(0, 100, "shop", JsonObject.class, demos);
        assertEquals(1, demos.await().result.get("count").getAsInt());
        Answer<JsonObject> alarms = new Answer<>();
        api.getDeviceApi().getAlarmList(token, "", 0, 20, "2026-12-02", JsonObject.class, alarms);
        // Alice's alarms on that day number two, and bob's account has none.
        assertEquals(2, alarms.await().result.get("list_count").getAsInt());
        Answer<JsonObject> bobAlarms = new Answer<>();
        api.getDeviceApi().getAlarmList(token("bob", "bob123"), "", 0, 20, "", JsonObject.class, bobAlarms);
        assertEquals(0, bobAlarms.await().result.get("list_count").getAsInt());
    }

    @Test
    public void groupRequests() throws InterruptedException {
        String token = token("alice", "alice123");
        Answer<JsonObject> added = new Answer<>();
        // The camera lists are passed as JSON text with a count and ids. Each later call returns
        // the group's cameras after the change.
        api.getDeviceApi().addGroup(token, "home", "home", "{\"count\":2,\"list\":[14013475,14018461]}", JsonObject.class, added);
        assertEquals(2, added.await().result.getAsJsonArray("cameras").size());
        Answer<JsonObject> modified = new Answer<>();
        api.getDeviceApi().modifyGroup(token, "home", null, null, "{\"count\":1,\"list\":[14013475]}", JsonObject.class, modified);
        assertEquals("[14013475]", modified.await().result.getAsJsonArray("cameras").toString());
        Answer<JsonObject> withCamera = new Answer<>();
        api.getDeviceApi().addCameraToGroup(token, "home", "14018461", JsonObject.class, withCamera);
        // The camera removed from the group earlier can be added back, and it comes after
        // 14013475.
        assertEquals("[14013475,14018461]", withCamera.await().result.getAsJsonArray("cameras").toString());
        Answer<JsonObject> withoutCamera = new Answer<>();
        api.getDeviceApi().removeCameraFromGroup(token, "home", "14013475", JsonObject.class, withoutCamera);
        assertEquals("[14018461]", withoutCamera.await().result.getAsJsonArray("cameras").toString());

        Answer<JsonObject> list = new Answer<>();
        api.getDeviceApi().getGroupList(token, false, false, JsonObject.class, list);
        assertEquals("home", list.await().result.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());

        Answer<JsonObject> removed = new Answer<>();
        api.getDeviceApi().removeGroup(token, "home", JsonObject.class, removed);
        removed.await();
        Answer<JsonObject> count = new Answer<>();
        api.getDeviceApi().getGroupList(token, false, true, JsonObject.class, count);
        // With the count flag set, the list returns only a count, which is zero once the group is
        // removed.
        assertEquals(0, count.await().result.get("count").getAsInt());
    }

    @Test
    public void shareRequests() throws InterruptedException {
        String alice = token("alice", "alice123");
        String bob = token("bob", "bob123");
        Answer<ShareQRCodeInfo> share = new Answer<>();
        // Alice shares device "1". The url in the answer is the code bob accepts below.
        api.getShareApi().createShare(alice, "1", 3, 0, new TypeToken<ShareQRCodeInfo>() {}.getType(), share);
        String code = share.await().result.getUrl();
        assertNotNull(code);

        Answer<ShareQRCodeInfo> accepted = new Answer<>();
        api.getShareApi().acceptShare(bob, code, ShareQRCodeInfo.class, accepted);
        assertEquals(AccountApi.RESULT_SUCCESS, (int) accepted.await().code);

        Answer<DeviceListInfo> bobDevices = new Answer<>();
        api.getDeviceApi().getDeviceList(bob, null, 1, true, false, DeviceListInfo.class, bobDevices);
        // After accepting, bob's list starts with 14013475, the shared device.
        assertEquals("14013475", bobDevices.await().result.getList().get(0).getEseeid());
        Answer<JsonObject> shares = new Answer<>();
        api.getShareApi().getShareList(alice, JsonObject.class, shares);
        assertEquals(1, shares.await().result.get("count").getAsInt());

        Answer<JsonObject> removed = new Answer<>();
        // Bob ends the share as receiver, and the device leaves his list.
        api.getShareApi().removeShare(bob, "1", ShareApi.ROLE_RECEIVER, JsonObject.class, removed);
        assertEquals(1, removed.await().result.get("count").getAsInt());
        Answer<DeviceListInfo> none = new Answer<>();
        api.getDeviceApi().getDeviceList(bob, null, 1, true, false, DeviceListInfo.class, none);
        assertEquals(0, none.await().result.getCount());
    }
}
