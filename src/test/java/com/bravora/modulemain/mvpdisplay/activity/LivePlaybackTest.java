package com.bravora.modulemain.mvpdisplay.activity;

import static com.dalvafen.start.TestSupport.deviceRows;
import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Live view's playback mode against the stand-ins: the playback action of alice's Garden (no
 * card, a built-in playback service, one recording today) finds the day's recording and plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LivePlaybackTest {
    private AccountServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void playbackOfTheLiveViewPlaysTheDaysRecording() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("habit_cache", Context.MODE_PRIVATE)
                .edit().putBoolean("enable_cloud_store", true).commit();
        server = startServer();
        X35MainActivity main = logInAndShowMain();
        waitFor(() -> BuiltinPlaybackHelper.getInstance().getServiceCloudDays(DeviceListManager.getDefault().findDevice("14018461")) == 3);
        deviceRows(main, 2).getChildAt(1).findViewById(R.id.major_fl).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ActivityController<X35CommonDisplayActivity> liveScreen = Robolectric.buildActivity(X35CommonDisplayActivity.class, intent).setup().visible();
        screens.add(liveScreen);
        X35CommonDisplayActivity live = liveScreen.get();
        waitFor(() -> live.findViewById(R.id.live_playback_tv) != null);
        live.findViewById(R.id.live_playback_tv).performClick();
        // the panel's title shows the search, then the play time of the recording (00:05 GMT today)
        int start = (int) (System.currentTimeMillis() / 1000 / 86400 * 86400) + 300;
        String expected = DateUtil.getTimeWithSecond(start).substring(0, 5);
        waitFor(() -> {
            TextView title = live.findViewById(R.id.panel_title_tv);
            return title != null && title.getText().toString().startsWith(expected);
        });
    }
}
