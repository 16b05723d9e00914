package com.bravora.modulemain.alertmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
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
 * The alert message screen's time filter over the account server stand-in: choosing another day
 * in the pop-up lists that day's messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AlertMessageTimeFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AccountServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private long today;

    /** Front door (14013475) of alice: one alarm today, two yesterday; no cloud service. */
    @Before
    public void setUp() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(AccountServer.DEFAULT_DATA).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        today = midnight.getTimeInMillis();
        JsonArray alarms = new JsonArray();
        alarms.add(alarm("14013475", "md", today + 1000));
        alarms.add(alarm("14013475", "hd", today - 86400_000L + 600_000));
        alarms.add(alarm("14013475", "md", today - 86400_000L + 700_000));
        data.add("alarms", alarms);
        data.remove("cloud_services");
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
    }

    private static JsonObject alarm(String eseeid, String type, long millis) {
        JsonObject o = new JsonObject();
        o.addProperty("eseeid", eseeid);
        o.addProperty("channel", 0);
        o.addProperty("type", type);
        o.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(millis));
        return o;
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void choosingYesterdayListsYesterdaysMessages() throws Exception {
        X35MainActivity main = open(X35MainActivity.class, new Intent());
        waitFor(() -> {
            RecyclerView devices = main.findViewById(R.id.device_list_rv);
            return devices != null && devices.getAdapter().getItemCount() == 2;
        });
        JsonObject latest = new JsonObject();
        latest.addProperty("eseeid", "14013475");
        latest.addProperty("channel", 0);
        latest.addProperty("type", "md");
        latest.addProperty("time", (today + 1000) / 1000);
        Intent intent = new Intent();
        intent.putExtra("uid_key", "14013475");
        intent.putExtra("channel", 0);
        intent.putExtra("extra", new Gson().fromJson(latest, AlertMessageInfo.class));
        AlertMessageDisplayActivity display = open(AlertMessageDisplayActivity.class, intent);
        RecyclerView messages = display.findViewById(R.id.msg_recyclerview);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);

        display.findViewById(R.id.msg_date_tv).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup days = popup.getContentView().findViewById(R.id.day_container);
        // the last of the 7 days is today
        days.getChildAt(days.getChildCount() - 2).performClick();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();

        waitFor(() -> messages.getAdapter().getItemCount() == 2);
        List<String> types = new ArrayList<>();
        for (AlertMessageInfo info : ((X35MessageItemAdapter) messages.getAdapter()).getDataList()) {
            assertEquals("14013475", info.getEseeid());
            types.add(info.getType());
        }
        assertEquals(List.of("md", "hd"), types);
    }
}
