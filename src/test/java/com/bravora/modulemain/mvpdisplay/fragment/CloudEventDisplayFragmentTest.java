package com.bravora.modulemain.mvpdisplay.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.start.StartProgram;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The main screen's Events tab against the account server stand-in: alice's Front door has a
 * cloud service and two recordings today; her Garden has no cloud service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CloudEventDisplayFragmentTest {
    private AccountServer server;
    private X35MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AccountServer.start(new File(AccountServer.DEFAULT_DATA));
        StartProgram.pointAtStandIn(server);
        AtomicReference<LoginUserInfo> answer = new AtomicReference<>();
        AccountApi.getInstance().getUserApi().login("alice", "alice123", LoginUserInfo.class,
                (Integer code, LoginUserInfo info, java.io.IOException e) -> answer.set(info));
        X35DeviceListFragmentTest.waitFor(() -> answer.get() != null);
        UserCache.getInstance().setAccessToken(answer.get().getAccess_token());
        UserCache.getInstance().setUserName("alice");
        main = Robolectric.buildActivity(X35MainActivity.class).setup().visible().get();
        X35DeviceListFragmentTest.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.device_list_rv);
            return list != null && list.getAdapter().getItemCount() == 2;
        });
        ((LinearLayout) main.findViewById(R.id.main_tabs_ll)).getChildAt(1).performClick();
        X35DeviceListFragmentTest.waitFor(() -> main.findViewById(R.id.event_list_ll) != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void eventsTabListsTheDaysCloudRecordingsAndPlaysOne() throws Exception {
        LinearLayout events = main.findViewById(R.id.event_list_ll);
        X35DeviceListFragmentTest.waitFor(() -> events.getChildCount() == 2);
        assertEquals("2 recordings today", text(R.id.event_state_tv));
        String first = ((TextView) events.getChildAt(0)).getText().toString();
        events.getChildAt(0).performClick();
        // the player's frames carry the recording's own time: it starts at the first one's start
        X35DeviceListFragmentTest.waitFor(() -> !text(R.id.event_play_time_tv).isEmpty());
        assertEquals(first.substring(0, 5), text(R.id.event_play_time_tv).substring(0, 5));
    }

    @Test
    public void aDeviceWithoutCloudServiceShowsTheNoServiceState() throws Exception {
        X35DeviceListFragmentTest.waitFor(() -> ((LinearLayout) main.findViewById(R.id.event_list_ll)).getChildCount() == 2);
        ((LinearLayout) main.findViewById(R.id.event_devices_ll)).getChildAt(1).performClick();
        X35DeviceListFragmentTest.waitFor(() -> text(R.id.event_state_tv).equals("No cloud storage service"));
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.event_list_ll)).getChildCount());
    }
}
