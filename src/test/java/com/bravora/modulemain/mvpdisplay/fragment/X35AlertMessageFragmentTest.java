/*
 * Checks the Messages tab against an account server whose data replaces the default alarms with
 * five placed relative to local midnight: three today across two devices, one yesterday and one
 * four days back, with cloud services removed. setUp writes that data and logs in. Each test opens
 * a fresh main screen through openMessages, which keeps the controller for tearDown, and waits for
 * both device cards. It then works the day row, the read-all menu, the filter dialog and its
 * chips, or the ignore countdown. cards flattens each card's visible texts, replacing date-times
 * with T, so the assertions do not depend on the clock.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.waitFor;
import static com.dalvafen.start.TestSupport.waitOutDayEnd;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.start.StartProgram;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The main screen's Messages tab against the account server stand-in: alice's alarms of today and
 * yesterday, listed by device and day, read all, and the event filter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class X35AlertMessageFragmentTest {
    /**
     * Holds the written data file; JUnit removes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AccountServer server;
    /**
     * Assigned only in openMessages and destroyed in tearDown, so every test must call
     * openMessages.
     */
    private org.robolectric.android.controller.ActivityController<X35MainActivity> controller;
    private X35MainActivity main;

    /**
     * The stand-in's data with alarms of today (3), yesterday (1) and four days back (1) instead of the
     * file's, and no cloud service (the device list's card of a device with one reads cameras the list
     * does not load).
     */
    @Before
    public void setUp() throws Exception {
        // Keeps the midnight computed below valid for the whole test.
        waitOutDayEnd();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(AccountServer.DEFAULT_DATA).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Calendar.getInstance uses the default time zone, so this is local midnight, the same
        // zone alarm() formats its times in.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long today = midnight.getTimeInMillis();
        JsonArray alarms = new JsonArray();
        // Today: two alarms for the first device and one for the second, one second apart after
        // midnight.
        alarms.add(alarm("14013475", "md", today + 1000));
        alarms.add(alarm("14013475", "hd", today + 2000));
        alarms.add(alarm("14018461", "md", today + 3000));
        // One day back plus ten seconds lands yesterday, in day cell 5. Four days back lands in
        // cell 6 - 4 = 2, which aDayFourDaysBackListsItsAlarms opens.
        alarms.add(alarm("14018461", "hd", today - 86400_000L + 10_000));
        alarms.add(alarm("14018461", "hd", today - 4 * 86400_000L + 10_000));
        data.add("alarms", alarms);
        data.remove("cloud_services");
        File file = folder.newFile("account-server.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = AccountServer.start(file);
        StartProgram.pointAtStandIn(server);

        // Only logs in; each test builds its own screen.
        logIn("alice", "alice123");
    }

    @After
    public void tearDown() {
        // the message centre leaves the app-wide bus channels as it found them
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Channel 0 appears on the cards as CH1, and the type codes hd and md appear as Human
     * Detection and Motion Detection.
     */
    private static JsonObject alarm(String eseeid, String type, long millis) {
        JsonObject o = new JsonObject();
        o.addProperty("eseeid", eseeid);
        o.addProperty("channel", 0);
        o.addProperty("type", type);
        o.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(millis));
        return o;
    }

    /** The main screen with its device list loaded, switched to the Messages tab (the third). */
    private RecyclerView openMessages() throws InterruptedException {
        // Kept in a field so tearDown can pause, stop and destroy the screen.
        controller = Robolectric.buildActivity(X35MainActivity.class).setup().visible();
        main = controller.get();
        waitFor(() -> {
            RecyclerView devices = main.findViewById(R.id.device_list_rv);
            // Both device cards mean the device list has loaded before the Messages tab, which
            // groups messages by device, is opened.
            return devices != null && devices.getAdapter().getItemCount() == 2;
        });
        ((ViewGroup) main.findViewById(R.id.main_tabs_ll)).getChildAt(2).performClick();
        return main.findViewById(R.id.Pi);
    }

    /**
     * Each card's texts (device, unread count, then each message's type and time), once the list
     * shows n cards and its foot row.
     */
    private List<List<String>> cards(RecyclerView list, int n) throws InterruptedException {
        // n cards plus one foot row. Both the adapter count and the laid-out children must reach n
        // + 1, so the getChildAt calls below find bound rows.
        waitFor(() -> list.getAdapter().getItemCount() == n + 1 && list.getChildCount() == n + 1);
        List<List<String>> cards = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            List<String> texts = new ArrayList<>();
            for (String text : StartProgram.visibleTexts(list.getChildAt(i))) {
                // Each month-day and time stamp becomes T, so a time followed by two spaces and
                // CH1 reads "T  CH1" on any day.
                texts.add(text.replaceAll("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "T"));
            }
            cards.add(texts);
        }
        return cards;
    }

    private View dayCell(int index) {
        // The tests treat index 6 as today, 5 as yesterday and 2 as four days back.
        return ((ViewGroup) main.findViewById(R.id.day_container)).getChildAt(index);
    }

    @Test
    public void theTabListsTheAlarmsByDeviceAndDay() throws Exception {
        RecyclerView list = openMessages();
        // Each card holds the device name, its unread count, then its messages newest first; the
        // Human Detection alarm at +2 s comes before the Motion Detection alarm at +1 s.
        assertEquals(List.of(
                List.of("Front door", "2", "Human Detection", "T  CH1", "Motion Detection", "T  CH1"),
                List.of("Garden", "1", "Motion Detection", "T  CH1")), cards(list, 2));

        // Yesterday holds only the second device's Human Detection alarm.
        dayCell(5).performClick();
        waitFor(() -> StartProgram.visibleTexts(list).contains("No messages"));
        assertEquals(List.of(List.of("Front door", "No messages"), List.of("Garden", "1", "Human Detection", "T  CH1")),
                cards(list, 2));
    }

    @Test
    public void aDayFourDaysBackListsItsAlarms() throws Exception {
        RecyclerView list = openMessages();
        cards(list, 2);
        // Four days back, likewise, holds one Human Detection alarm of the second device and
        // nothing for the first.
        dayCell(2).performClick();
        waitFor(() -> StartProgram.visibleTexts(list).contains("No messages"));
        assertEquals(List.of(List.of("Front door", "No messages"), List.of("Garden", "1", "Human Detection", "T  CH1")),
                cards(list, 2));
    }

    @Test
    public void readAllClearsTheUnreadBadges() throws Exception {
        RecyclerView list = openMessages();
        cards(list, 2);
        // Both today's and yesterday's cells start with an unread dot.
        waitFor(() -> dayCell(6).findViewById(R.id.iv_unread_dot).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dayCell(5).findViewById(R.id.iv_unread_dot).getVisibility());

        main.findViewById(R.id.xj).performClick();
        ViewGroup menu = (ViewGroup) Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's first item marks the listed messages read.
        menu.getChildAt(0).performClick();
        waitFor(() -> dayCell(6).findViewById(R.id.iv_unread_dot).getVisibility() == View.GONE);
        // The cards lose their unread count, so each one now goes straight from the device name to
        // its messages.
        assertEquals(List.of(List.of("Front door", "Human Detection", "T  CH1", "Motion Detection", "T  CH1"),
                List.of("Garden", "Motion Detection", "T  CH1")), cards(list, 2));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.unread_dot_tv).getVisibility());
        // yesterday's message was not on the list, so it stays unread
        assertEquals(View.VISIBLE, dayCell(5).findViewById(R.id.iv_unread_dot).getVisibility());
    }

    /** The filter dialog, its second type (Human Detection) ticked and confirmed. */
    private Dialog filterByHumanDetection(RecyclerView list) throws InterruptedException {
        cards(list, 2);
        main.findViewById(R.id.Ea).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView events = filter.findViewById(R.id.ka);
        // Waits for both event types; index 1 is Human Detection.
        waitFor(() -> events.getChildCount() == 2);
        events.getChildAt(1).findViewById(R.id.layout).performClick();
        filter.findViewById(R.id.Cv).performClick();
        return filter;
    }

    @Test
    public void aFilterKeepsOnlyTheChosenType() throws Exception {
        RecyclerView list = openMessages();
        filterByHumanDetection(list);

        waitFor(() -> StartProgram.visibleTexts(list).contains("No messages"));
        // Today only the first device has a Human Detection alarm, so the second device shows No
        // messages.
        assertEquals(List.of(List.of("Front door", "1", "Human Detection", "T  CH1"), List.of("Garden", "No messages")),
                cards(list, 2));
        // The chosen filter shows as a single chip ending in a cross.
        assertEquals(List.of("Human Detection ×"), StartProgram.visibleTexts(main.findViewById(R.id.Ha)));
    }

    @Test
    public void theChipsCrossClearsItAndADeviceFilterListsOnlyThatDevice() throws Exception {
        RecyclerView list = openMessages();
        Dialog filter = filterByHumanDetection(list);
        RecyclerView chips = main.findViewById(R.id.Ha);
        waitFor(() -> StartProgram.visibleTexts(chips).contains("Human Detection ×"));

        // the chip's refresh starts once the filter's own refresh has settled, as a user's tap would
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = main.findViewById(R.id.Pg);
        waitFor(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        chips.getChildAt(0).performClick();
        // Clicking the chip drops the filter, and the second card shows its Motion Detection alarm
        // again.
        waitFor(() -> !StartProgram.visibleTexts(list).contains("No messages"));
        assertEquals(List.of("Garden", "1", "Motion Detection", "T  CH1"), cards(list, 2).get(1));
        // the chip row holds no chip and hides
        assertEquals(0, chips.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.Da).getVisibility());

        main.findViewById(R.id.Ea).performClick();
        RecyclerView devices = filter.findViewById(R.id.m5);
        // Also waits for no pending adapter updates, so the clicked checkbox belongs to the bound
        // second row.
        waitFor(() -> devices.getChildCount() == 2 && !devices.hasPendingAdapterUpdates());
        devices.getChildAt(1).findViewById(R.id.check_box).performClick();
        filter.findViewById(R.id.Cv).performClick();
        // With one device chosen, the list has one item and no foot row, unlike the n + 1 that
        // cards expects.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // Only the device name, unread count and first message type are checked.
        assertEquals(List.of("Garden", "1", "Motion Detection"), StartProgram.visibleTexts(list).subList(0, 3));
    }

    @Test
    public void ignoringMessagesCountsDownUntilTurnedOff() throws Exception {
        RecyclerView list = openMessages();
        cards(list, 2);
        main.findViewById(R.id.fj).performClick();
        Dialog periods = ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) periods.findViewById(1)).setChecked(true);
        // The confirm button is found by its text in the dialog's view tree.
        clickText(periods.getWindow().getDecorView(), "Confirm");
        View countdown = main.findViewById(R.id.Hc);
        TextView text = main.findViewById(R.id.Ic);
        // The pattern 00:59:5\d accepts 00:59:50 through 00:59:59, so up to ten seconds may pass
        // before the text is read.
        waitFor(() -> text.getText().toString().matches("Ignore Countdown Prefix    00:59:5\\d"));
        assertEquals(View.VISIBLE, countdown.getVisibility());

        main.findViewById(R.id.Gc).performClick();
        ((com.bravora.commonutils.dialog.CommonDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        waitFor(() -> countdown.getVisibility() == View.GONE);
        // Turning ignoring off sets the stored end time back to 0.
        assertEquals(0L, com.bravora.commonutils.cache.CacheHelper.getInstance().getIgnoreMessageEndTime());
    }

    /**
     * Searches the view tree depth first and clicks every TextView whose text matches, not just
     * the first one found.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
