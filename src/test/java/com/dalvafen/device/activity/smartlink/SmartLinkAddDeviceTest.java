/*
 * Drives adding a camera over SmartLink end to end, and also runs single set-up steps. The account
 * server runs locally, and JAConnectorV2 cameras listen for their Wi-Fi details on 127.0.0.1. Each
 * test starts from the device list through startSmartLink. That opens the Wi-Fi details screen and
 * then the SmartLink screen. Each screen it builds goes into the screens field, and tearDown
 * destroys them so their timers and searches stop. The camera field holds the one camera a test
 * set listening, so tearDown can stop it. Later tests share the connector's state, so tearDown
 * reloads its data file. The last two tests bypass the screens: they run a set-up step or the
 * country code task directly and read back what the camera was given.
 */
package com.dalvafen.device.activity.smartlink;

import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.routeFromThisApplication;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.app.jagles.connect.JAConnectorV2;
import com.app.jagles.smartlink.SmartLinkSender;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.X35DeviceBoundGuideActivity;
import com.dalvafen.device.activity.X35DeviceExistActivity;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.listener.DeviceSetupListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.task.DeviceSetupController;
import com.dalvafen.device.task.dev.TaskSyncCountryCode;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Adding a camera from the device list over SmartLink, against the account server stand-in and a
 * stand-in camera that waits for its Wi-Fi details on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SmartLinkAddDeviceTest {
    /**
     * Started before each test and stopped in tearDown; the requests the screens make go to it.
     */
    private AccountServer server;
    /**
     * Null in tests that set no camera listening; tearDown checks for that before stopping it.
     */
    private JAConnectorV2.Device camera;
    /**
     * The controllers of every screen a test built, kept so tearDown can pause, stop and destroy
     * each one.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Points the SmartLink sender at the loopback address, where the test camera and the
        // search check below listen.
        System.setProperty("smartlink.host", "127.0.0.1");
        Context app = RuntimeEnvironment.getApplication();
        routeFromThisApplication();
        // Marks the active network as Wi-Fi and gives it the SSID "home". startSmartLink then
        // expects the Wi-Fi details screen to show that same SSID.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(wifi).setSSID("home");
        Shadows.shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    @After
    public void tearDown() {
        // closing the screens ends their set-up tasks (a LAN search would go on sending otherwise)
        screens.forEach(screen -> screen.pause().stop().destroy());
        if (camera != null) {
            camera.stopListening();
        }
        // the cameras of the data file that a test stood in for are put back for the tests after it
        JAConnectorV2.getInstance().loadDataFile();
        server.stop();
    }

    /**
     * Builds and shows the activity that was started last, either from the given activity or, when
     * from is null, from the application, and registers it for tearDown. The class is loaded from
     * the intent's component name, so the intent must name one.
     */
    private Activity startNext(Activity from) throws ClassNotFoundException {
        Intent next = from == null ? Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : Shadows.shadowOf(from).getNextStartedActivity();
        // Fails the test here when nothing was started, rather than with a null dereference on the
        // component below.
        assertNotNull(next);
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible();
        screens.add(screen);
        return screen.get();
    }

    /** From the device list: add, Wi-Fi details with the password, SmartLink screen sending them. */
    private Activity startSmartLink(X35MainActivity main) throws Exception {
        main.findViewById(com.bravora.modulemain.R.id.add_ib).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(com.bravora.modulemain.R.id.add_device_ll).performClick();
        Activity wifiScreen = startNext(main);
        assertEquals("home", ((EditText) wifiScreen.findViewById(R.id.yd)).getText().toString());
        ((EditText) wifiScreen.findViewById(R.id.xd)).setText("secret1");
        wifiScreen.findViewById(R.id.Oa).performClick();
        // The SmartLink screen's start is read from the application rather than from the Wi-Fi
        // screen.
        return startNext(null);
    }

    /**
     * Asks the server for the logged-in user's device list (page 1) with the token the login left
     * in UserCache. It blocks in waitFor until the callback stores a list.
     */
    private DeviceListInfo serverList() throws InterruptedException {
        AtomicReference<DeviceListInfo> devices = new AtomicReference<>();
        AccountApi.getInstance().getDeviceApi().getDeviceList(UserCache.getInstance().getAccessToken(), null, 1, true, false,
                DeviceListInfo.class, (Integer code, DeviceListInfo info, java.io.IOException e) -> devices.set(info));
        waitFor(() -> devices.get() != null);
        return devices.get();
    }

    @Test
    public void aCameraFoundBySmartLinkIsAddedToTheAccountAndListed() throws Exception {
        // A camera with an id the account does not hold yet, so the flow adds it rather than
        // opening the exists screen.
        camera = JAConnectorV2.getInstance().addDevice("14099999", "", 1);
        camera.listenForSetup("127.0.0.1", SmartLinkSender.PORT);
        X35MainActivity main = logInAndShowMain();
        Activity smartLink = startSmartLink(main);
        View next = smartLink.findViewById(com.bravora.commonutils.R.id.common_title_right_fl);
        // The title bar's right button appears only once the camera has answered, so waiting for
        // it also waits for the Wi-Fi details to arrive.
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        assertEquals("home", camera.getWifi()[0]);
        assertEquals("secret1", camera.getWifi()[1]);
        next.performClick();
        waitFor(smartLink::isFinishing);

        RecyclerView list = main.findViewById(com.bravora.modulemain.R.id.device_list_rv);
        // The account holds two devices before the flow, so three rows means the new camera was
        // added and the list refreshed.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        DeviceInfo added = null;
        // Keeps the last device whose id matches; it stays null when the server did not store the
        // camera.
        for (DeviceInfo device : serverList().getList()) {
            added = "14099999".equals(device.getEseeid()) ? device : added;
        }
        assertNotNull(added);
        // the device's new password, set by the flow, is the one the account keeps
        assertTrue(camera.getPassword().length() == 10);
        assertEquals(camera.getPassword(), added.getDevice_password());
        assertEquals(true, camera.getSetting("Bound"));
    }

    @Test
    public void closingTheSmartLinkScreenEndsItsLanSearch() throws Exception {
        // No camera is set listening here, so the only packets on the SmartLink port would come
        // from the screen's own search.
        startSmartLink(logInAndShowMain());
        // the search starts a second after the screen and asks once a second
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Destroying the screens here, before binding the port, is what the test is about.
        // Clearing the list keeps tearDown from destroying them a second time.
        screens.forEach(screen -> screen.pause().stop().destroy());
        screens.clear();
        // Listens on the SmartLink port for three seconds. The search asks once a second, so any
        // packet would arrive well within that, and a timeout shows the search ended.
        try (java.net.DatagramSocket listener = new java.net.DatagramSocket(SmartLinkSender.PORT,
                java.net.InetAddress.getByName("127.0.0.1"))) {
            listener.setSoTimeout(3000);
            assertThrows(java.net.SocketTimeoutException.class,
                    () -> listener.receive(new java.net.DatagramPacket(new byte[64], 64)));
        }
    }

    @Test
    public void theSmartLinkDeviceScreensNickStepsEndOnceTheNickIsChecked() throws Exception {
        logIn("alice", "alice123");
        // Built directly, not through startSmartLink, so only this screen's nick steps run, after
        // the login above.
        org.robolectric.android.controller.ActivityController<SmartLinkDeviceActivity> screen =
                Robolectric.buildActivity(SmartLinkDeviceActivity.class).setup().visible();
        // the steps wait on the account server for the list and the private data, then check the nick
        int tasks = 0;
        // Runs the main looper one task at a time for up to three seconds, sleeping 20 ms between
        // passes so replies from the server can arrive. Work that kept posting new tasks would
        // reach the 5000 task cap, and the assertion below would then fail.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end && tasks < 5000; Thread.sleep(20)) {
            for (; !Shadows.shadowOf(Looper.getMainLooper()).isIdle() && tasks < 5000; tasks++) {
                Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertTrue("the main thread never comes to rest", tasks < 5000);
        // Registered only now, so tearDown destroys the screen once the steps have settled.
        screens.add(screen);
    }

    /** SmartLink adds the camera with the id; the screen the flow then opens. */
    private Intent addBoundCamera(String id) throws Exception {
        camera = JAConnectorV2.getInstance().addDevice(id, "", 1);
        camera.listenForSetup("127.0.0.1", SmartLinkSender.PORT);
        Activity smartLink = startSmartLink(logInAndShowMain());
        View next = smartLink.findViewById(com.bravora.commonutils.R.id.common_title_right_fl);
        waitFor(() -> next.getVisibility() == View.VISIBLE);
        next.performClick();
        waitFor(smartLink::isFinishing);
        return Shadows.shadowOf(smartLink).getNextStartedActivity();
    }

    @Test
    public void aCameraTheServerAlreadyHasOpensTheDeviceExistsOrBoundScreen() throws Exception {
        // 14013475 is already in alice's account, so the flow opens the exists screen with that id
        // and the account still holds two devices.
        Intent exists = addBoundCamera("14013475");
        assertEquals(X35DeviceExistActivity.class.getName(), exists.getComponent().getClassName());
        assertEquals("14013475", exists.getStringExtra("uid_key"));
        assertEquals(2, serverList().getCount());
        // Frees the SmartLink port for the second camera. tearDown will only see the camera that
        // replaces this one in the field.
        camera.stopListening();

        // bob's camera: bound to another account
        AtomicReference<LoginUserInfo> bob = new AtomicReference<>();
        AccountApi.getInstance().getUserApi().login("bob", "bob123", LoginUserInfo.class,
                (Integer code, LoginUserInfo info, java.io.IOException e) -> bob.set(info));
        waitFor(() -> bob.get() != null);
        AtomicReference<Integer> added = new AtomicReference<>();
        // Bob adds 14077777 to his own account first, so when alice's flow finds that camera it is
        // bound elsewhere.
        AccountApi.getInstance().getDeviceApi().addDevice(bob.get().getAccess_token(), "14077777", null, "admin", "",
                null, 1, 0, null, null, false, DeviceInfo.class, (Integer code, DeviceInfo info, java.io.IOException e) -> added.set(code));
        waitFor(() -> added.get() != null);
        Intent bound = addBoundCamera("14077777");
        assertEquals(X35DeviceBoundGuideActivity.class.getName(), bound.getComponent().getClassName());
        // Neither case adds a device: alice's count stays at two.
        assertEquals(2, serverList().getCount());
    }

    @Test
    public void noCameraAnsweringEndsInTheConnectFailedScreen() throws Exception {
        Activity smartLink = startSmartLink(logInAndShowMain());
        // 301 seconds of main looper time with no camera answering; by then the screen has
        // finished and opened the failed screen, passing on the Wi-Fi password.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        assertTrue(smartLink.isFinishing());
        Intent failed = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SmartLinkConnectFailedActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals("secret1", failed.getStringExtra("wifi_password"));
    }

    @Test
    public void sendingAgainKeepsTheProgressGoingToTheConnectFailedScreen() throws Exception {
        Activity smartLink = startSmartLink(logInAndShowMain());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Sending again after 10 seconds, then 291 more, adds up to the same 301 seconds as the
        // test above. The failed screen still opens at that point, so sending again does not
        // restart the countdown.
        smartLink.findViewById(R.id.E5).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(291));
        assertTrue(smartLink.isFinishing());
        Intent failed = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SmartLinkConnectFailedActivity.class.getName(), failed.getComponent().getClassName());
    }

    /** Runs one set-up step against the stand-ins; its result, "error ..." or "timeout". */
    private static Object runStep(DeviceSetupTag step, DeviceSetupInfo info) throws InterruptedException {
        AtomicReference<Object> done = new AtomicReference<>();
        DeviceSetupController controller = new DeviceSetupController(RuntimeEnvironment.getApplication());
        controller.setListener(new DeviceSetupListener() {
            @Override
            public void onSetupResult(DeviceSetupTag tag, Object userData, boolean finished) {
                done.set(userData);
            }

            @Override
            public void onSetupError(DeviceSetupTag tag, Object errorMsg) {
                done.set("error " + errorMsg);
            }

            @Override
            public boolean onSetupTimeout(DeviceSetupTag tag, Object userData, long dataNumber) {
                done.set("timeout");
                return true;
            }
        });
        // Starts the step at index 0 with the given info. waitFor then blocks until one of the
        // three callbacks has run.
        controller.execute(step, 0, info);
        waitFor(() -> done.get() != null);
        return done.get();
    }

    @Test
    public void afterSetUpTheDeviceAnswersTheTimezonePasswordAndSessionTheTasksSet() throws Exception {
        // Kolkata is UTC+5:30, which the camera receives as 530 for its timezone setting and as
        // "+05:30" with the session.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        camera = JAConnectorV2.getInstance().addDevice("14055555", "", 1);
        DeviceSetupInfo info = new DeviceSetupInfo();
        info.setEseeId("14055555");
        // The step hands back the same info object and also fills in the device password it set on
        // the camera. The generated password has 10 characters.
        assertEquals(info, runStep(DeviceSetupTag.SET_TIMEZONE_FOR_DEVICE, info));
        assertEquals(530, camera.getSetting("TimeZone"));
        assertEquals(info.getDevicePassword(), camera.getPassword());
        assertEquals(10, camera.getPassword().length());

        // The session step sends the QR session along with the timezone the earlier step used.
        info.setQrSession("session-1");
        assertEquals(info, runStep(DeviceSetupTag.SEND_SESSION_TO_DEVICE_BY_OPT, info));
        assertEquals("session-1", camera.getSetting("AddSession"));
        assertEquals("+05:30", camera.getSetting("AddTimeZone"));
    }

    @Test
    public void countryCodeSyncMovesTheDeviceToTheUsersRegionAndReconnects() throws Exception {
        // Puts the US region and the NA continent into the user cache. The task below is expected
        // to copy these into the camera's P2P settings.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_cache", Context.MODE_PRIVATE).edit()
                .putString("region_code", "US").putString("ngw_region_code", "US")
                .putString("push_continent_region_code", "NA").putString("push_region_code", "US").commit();
        camera = JAConnectorV2.getInstance().addDevice("14066666", "pw", 1);
        DeviceInfo device = new DeviceInfo();
        device.setEseeid("14066666");
        device.setDevice_password("pw");
        AtomicReference<Object> done = new AtomicReference<>();
        // Runs the task with its own listener and a 60000 timeout value, instead of going through
        // a controller. onTaskTimeout returns false.
        TaskSyncCountryCode task = new TaskSyncCountryCode(RuntimeEnvironment.getApplication(),
                DeviceSetupTag.SYNCHRONIZE_BINDING_STATUS, 60000);
        task.setCallback(new OnTaskChangedListener() {
            @Override
            public boolean onTaskTimeout(DeviceSetupTag tag, Object info, long times) {
                return false;
            }

            @Override
            public void onTaskChanged(DeviceSetupTag tag, Object object, boolean hasNext) {
                done.set("done");
            }

            @Override
            public void onTaskError(DeviceSetupTag tag, Object object) {
                done.set("error " + object);
            }
        });
        // The temporary device carries the id and password of the camera set up above, so the task
        // reaches that camera.
        task.exec(0, DeviceListManager.getDefault().createTemporaryDevice(device));
        waitFor(() -> done.get() != null);
        assertEquals("done", done.get());
        org.json.JSONObject region = (org.json.JSONObject) camera.getSetting("NetAPIProtocolP2P");
        assertEquals("US", region.getString("NgwRegion"));
        assertEquals("NA", region.getString("PushContinent"));
    }
}
