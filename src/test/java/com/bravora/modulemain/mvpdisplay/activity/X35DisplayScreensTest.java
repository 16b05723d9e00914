/*
 * Starts the triple-camera and doorbell display screens directly by intent, against an account
 * server whose data is the default file plus two more devices owned by the test account. setUp
 * writes that data to a temporary file and registers the same devices with the connector under the
 * same passwords. It then points the program at the server, logs in and waits for the device list
 * to load, so each screen can find its device by uid. Each test waits until a player of the device
 * plays channel 0, using X35CommonDisplayActivityTest.playing, and destroys its own screen.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.app.jagles.connect.JAConnectorV2;
import com.bravora.modulemain.R;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.manager.DeviceListManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The multi-lens and doorbell display screens on stand-in devices of three channels and of one
 * channel, listed for the logged-in account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class X35DisplayScreensTest {
    /**
     * JUnit deletes the folder, and the data file written into it, after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AccountServer server;

    /** alice also owns a three-lens camera (30000003) and a doorbell (30000001). */
    @Before
    public void setUp() throws Exception {
        // The default data is read and extended rather than replaced, so the devices already in it
        // stay listed beside the two new ones.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(AccountServer.DEFAULT_DATA).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The three camera ids become the device's cameras array, and their count, 3, becomes its
        // channels value.
        data.getAsJsonArray("devices").add(device("30000003", "Yard", "yard123", 30000003, 30000004, 30000005));
        data.getAsJsonArray("devices").add(device("30000001", "Door bell", "bell123", 30000001));
        File file = folder.newFile("account-server.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Each device gets the same password as its account entry, so connecting with the password
        // the list gives does not hit a wrong-password prompt.
        JAConnectorV2.getInstance().addDevice("30000003", "yard123", 3);
        JAConnectorV2.getInstance().addDevice("30000001", "bell123", 1);
        // The server serves the temporary file instead of AccountServer.DEFAULT_DATA.
        server = AccountServer.start(file);
        StartProgram.pointAtStandIn(server);
        logIn("alice", "alice123");
        AtomicReference<Integer> loaded = new AtomicReference<>();
        // waitFor only waits until the callback has stored a result code; the code's value itself
        // is not checked.
        DeviceListManager.getDefault().refresh(1, (code, list) -> loaded.set(code));
        waitFor(() -> loaded.get() != null);
    }

    /**
     * Builds a device entry with owner, eseeid, nickname, password, channels and cameras. The
     * channels value is the number of camera ids given, so with no ids it is 0 and the array is
     * empty.
     */
    private static JsonObject device(String id, String name, String password, int... cameras) {
        JsonObject device = new JsonObject();
        device.addProperty("owner", "alice");
        device.addProperty("eseeid", id);
        device.addProperty("nickname", name);
        device.addProperty("password", password);
        device.addProperty("channels", cameras.length);
        JsonArray list = new JsonArray();
        for (int camera : cameras) {
            list.add(camera);
        }
        device.add("cameras", list);
        return device;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Both screens get the device's uid under uid_key and channel 0.
     */
    private static Intent open(Class<?> screen, String uid) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("uid_key", uid).putExtra("channel", 0);
    }

    @Test
    public void tripleCameraScreenStartsOnAThreeChannelDevice() throws Exception {
        // Confirms the list turned the three cameras into three channels before the screen that
        // depends on them opens.
        assertEquals(3, DeviceListManager.getDefault().findDevice("30000003").getChannelCount());
        ActivityController<X35TripleCameraDeviceDisplayActivity> screen = Robolectric.buildActivity(
                X35TripleCameraDeviceDisplayActivity.class, open(X35TripleCameraDeviceDisplayActivity.class, "30000003")).setup().visible();
        // Runs posted main-thread work first, so a screen that finished itself during start-up
        // would already report isFinishing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.get().isFinishing());
        waitFor(() -> X35CommonDisplayActivityTest.playing("30000003"));
        // No field keeps this controller, so the test destroys the screen itself; tearDown only
        // stops the server.
        screen.pause().stop().destroy();
    }

    @Test
    public void doorbellScreenPlaysAOneChannelDevice() throws Exception {
        ActivityController<DoorbellDisplayActivity> screen = Robolectric.buildActivity(DoorbellDisplayActivity.class,
                open(DoorbellDisplayActivity.class, "30000001")).setup().visible();
        waitFor(() -> X35CommonDisplayActivityTest.playing("30000001"));
        assertFalse(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void doorbellSoundShowsOnOnceATalkTurnsTheAudioOn() throws Exception {
        // Microphone permission is granted up front so the talk click can go ahead without a
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<DoorbellDisplayActivity> screen = Robolectric.buildActivity(DoorbellDisplayActivity.class,
                open(DoorbellDisplayActivity.class, "30000001")).setup().visible();
        waitFor(() -> X35CommonDisplayActivityTest.playing("30000001"));
        DoorbellDisplayActivity bell = screen.get();
        ImageView sound = bell.findViewById(R.id.sound_iv);
        // The sound click sets one icon and the talk click replaces it with another. The checks
        // compare the resource ids the drawables were created from, since drawable contents are
        // not compared.
        bell.findViewById(R.id.sound_layout).performClick();
        assertEquals(R.mipmap.g2, Shadows.shadowOf(sound.getDrawable()).getCreatedFromResId());
        bell.findViewById(R.id.talk_layout).performClick();
        assertEquals(R.mipmap.h2, Shadows.shadowOf(sound.getDrawable()).getCreatedFromResId());
        screen.pause().stop().destroy();
    }
}
