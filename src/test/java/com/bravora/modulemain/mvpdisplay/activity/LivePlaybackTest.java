package com.bravora.modulemain.mvpdisplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.start.StartProgram;
import com.dalvafen.start.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Live view's playback mode against the stand-ins: the playback action of alice's Garden (no
 * card, a built-in playback service, one recording today) finds the day's recording and plays it;
 * that of Front door (a card) plays the card's recording of the day through the device.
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
        server = AccountServer.start(new File(AccountServer.DEFAULT_DATA));
        StartProgram.pointAtStandIn(server);
        AtomicReference<LoginUserInfo> answer = new AtomicReference<>();
        AccountApi.getInstance().getUserApi().login("alice", "alice123", LoginUserInfo.class,
                (Integer code, LoginUserInfo info, java.io.IOException e) -> answer.set(info));
        X35CommonDisplayActivityTest.waitFor(() -> answer.get() != null);
        UserCache.getInstance().setAccessToken(answer.get().getAccess_token());
        UserCache.getInstance().setUserName("alice");
        ActivityController<X35MainActivity> mainScreen = Robolectric.buildActivity(X35MainActivity.class).setup().visible();
        screens.add(mainScreen);
        X35MainActivity main = mainScreen.get();
        X35CommonDisplayActivityTest.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.device_list_rv);
            return list != null && list.getChildCount() == 2 && BuiltinPlaybackHelper.getInstance()
                    .getServiceCloudDays(DeviceListManager.getDefault().findDevice("14018461")) == 3;
        });
        ((RecyclerView) main.findViewById(R.id.device_list_rv)).getChildAt(1).findViewById(R.id.major_fl).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ActivityController<X35CommonDisplayActivity> liveScreen = Robolectric.buildActivity(X35CommonDisplayActivity.class, intent).setup().visible();
        screens.add(liveScreen);
        X35CommonDisplayActivity live = liveScreen.get();
        X35CommonDisplayActivityTest.waitFor(() -> live.findViewById(R.id.live_playback_tv) != null);
        live.findViewById(R.id.live_playback_tv).performClick();
        // the panel's title shows the search, then the play time of the recording (00:05 GMT today)
        int start = (int) (System.currentTimeMillis() / 1000 / 86400 * 86400) + 300;
        String expected = DateUtil.getTimeWithSecond(start).substring(0, 5);
        X35CommonDisplayActivityTest.waitFor(() -> {
            TextView title = live.findViewById(R.id.panel_title_tv);
            return title != null && title.getText().toString().startsWith(expected);
        });
    }

    @Test
    public void playbackOfACardCameraPlaysTheCardsRecordingOfTheDay() throws Exception {
        server = TestSupport.startServer();
        X35MainActivity main = TestSupport.logInAndShowMain();
        TestSupport.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.device_list_rv);
            return list != null && list.getChildCount() == 2;
        });
        ((RecyclerView) main.findViewById(R.id.device_list_rv)).getChildAt(0).findViewById(R.id.major_fl).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ActivityController<X35CommonDisplayActivity> liveScreen = Robolectric.buildActivity(X35CommonDisplayActivity.class, intent).setup().visible();
        screens.add(liveScreen);
        X35CommonDisplayActivity live = liveScreen.get();
        TestSupport.waitFor(() -> live.findViewById(R.id.live_playback_tv) != null);
        live.findViewById(R.id.live_playback_tv).performClick();
        // the card's first recording of the day starts at 00:10 GMT; the title follows its play time
        int start = (int) (System.currentTimeMillis() / 1000 / 86400 * 86400) + 600;
        String playing = DateUtil.getTimeWithSecond(start + 2).substring(0, 8);
        TestSupport.waitFor(() -> {
            TextView title = live.findViewById(R.id.panel_title_tv);
            return title != null && title.getText().toString().startsWith(playing);
        });
        assertNull(live.findViewById(R.id.display_float_play_error_tv));
    }
}
