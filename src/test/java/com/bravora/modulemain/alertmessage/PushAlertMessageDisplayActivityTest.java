package com.bravora.modulemain.alertmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.start.StartProgram;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The push's alarm screen over the account server stand-in: opened as a push opens it (the push
 * service is outside this part), it finds the alarm's picture on the server and shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PushAlertMessageDisplayActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AccountServer server;
    private HttpServer pictures;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private long recorded, pictured;

    /**
     * alice's Front door (with its cloud service's recordings) has two alarms: one just after
     * midnight without a picture, one ten minutes ago with its picture in the pictures' store.
     */
    @Before
    public void setUp() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(AccountServer.DEFAULT_DATA).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // the alarm pictures' store: a plain web server of one picture
        byte[] png = Files.readAllBytes(new File("src/main/res/mipmap-xxhdpi/alert_message_ic_call.png").toPath());
        pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/alarm.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        pictures.start();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        recorded = midnight.getTimeInMillis() / 1000 + 2;
        pictured = System.currentTimeMillis() / 1000 - 600;
        JsonArray alarms = new JsonArray();
        alarms.add(alarm(recorded, null));
        alarms.add(alarm(pictured, "http://127.0.0.1:" + pictures.getAddress().getPort() + "/alarm.png"));
        data.add("alarms", alarms);
        File file = folder.newFile("account-server.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = AccountServer.start(file);
        StartProgram.pointAtStandIn(server);

        AtomicReference<LoginUserInfo> answer = new AtomicReference<>();
        AccountApi.getInstance().getUserApi().login("alice", "alice123", LoginUserInfo.class,
                (Integer code, LoginUserInfo info, java.io.IOException e) -> answer.set(info));
        waitFor(() -> answer.get() != null);
        UserCache.getInstance().setAccessToken(answer.get().getAccess_token());
        UserCache.getInstance().setUserName("alice");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        server.stop();
        pictures.stop(0);
    }

    private static JsonObject alarm(long seconds, String picture) {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("eseeid", "14013475");
        alarm.addProperty("channel", 0);
        alarm.addProperty("type", "md");
        alarm.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(seconds * 1000));
        if (picture != null) {
            alarm.addProperty("ossImageUrl", picture);
        }
        return alarm;
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The push's screen of the alarm at the time, as a push opens it once the app runs. */
    private PushAlertMessageDisplayActivity openPush(long seconds) throws InterruptedException {
        ActivityController<X35MainActivity> main = Robolectric.buildActivity(X35MainActivity.class).setup().visible();
        controllers.add(main);
        waitFor(() -> {
            RecyclerView devices = main.get().findViewById(R.id.device_list_rv);
            return devices != null && devices.getAdapter().getItemCount() == 2;
        });
        JsonObject pushed = new JsonObject();
        pushed.addProperty("eseeid", "14013475");
        pushed.addProperty("channel", 0);
        pushed.addProperty("type", "md");
        pushed.addProperty("time", seconds);
        Intent intent = new Intent(main.get(), PushAlertMessageDisplayActivity.class)
                .putExtra("extra", new Gson().fromJson(pushed, AlertMessageInfo.class))
                .putExtra("uid_key", "14013475").putExtra("channel", 0);
        ActivityController<PushAlertMessageDisplayActivity> controller =
                Robolectric.buildActivity(PushAlertMessageDisplayActivity.class, intent).setup().visible();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void thePushShowsTheAlarmsPicture() throws Exception {
        PushAlertMessageDisplayActivity push = openPush(pictured);
        // the picture found: the alarm's picture shows, with its save button
        waitFor(() -> push.findViewById(R.id.loading_skeleton_ll).getVisibility() == View.GONE
                && push.findViewById(R.id.alert_message_save_iv).getVisibility() == View.VISIBLE);
        assertEquals(push.getString(R.string.SRC_message_Alarm_screen), ((TextView) push.findViewById(R.id.surface_type_tv)).getText().toString());
        assertEquals(1, ((RecyclerView) push.findViewById(R.id.event_list_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aPushWithoutPicturePlaysTheRecording() throws Exception {
        PushAlertMessageDisplayActivity push = openPush(recorded);
        RecyclerView message = push.findViewById(R.id.event_list_rv);
        // the cloud recording of the alarm's time plays: the message shows its playing state
        waitFor(() -> ((X35MessageItemAdapter) message.getAdapter()).getDataList().get(0).getPlayStatus() == 1);
        assertEquals(View.VISIBLE, push.findViewById(R.id.alert_message_display_bottom_playback_fl).getVisibility());
    }
}
