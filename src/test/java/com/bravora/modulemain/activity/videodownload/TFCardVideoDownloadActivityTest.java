package com.bravora.modulemain.activity.videodownload;

import static com.dalvafen.start.TestSupport.deviceRows;
import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static com.dalvafen.start.TestSupport.waitOutDayEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.jagles.connect.JAConnectorV2;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.standin.AccountServer;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/**
 * The TF-card download of a stand-in device: a day's recordings are listed, the chosen ones are
 * copied off the card into the app's download folder and the queue screen follows them to the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TFCardVideoDownloadActivityTest {
    private static final String UID = "14018461";
    private AccountServer server;
    private int day;

    @Before
    public void setUp() throws Exception {
        waitOutDayEnd();
        server = startServer();
        // the phone is online over Wi-Fi
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        day = (int) (System.currentTimeMillis() / 1000 / 86400 * 86400);
    }

    @After
    public void tearDown() {
        JAConnectorV2.getInstance().loadDataFile();
        server.stop();
    }

    /** Logs alice in, lets the main screen list her devices and opens the card download of UID. */
    private TFCardVideoDownloadActivity openDownload() throws Exception {
        X35MainActivity main = logInAndShowMain();
        deviceRows(main, 2);
        // nothing in this part of the program opens the card download: started as settings do (from 2)
        Intent intent = new Intent(main, TFCardVideoDownloadActivity.class)
                .putExtra("uid_key", UID).putExtra("channel", 0).putExtra("from", 2)
                .putExtra("key_download_type", 1).putExtra("key_select_info_time", (day + 12 * 3600) * 1000L);
        return Robolectric.buildActivity(TFCardVideoDownloadActivity.class, intent).setup().visible().get();
    }

    private static File[] backups() {
        File[] files = new File(FileUtil.getDownloadBackup("")).listFiles((d, name) -> name.endsWith(".mp4") && name.contains(UID));
        return files == null ? new File[0] : files;
    }

    @Test
    public void twoRecordingsAreCopiedAndTheQueueEnds() throws Exception {
        for (File old : backups()) {
            old.delete();
        }
        // a card with just these two recordings today
        JAConnectorV2.Device camera = JAConnectorV2.getInstance().addDevice(UID,
                JAConnectorV2.getInstance().getDevice(UID).getPassword(), 1);
        camera.addRecord(0, day + 3600, day + 3660, 1);
        camera.addRecord(0, day + 7200, day + 7230, 1);
        TFCardVideoDownloadActivity download = openDownload();
        RecyclerView groups = download.findViewById(R.id.recycler_view);
        waitFor(() -> groups.getChildCount() == 2);
        // one recording an hour: tap the one of each hour's group
        for (int i = 0; i < 2; i++) {
            RecyclerView cells = groups.getChildAt(i).findViewById(R.id.item_resource_recyclerview);
            waitFor(() -> cells.getChildCount() == 1);
            cells.getChildAt(0).performClick();
        }
        download.findViewById(R.id.download_tv).performClick();
        download.findViewById(R.id.download_progress_tv).performClick();
        Intent next = Shadows.shadowOf(download).getNextStartedActivity();
        assertEquals(VideoDownloadProgressActivity.class.getName(), next.getComponent().getClassName());
        // the system reports the queue screen on top, as it is
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(download, VideoDownloadProgressActivity.class);
        Shadows.shadowOf((ActivityManager) download.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        VideoDownloadProgressActivity progress = Robolectric.buildActivity(VideoDownloadProgressActivity.class, next).setup().visible().get();
        RecyclerView rows = progress.findViewById(R.id.recycler_view);
        // each finished copy leaves the queue; the last one closes it
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        waitFor(progress::isFinishing);
        File[] files = backups();
        assertEquals(2, files.length);
        for (File file : files) {
            assertTrue(file.length() > 0);
        }
        assertEquals(download.getString(SrcStringManager.SRC_deviceSetting_videoBackup_download),
                ((TextView) download.findViewById(R.id.download_tv)).getText().toString());
    }

    /** A device without a card can't list recordings: the screen says loading failed (network or TF card). */
    @Test
    public void aDeviceWithoutCardCannotList() throws Exception {
        JAConnectorV2.getInstance().getDevice(UID).putSetting("TFCard", new JSONObject().put("Status", "no_tfcard"));
        TFCardVideoDownloadActivity download = openDownload();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(download.getString(SrcStringManager.SRC_devicelist_Video_loading_failed_network_or_TF),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0, ((RecyclerView) download.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
