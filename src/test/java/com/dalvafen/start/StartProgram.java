package com.dalvafen.start;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.main.TestApplication;
import com.dalvafen.http.standin.AccountServer;
import com.nordatra.base.log.JALog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts one program under Robolectric and prints the texts its first screen shows, top to bottom.
 * Not part of the test run: each README start command runs one method, as -Dtest=StartProgram#NAME.
 * A program whose Application is not the manifest's names its own in the method's @Config.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void audio() {
        show(com.dalvafen.moduleaudio.MainActivity.class);
    }

    /** The player module's demo; the app start reads the product (ODM) configuration first. */
    @Test
    public void jagles() {
        com.bravora.commonutils.odm.JAODMManager.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        show(com.app.jagles.activity.SurfaceViewActivity.class);
    }

    /**
     * The HTTP module's test program, against the account server stand-in. -Drows="key,first,second;key..."
     * presses those menu rows in turn (first and second fill the two fields; @url is the last share
     * code answered) and prints each answer.
     */
    @Test
    @Config(application = TestApplication.class, qualifiers = "h2400dp")
    public void http() throws Exception {
        AccountServer server = AccountServer.start(new File(AccountServer.DEFAULT_DATA));
        try {
            pointAtStandIn(server);
            Activity activity = show(com.dalvafen.http.main.TestActivity.class);
            DrawerLayout drawer = (DrawerLayout) activity.findViewById(com.dalvafen.juanhttp.R.id.g).getParent();
            drawer.openDrawer(GravityCompat.START, false);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== drawer ==");
            visibleTexts(activity.findViewById(com.dalvafen.juanhttp.R.id.g)).forEach(System.out::println);
            drawer.closeDrawers();
            String rows = System.getProperty("rows", "");
            String url = "";
            for (String row : rows.isEmpty() ? new String[0] : rows.split(";")) {
                // @url stands for the share code ("url") of the last answer that had one
                String[] args = row.replace("@url", url).split(",", -1);
                System.out.println("> " + String.join(",", args));
                for (String line : pressRow(activity, args[0], args.length > 1 ? args[1] : "", args.length > 2 ? args[2] : "")) {
                    System.out.println(line);
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"url\":\"([^\"]+)\"").matcher(line);
                    url = m.find() ? m.group(1) : url;
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The app, as the manifest declares it (EseeCloudApplication, the splash as launcher), against
     * the account server stand-in: with no login cached, the splash opens the login screen.
     * -Dlogin=account,password logs in through its account login and prints the screen it opens;
     * -Dadd=ID then adds a stand-in camera with that id over SmartLink (addCamera).
     */
    @Test
    public void app() throws Exception {
        AccountServer server = AccountServer.start(new File(AccountServer.DEFAULT_DATA));
        try {
            pointAtStandIn(server);
            Activity screen = showNext(Robolectric.buildActivity(com.dalvafen.modulelogin.activity.SplashActivity.class).setup().get());
            String login = System.getProperty("login", "");
            if (login.contains(",")) {
                // the login screen's account login, filled and sent; then the screen it opens
                screen.findViewById(com.dalvafen.modulelogin.R.id.login_account_tv).performClick();
                screen = showNext(screen);
                ((EditText) screen.findViewById(com.dalvafen.modulelogin.R.id.account_et)).setText(login.split(",")[0]);
                ((EditText) screen.findViewById(com.dalvafen.modulelogin.R.id.password_et)).setText(login.split(",", 2)[1]);
                screen.findViewById(com.dalvafen.modulelogin.R.id.login_tv).performClick();
                TextView error = screen.findViewById(com.dalvafen.modulelogin.R.id.error_tv);
                for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                        && !screen.isFinishing() && error.getText().length() == 0; ) {
                    Thread.sleep(20);
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                }
                if (screen.isFinishing()) {
                    Activity main = showNext(screen);
                    if (!System.getProperty("add", "").isEmpty()) {
                        addCamera(main, System.getProperty("add"));
                    }
                } else {
                    System.out.println(error.getText());
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * From the main screen: a stand-in camera with the id waits for SmartLink on 127.0.0.1; the add
     * button's "add device", the Wi-Fi details (network "home", password "secret1"), SmartLink until
     * it found the camera, next; then prints the device list once it shows the camera.
     */
    private static void addCamera(Activity main, String id) throws Exception {
        System.setProperty("smartlink.host", "127.0.0.1");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        Shadows.shadowOf(wifi).setSSID("home");
        Shadows.shadowOf((android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        com.app.jagles.connect.JAConnectorV2.Device camera = com.app.jagles.connect.JAConnectorV2.getInstance().addDevice(id, "", 1);
        camera.listenForSetup("127.0.0.1", com.app.jagles.smartlink.SmartLinkSender.PORT);
        try {
            main.findViewById(com.bravora.modulemain.R.id.add_ib).performClick();
            Shadows.shadowOf(app).getLatestPopupWindow().getContentView()
                    .findViewById(com.bravora.modulemain.R.id.add_device_ll).performClick();
            Activity wifiScreen = showNext(main);
            ((EditText) wifiScreen.findViewById(com.dalvafen.device.R.id.xd)).setText("secret1");
            wifiScreen.findViewById(com.dalvafen.device.R.id.Oa).performClick();
            android.content.Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            Activity smartLink = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            View found = smartLink.findViewById(com.bravora.commonutils.R.id.common_title_right_fl);
            androidx.recyclerview.widget.RecyclerView list = main.findViewById(com.bravora.modulemain.R.id.device_list_rv);
            int before = list.getAdapter().getItemCount();
            boolean pressed = false;
            for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                    && list.getAdapter().getItemCount() == before; ) {
                if (found.getVisibility() == View.VISIBLE && !pressed) {
                    pressed = true;
                    System.out.println("== " + smartLink.getClass().getName() + " ==");
                    visibleTexts(smartLink.getWindow().getDecorView()).forEach(System.out::println);
                    found.performClick();
                }
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + main.getClass().getName() + " (the list's end) ==");
            visibleTexts(list).forEach(System.out::println);
        } finally {
            camera.stopListening();
        }
    }

    /** Starts and prints the activity that the given one started last. */
    private static Activity showNext(Activity from) throws ClassNotFoundException {
        android.content.Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getName() + " ==");
        visibleTexts(activity.getWindow().getDecorView()).forEach(System.out::println);
        return activity;
    }

    /** Points both server modes of AccountApi at the stand-in. */
    public static void pointAtStandIn(AccountServer server) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences(AccountApi.SETTINGS, android.content.Context.MODE_PRIVATE).edit()
                .putString(AccountApi.KEY_LOCAL_BASE_URL, server.getBaseUrl())
                .putString(AccountApi.KEY_ESEE_BASE_URL, server.getBaseUrl())
                .putString("captcha_url", server.getBaseUrl() + "/captcha")
                .putString("ip_location_url", server.getBaseUrl() + "/ip/location/")
                .commit();
    }

    /**
     * Fills the test screen's fields (first is the upper one), presses the menu row of the action
     * key, waits for the answer and returns the request, status and body lines HttpLog logged.
     */
    public static List<String> pressRow(Activity activity, String key, String first, String second) throws InterruptedException {
        JALog.setDebug(true); // HttpLog's lines reach the log
        ((EditText) activity.findViewById(com.dalvafen.juanhttp.R.id.c)).setText(first);
        ((EditText) activity.findViewById(com.dalvafen.juanhttp.R.id.b)).setText(second);
        int before = ShadowLog.getLogsForTag("HttpLog").size();
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        ViewGroup menu = activity.findViewById(com.dalvafen.juanhttp.R.id.f);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView subtitle = menu.getChildAt(i).findViewById(com.dalvafen.juanhttp.R.id.h);
            if (subtitle != null && key.contentEquals(subtitle.getText())) {
                menu.getChildAt(i).findViewById(com.dalvafen.juanhttp.R.id.e).performClick();
            }
        }
        List<String> lines = new ArrayList<>();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            lines.add("(toast) " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            return lines;
        }
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HttpLog");
            if (logs.subList(before, logs.size()).stream().anyMatch(l -> l.msg.startsWith("<-- END HTTP") || l.msg.startsWith("<-- HTTP FAILED"))) {
                // the answer's callback runs right after the log, on the same OkHttp thread
                java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor)
                        com.nordatra.base.utils.thread.ThreadUtils.getOkHttpThreadPool();
                while (pool.getActiveCount() > 0 && System.currentTimeMillis() < deadline) {
                    Thread.sleep(10);
                }
                for (ShadowLog.LogItem log : logs.subList(before, logs.size())) {
                    if (log.msg.startsWith("-->") && !log.msg.startsWith("--> END") || log.msg.startsWith("<--") && !log.msg.startsWith("<-- END") || log.msg.startsWith("{")) {
                        lines.add(log.msg);
                    }
                }
                return lines;
            }
            Thread.sleep(20);
        }
        lines.add("(no request sent)");
        return lines;
    }

    /** Starts the launcher activity and prints what its window shows. */
    public static Activity show(Class<? extends Activity> launcher) {
        Activity activity = Robolectric.buildActivity(launcher).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getName() + " ==");
        for (String line : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println(line);
        }
        return activity;
    }

    /** The texts of the shown TextViews, ordered by their place on screen. */
    public static List<String> visibleTexts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        views.sort((a, b) -> {
            Rect ra = new Rect();
            Rect rb = new Rect();
            a.getGlobalVisibleRect(ra);
            b.getGlobalVisibleRect(rb);
            return ra.top != rb.top ? Integer.compare(ra.top, rb.top) : Integer.compare(ra.left, rb.left);
        });
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static void collect(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
