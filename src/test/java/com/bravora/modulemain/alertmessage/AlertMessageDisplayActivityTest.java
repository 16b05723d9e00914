/*
 * Builds each test's server data by copying AccountServer's default data, replacing its alarms
 * with nine written relative to the local midnight kept in today, and starting an AccountServer on
 * that copy, while a second, plain HttpServer serves one PNG as the alarms' picture store. Tests
 * build screens with Robolectric and read each started Intent back from the shadows to build the
 * next screen by hand; open, openMain and openPush record every controller so tearDown can destroy
 * them before both servers stop. Playback, lists and files appear asynchronously, so checks wait
 * on conditions rather than fixed delays, except the two seconds of recording.
 */
package com.bravora.modulemain.alertmessage;

import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.routeFromThisApplication;
import static com.dalvafen.start.TestSupport.waitFor;
import static com.dalvafen.start.TestSupport.waitOutDayEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.bravora.modulemain.x350.view.X35DevSettingSingleActivity;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The alert message screen over the account server stand-in: opened from a message of the
 * Messages tab it lists that device's messages and plays the latest's cloud recording, and the day
 * filter lists another day's; a message older than the free 3 days, with neither cloud nor AI
 * bought, lists nothing and offers AI instead. Its controls pause, turn the screen to full screen (with the landscape
 * list, which pages back to an earlier day) and back, and close it; the tip's button and the title's settings open the device's display and settings
 * screens, and the progress bar follows the play and plays from where a drag ends, and a tap on the video brings faded controls back;
 * its screenshot and recording go to the device's downloads. The push's alarm screen (opened by intent: the push
 * service is outside this part) shows the alarm's picture (Save writes it; its row's expand control shows it over the screen), or plays its
 * recording when it has none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AlertMessageDisplayActivityTest {
    /**
     * A fresh folder per test holds the edited server data file, and JUnit deletes it after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AccountServer server;
    private HttpServer pictures;
    /**
     * Every controller built through open, openMain or openPush, or by hand in a test, is added
     * here so tearDown can pause, stop and destroy it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Local midnight of the test's day in epoch milliseconds; every alarm time and expected
     * timestamp below is an offset from it.
     */
    private long today;

    /**
     * alice's two devices: Front door with four alarms today (00:00:01 and 00:10:05 with their
     * picture in the pictures' store), three yesterday and one four days ago and its cloud
     * service's recordings, Garden with one alarm yesterday and no cloud service.
     */
    @Before
    public void setUp() throws Exception {
        waitOutDayEnd();
        // The default data is parsed whole so only its alarms are replaced, leaving the accounts
        // and devices as they are.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(AccountServer.DEFAULT_DATA).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Clearing hour, minute, second and millisecond of the current local time gives today's
        // midnight; HOUR_OF_DAY is the 24-hour field, so afternoon runs are cleared too.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        today = midnight.getTimeInMillis();
        // the alarm pictures' store: a plain web server of one picture
        byte[] png = Files.readAllBytes(new File("src/main/res/mipmap-xxhdpi/alert_message_ic_call.png").toPath());
        // Port 0 lets the system pick a free port, read back through getAddress(); backlog 0 takes
        // the system default.
        pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/alarm.png", exchange -> {
            // The exact length is sent before the body, and close() ends the exchange so the
            // client receives the whole picture.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        pictures.start();
        JsonArray alarms = new JsonArray();
        // Front door (14013475) gets four alarms today: 00:00:01 md, 00:00:02 hd, 00:10:05 md and
        // 00:20:05 md; Garden (14018461) gets one at 00:00:03 yesterday.
        alarms.add(alarm("14013475", "md", today + 1000));
        // Only the first alarm gets a picture URL here, built from the picture server's chosen
        // port.
        alarms.get(0).getAsJsonObject().addProperty("ossImageUrl", "http://127.0.0.1:" + pictures.getAddress().getPort() + "/alarm.png");
        alarms.add(alarm("14013475", "hd", today + 2000));
        alarms.add(alarm("14018461", "md", today - 86400_000L + 3000));
        alarms.add(alarm("14013475", "md", today + 605_000));
        // size() - 1 is the alarm just added, 00:10:05, which takes the same URL; so two of
        // today's alarms have a picture, while 00:00:02 and 00:20:05 have none.
        alarms.get(alarms.size() - 1).getAsJsonObject().add("ossImageUrl", alarms.get(0).getAsJsonObject().get("ossImageUrl"));
        alarms.add(alarm("14013475", "md", today + 1205_000));
        // One hd alarm at 00:10:00 four days back, then yesterday's md, hd and md at 00:10:00,
        // 00:11:40 and 00:13:20, which the yesterday filter lists newest first as md, hd, md.
        alarms.add(alarm("14013475", "hd", today - 4 * 86400_000L + 600_000));
        alarms.add(alarm("14013475", "md", today - 86400_000L + 600_000));
        alarms.add(alarm("14013475", "hd", today - 86400_000L + 700_000));
        alarms.add(alarm("14013475", "md", today - 86400_000L + 800_000));
        data.add("alarms", alarms);
        // data.add replaced the whole alarms array, so the server started on this file holds
        // exactly these nine alarms.
        File file = folder.newFile("account-server.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = AccountServer.start(file);
        StartProgram.pointAtStandIn(server);

        logIn("alice", "alice123");
        routeFromThisApplication();
    }

    @After
    public void tearDown() {
        // Screens are destroyed before the servers stop, so none is still alive when its servers
        // go away.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        server.stop();
        // stop(0) closes the picture server without waiting for open exchanges.
        pictures.stop(0);
    }

    private static JsonObject alarm(String eseeid, String type, long millis) {
        JsonObject o = new JsonObject();
        o.addProperty("eseeid", eseeid);
        o.addProperty("channel", 0);
        o.addProperty("type", type);
        // Written as a local 'yyyy-MM-dd HH:mm:ss' string in the default time zone, matching the
        // local midnight from Calendar; Locale.US keeps the digits ASCII.
        o.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(millis));
        return o;
    }

    private AlertMessageDisplayActivity open(Intent intent) {
        ActivityController<AlertMessageDisplayActivity> controller =
                Robolectric.buildActivity(AlertMessageDisplayActivity.class, intent).setup().visible();
        // The controller is recorded before the screen is returned, so tearDown destroys it even
        // if the test then fails.
        controllers.add(controller);
        return controller.get();
    }

    /** The main screen, once its device list shows alice's two devices. */
    private X35MainActivity openMain() throws InterruptedException {
        ActivityController<X35MainActivity> mainController = Robolectric.buildActivity(X35MainActivity.class).setup().visible();
        controllers.add(mainController);
        X35MainActivity main = mainController.get();
        // The list may not be inflated yet, so a null view counts as not ready before its adapter
        // is read.
        waitFor(() -> {
            RecyclerView devices = main.findViewById(R.id.device_list_rv);
            return devices != null && devices.getAdapter().getItemCount() == 2;
        });
        return main;
    }

    /** Front door's alert screen, as its card's Messages opens it. */
    private AlertMessageDisplayActivity openFrontDoorsMessages() throws InterruptedException {
        X35MainActivity main = openMain();
        ((RecyclerView) main.findViewById(R.id.device_list_rv)).getChildAt(0).findViewById(R.id.message_tv).performClick();
        // Row 0 is Front door; the Intent its Messages action started is built into the alert
        // screen.
        return open(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aMessageOfTheTabOpensItsDevicesMessages() throws Exception {
        X35MainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.main_tabs_ll)).getChildAt(2).performClick();
        // Child 2 of the tab bar opened the Messages tab; its card list is waited on until three
        // cards are laid out.
        RecyclerView cards = main.findViewById(R.id.Pi);
        waitFor(() -> cards.getChildCount() == 3);
        // Front door's latest message
        ((View) cards.getChildAt(0).findViewById(R.id.image_fl).getParent()).performClick();

        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AlertMessageDisplayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("14013475", started.getStringExtra("uid_key"));

        AlertMessageDisplayActivity display = open(started);
        RecyclerView messages = display.findViewById(R.id.msg_recyclerview);
        // Four rows are today's four Front door alarms; Garden's alarm of yesterday is not among
        // them.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 4);
        List<String> types = new ArrayList<>();
        for (AlertMessageInfo info : ((X35MessageItemAdapter) messages.getAdapter()).getDataList()) {
            assertEquals("14013475", info.getEseeid());
            types.add(info.getType());
        }
        // Newest first: 00:20:05 md, 00:10:05 md, 00:00:02 hd, 00:00:01 md.
        assertEquals(List.of("md", "md", "hd", "md"), types);
        // the latest plays: its row shows the playing state once the recording's first frame is shown
        waitFor(() -> messages.getChildAt(0).findViewById(R.id.event_playing_status_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMessageOlderThanThreeDaysIsRefusedWithoutCloudOrAI() throws Exception {
        JsonObject old = new JsonObject();
        old.addProperty("eseeid", "14018461");
        old.addProperty("channel", 0);
        old.addProperty("type", "md");
        // Here time is epoch seconds rather than the date string alarm() writes: 00:10:00 four
        // days back, past the three free days.
        old.addProperty("time", (today - 4 * 86400_000L) / 1000 + 600);
        Intent intent = new Intent();
        intent.putExtra("uid_key", "14018461");
        intent.putExtra("channel", 0);
        // Gson maps the JsonObject onto AlertMessageInfo, which the screen receives as its extra.
        intent.putExtra("extra", new Gson().fromJson(old, AlertMessageInfo.class));
        // The main screen is opened only for its wait, so both devices are loaded before the alert
        // screen starts.
        openMain();

        AlertMessageDisplayActivity display = open(intent);
        // no list: the AI samples that offer the AI package stand in its place
        waitFor(() -> display.findViewById(R.id.ai_tips_sc).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, display.findViewById(R.id.msg_recyclerview).getVisibility());
        assertEquals(View.GONE, display.findViewById(R.id.list_holder_layout).getVisibility());
        // The list is empty, not merely hidden.
        assertEquals(0, ((RecyclerView) display.findViewById(R.id.msg_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void choosingYesterdayListsYesterdaysMessages() throws Exception {
        openMain();
        JsonObject latest = new JsonObject();
        latest.addProperty("eseeid", "14013475");
        latest.addProperty("channel", 0);
        latest.addProperty("type", "md");
        // (today + 1000) / 1000 is 00:00:01 today in epoch seconds, the earliest of Front door's
        // four alarms.
        latest.addProperty("time", (today + 1000) / 1000);
        Intent intent = new Intent();
        intent.putExtra("uid_key", "14013475");
        intent.putExtra("channel", 0);
        intent.putExtra("extra", new Gson().fromJson(latest, AlertMessageInfo.class));
        AlertMessageDisplayActivity display = open(intent);
        RecyclerView messages = display.findViewById(R.id.msg_recyclerview);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 4);

        display.findViewById(R.id.msg_date_tv).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup days = popup.getContentView().findViewById(R.id.day_container);
        // the last of the 7 days is today
        days.getChildAt(days.getChildCount() - 2).performClick();
        // The second-to-last day child, clicked above, is yesterday; tv_confirm applies that
        // choice.
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();

        // Yesterday holds three Front door alarms, listed newest first.
        waitFor(() -> messages.getAdapter().getItemCount() == 3);
        List<String> types = new ArrayList<>();
        for (AlertMessageInfo info : ((X35MessageItemAdapter) messages.getAdapter()).getDataList()) {
            assertEquals("14013475", info.getEseeid());
            types.add(info.getType());
        }
        assertEquals(List.of("md", "hd", "md"), types);
    }

    @Test
    public void choosingHumanDetectionListsOnlyTheHumanAlarm() throws Exception {
        AlertMessageDisplayActivity display = openFrontDoorsMessages();
        RecyclerView messages = display.findViewById(R.id.msg_recyclerview);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 4);
        RecyclerView chips = display.findViewById(R.id.filter_type_recyclerview);
        // Three type chips, the third being human detection; only today's 00:00:02 alarm has type
        // hd.
        assertEquals(3, chips.getChildCount());
        TextView human = (TextView) chips.getChildAt(2);
        assertEquals(display.getString(R.string.humanDetection), human.getText().toString());

        human.performClick();
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("hd", ((X35MessageItemAdapter) messages.getAdapter()).getDataList().get(0).getType());
    }

    @Test
    public void theLandscapeListsPreviousDayUndimsItsNextArrow() throws Exception {
        X35MainActivity main = openMain();
        ((RecyclerView) main.findViewById(R.id.device_list_rv)).getChildAt(0).findViewById(R.id.message_tv).performClick();
        ActivityController<AlertMessageDisplayActivity> controller = Robolectric.buildActivity(AlertMessageDisplayActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().visible();
        controllers.add(controller);
        AlertMessageDisplayActivity display = controller.get();
        RecyclerView messages = display.findViewById(R.id.msg_recyclerview);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 4);
        // The latest alarm starts on its own; waiting for its play status 1 puts the tap on row 1
        // after that start.
        waitFor(() -> ((X35MessageItemAdapter) messages.getAdapter()).getDataList().get(0).getPlayStatus() == 1);
        // the alarm of 00:10:05 (with its picture) plays without the tip over the video
        messages.getChildAt(1).performClick();
        AlertMessageInfo playing = ((X35MessageItemAdapter) messages.getAdapter()).getDataList().get(1);
        waitFor(() -> playing.getPlayStatus() == 1 && display.findViewById(R.id.display_reload_ll).getVisibility() == View.GONE);
        display.findViewById(R.id.alert_message_full_screen_iv).performClick();
        // The full-screen tap only requests landscape; Robolectric changes no configuration
        // itself, so the test applies +land and delivers the change.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        display.findViewById(R.id.alert_message_list_land_iv).performClick();
        // The landscape list opens as a popup, the application's latest.
        View list = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // today's list: there is no next day
        assertEquals(0.5f, list.findViewById(R.id.next_iv).getAlpha(), 0f);

        // The next arrow started at 0.5 alpha, dimmed; previous_iv loads yesterday's three alarms,
        // after which a later day exists and the arrow reaches full alpha, both compared exactly
        // with delta 0.
        list.findViewById(R.id.previous_iv).performClick();
        waitFor(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals(1f, list.findViewById(R.id.next_iv).getAlpha(), 0f);
    }

    /** The push's screen of the alarm at the time, as a push opens it once the app runs. */
    private PushAlertMessageDisplayActivity openPush(long millis) throws InterruptedException {
        X35MainActivity main = openMain();
        JsonObject pushed = new JsonObject();
        pushed.addProperty("eseeid", "14013475");
        pushed.addProperty("channel", 0);
        pushed.addProperty("type", "md");
        // The pushed time is epoch seconds, matching the stored alarm at that second.
        pushed.addProperty("time", millis / 1000);
        Intent intent = new Intent(main, PushAlertMessageDisplayActivity.class)
                .putExtra("extra", new Gson().fromJson(pushed, AlertMessageInfo.class))
                .putExtra("uid_key", "14013475").putExtra("channel", 0);
        ActivityController<PushAlertMessageDisplayActivity> controller =
                Robolectric.buildActivity(PushAlertMessageDisplayActivity.class, intent).setup().visible();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void thePushShowsTheAlarmsPicture() throws Exception {
        // the alarm of 00:10:05, among the day's alarms with and without pictures
        PushAlertMessageDisplayActivity push = openPush(today + 605_000);
        // the picture found: the alarm's picture shows, with its save button
        waitFor(() -> push.findViewById(R.id.loading_skeleton_ll).getVisibility() == View.GONE
                && push.findViewById(R.id.alert_message_save_iv).getVisibility() == View.VISIBLE);
        // The surface reads as the alarm screen, and the event list holds only the pushed alarm.
        assertEquals(push.getString(R.string.SRC_message_Alarm_screen), ((TextView) push.findViewById(R.id.surface_type_tv)).getText().toString());
        assertEquals(1, ((RecyclerView) push.findViewById(R.id.event_list_rv)).getAdapter().getItemCount());
        // Save writes that picture to the device's downloads
        push.findViewById(R.id.alert_message_save_iv).performClick();
        // The folder is keyed by the device id; one file byte-equal to the served PNG shows the
        // picture was saved unchanged.
        File[] saved = new File(FileUtil.getExternalDownloadDir("14013475")).listFiles();
        assertEquals(1, saved.length);
        assertTrue(Arrays.equals(Files.readAllBytes(new File("src/main/res/mipmap-xxhdpi/alert_message_ic_call.png").toPath()),
                Files.readAllBytes(saved[0].toPath())));
        // the row's expand control shows its image; its press shows the picture over the screen, a tap closes it
        assertTrue(((ImageView) push.findViewById(R.id.event_expand_iv)).getDrawable() != null);
        // The expand press adds one view to the gallery container; its first child's ImageView
        // gets the picture once loaded, hence the wait.
        push.findViewById(R.id.event_expand_fl).performClick();
        ViewGroup gallery = push.findViewById(R.id.thumb_gallery_fragment_container);
        waitFor(() -> gallery.getChildCount() == 1 && ((ImageView) ((ViewGroup) gallery.getChildAt(0)).getChildAt(0)).getDrawable() != null);
        // A tap on the shown picture hides the whole container again.
        gallery.getChildAt(0).performClick();
        assertEquals(View.GONE, gallery.getVisibility());
    }

    @Test
    public void aDeviceWithoutMessagesThatDayShowsItsNoMessageState() throws Exception {
        X35MainActivity main = openMain();
        RecyclerView devices = main.findViewById(R.id.device_list_rv);
        // Garden's card (its only alarm is of yesterday): the message action
        devices.getChildAt(1).findViewById(R.id.message_tv).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("14018461", started.getStringExtra("uid_key"));

        AlertMessageDisplayActivity display = open(started);
        // Garden's only alarm is yesterday's, so today's list is empty and the no-message view
        // takes its place.
        waitFor(() -> display.findViewById(R.id.no_alert_message_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, display.findViewById(R.id.msg_recyclerview).getVisibility());
    }

    @Test
    public void aPushWithoutPicturePlaysTheRecording() throws Exception {
        // The pushed time 00:00:02 matches an alarm stored without a picture URL, so the screen
        // plays its cloud recording instead.
        PushAlertMessageDisplayActivity push = openPush(today + 2000);
        RecyclerView message = push.findViewById(R.id.event_list_rv);
        // the cloud recording of the alarm's time plays: the message shows its playing state
        waitFor(() -> ((X35MessageItemAdapter) message.getAdapter()).getDataList().get(0).getPlayStatus() == 1);
        // The bottom playback area shows along with the playing recording.
        assertEquals(View.VISIBLE, push.findViewById(R.id.alert_message_display_bottom_playback_fl).getVisibility());
    }

    @Test
    public void theScreenTurnsToFullScreenAndBackAndPauses() throws Exception {
        X35MainActivity main = openMain();
        ((RecyclerView) main.findViewById(R.id.device_list_rv)).getChildAt(0).findViewById(R.id.message_tv).performClick();
        ActivityController<AlertMessageDisplayActivity> controller = Robolectric.buildActivity(AlertMessageDisplayActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().visible();
        controllers.add(controller);
        AlertMessageDisplayActivity display = controller.get();
        RecyclerView messages = display.findViewById(R.id.msg_recyclerview);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 4);
        // Once the latest alarm, 00:20:05, plays, its missing picture brings up the failure tip
        // with its reload button.
        waitFor(() -> ((X35MessageItemAdapter) messages.getAdapter()).getDataList().get(0).getPlayStatus() == 1);
        // the latest alarm has no picture: its tip's button opens the device's display screen at its time
        assertEquals(display.getString(R.string.SRC_message_Failed_get_alarm_picture),
                ((TextView) display.findViewById(R.id.reload_tips_tv)).getText().toString());
        assertTrue(display.findViewById(R.id.reload_btn).isShown());
        // The tip's button starts the display screen, whose Intent is read from the application's
        // shadow.
        display.findViewById(R.id.reload_btn).performClick();
        Intent playback = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(X35CommonDisplayActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("14013475", playback.getStringExtra("uid_key"));
        // 1205 s after midnight is 00:20:05, passed in timestamp as epoch seconds.
        assertEquals((today + 1205_000) / 1000, playback.getIntExtra("timestamp", 0));
        // which plays the card's recording from 00:20:05 and, on back, closes to this screen
        ActivityController<X35CommonDisplayActivity> player = Robolectric.buildActivity(X35CommonDisplayActivity.class, playback).setup().visible();
        controllers.add(player);
        TextView time = player.get().findViewById(R.id.panel_title_tv);
        // Zero-padded HH:mm:ss strings compare in time order, so the title's time is checked
        // against the window 00:20:05 to 00:20:40 without parsing.
        waitFor(() -> time.getText().toString().compareTo("00:20:05") >= 0 && time.getText().toString().compareTo("00:20:40") <= 0);
        // Back must finish the player with RESULT_OK rather than leave it open.
        player.get().onBackPressed();
        waitFor(() -> player.get().isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(player.get()).getResultCode());
        display.findViewById(R.id.title_setting_iv).performClick();
        // The title's settings icon starts the single-device settings screen.
        assertEquals(X35DevSettingSingleActivity.class.getName(), Shadows.shadowOf(display).getNextStartedActivity().getComponent().getClassName());

        // the alarm of 00:10:05 (with its picture) plays without the last alarm's tip
        messages.getChildAt(1).performClick();
        // The row's info object is kept so its play status can be read live after each tap.
        AlertMessageInfo playing = ((X35MessageItemAdapter) messages.getAdapter()).getDataList().get(1);
        waitFor(() -> playing.getPlayStatus() == 1 && display.findViewById(R.id.alert_message_pause_iv).isShown());
        assertEquals(View.GONE, display.findViewById(R.id.display_reload_ll).getVisibility());

        // Pause sets play status 2 and the icon to video_ic_pause_1; a second tap resumes with
        // status 1.
        display.findViewById(R.id.alert_message_pause_iv).performClick();
        assertEquals(2, playing.getPlayStatus());
        // getCreatedFromResId tells which resource the icon's drawable came from.
        assertEquals(R.mipmap.video_ic_pause_1, Shadows.shadowOf(((ImageView) display.findViewById(R.id.alert_message_pause_iv)).getDrawable()).getCreatedFromResId());
        display.findViewById(R.id.alert_message_pause_iv).performClick();
        assertEquals(1, playing.getPlayStatus());

        display.findViewById(R.id.alert_message_full_screen_iv).performClick();
        // The request is checked at once; the layout follows only when the test applies +land and
        // configurationChange.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, display.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // In landscape the function menu shows and the portrait list is gone, so the list is
        // reached through the popup.
        assertEquals(View.VISIBLE, display.findViewById(R.id.alert_message_function_menu_ll_land).getVisibility());
        assertEquals(View.GONE, display.findViewById(R.id.message_list_ll).getVisibility());
        display.findViewById(R.id.alert_message_list_land_iv).performClick();
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Landscape back requests portrait instead of closing; +port and configurationChange bring
        // the portrait list back, and only the portrait back finishes the screen.
        display.findViewById(R.id.title_back_land_iv).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, display.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, display.findViewById(R.id.message_list_ll).getVisibility());
        display.findViewById(R.id.title_back_iv).performClick();
        assertTrue(display.isFinishing());
    }

    @Test
    public void theBarFollowsThePlayADragPlaysFromThereAndATapShowsTheFadedControls() throws Exception {
        AlertMessageDisplayActivity display = openFrontDoorsMessages();
        SeekBar bar = display.findViewById(R.id.alert_message_progress_sb_port);
        // the latest alarm, 00:20:05: its recording runs to 00:20:40
        waitFor(() -> bar.getMax() == 35 && bar.getProgress() > 0);
        // The recording spans 00:20:05 to 00:20:40, so the bar's max is 35 seconds; a later
        // progress larger than the one kept here shows the bar follows the play.
        int played = bar.getProgress();
        waitFor(() -> bar.getProgress() > played);

        // setProgress does not call onStopTrackingTouch, so the test calls the listener as the end
        // of a drag would; play then resumes from 10 s and stays under 20 while the wait runs.
        bar.setProgress(10);
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        View pause = display.findViewById(R.id.alert_message_pause_iv);
        waitFor(() -> bar.getProgress() >= 10 && bar.getProgress() < 20 && pause.isShown());

        // the controls fade; a tap on the video shows them again, another hides them
        waitFor(() -> !pause.isShown());
        // Each tap on the video area toggles the faded controls.
        display.findViewById(R.id.display_area_up_fl).performClick();
        assertTrue(pause.isShown());
        display.findViewById(R.id.display_area_up_fl).performClick();
        assertFalse(pause.isShown());
    }

    @Test
    public void theScreenshotAndTheRecordingWriteTheirFilesToTheDevicesDownloads() throws Exception {
        AlertMessageDisplayActivity display = openFrontDoorsMessages();
        SeekBar bar = display.findViewById(R.id.alert_message_progress_sb_port);
        // the 00:20:05 alarm's cloud recording plays
        waitFor(() -> bar.getProgress() > 0);
        // Both the screenshot and the recording are looked for in Front door's download folder.
        File downloads = new File(FileUtil.getExternalDownloadDir("14013475"));

        display.findViewById(R.id.alert_message_screen_shot_iv).performClick();
        // The screenshot is written asynchronously, so the wait needs exactly one non-empty .jpg.
        waitFor(() -> {
            File[] pictures = downloads.listFiles((dir, name) -> name.endsWith(".jpg"));
            return pictures.length == 1 && pictures[0].length() > 0;
        });
        byte[] jpeg = Files.readAllBytes(downloads.listFiles((dir, name) -> name.endsWith(".jpg"))[0].toPath());
        // Masking with 0xff undoes byte sign extension, so the first two bytes form 0xFFD8, the
        // JPEG start-of-image marker.
        assertEquals(0xFFD8, (jpeg[0] & 0xff) << 8 | (jpeg[1] & 0xff));

        CheckBox record = display.findViewById(R.id.alert_message_record_cb);
        record.performClick();
        assertTrue(record.isChecked());
        // The recording runs for two seconds of real time before the second tap stops it.
        Thread.sleep(2000);
        record.performClick();
        assertFalse(record.isChecked());
        // The .mp4 is checked right after stopping with no wait, so stopping has written it before
        // performClick returns.
        File[] videos = downloads.listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, videos.length);
        assertTrue(videos[0].length() > 0);
        // the type chips, held while recording, filter again
        ((RecyclerView) display.findViewById(R.id.filter_type_recyclerview)).getChildAt(2).performClick();
        // Chip 2 is human detection; today's single hd alarm leaves one row.
        RecyclerView messages = display.findViewById(R.id.msg_recyclerview);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
    }
}
