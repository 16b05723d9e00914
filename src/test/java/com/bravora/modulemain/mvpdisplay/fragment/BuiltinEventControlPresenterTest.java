package com.bravora.modulemain.mvpdisplay.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.BuiltinEventControlPresenter;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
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
 * Built-in playback of alice's Garden (no card, a built-in playback service keeping 3 days, one
 * recording today) against the stand-ins, shown on the Events tab's page as its view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BuiltinEventControlPresenterTest {
    private static final String GARDEN = "14018461";
    private AccountServer server;
    private X35MainActivity main;
    private BuiltinEventControlPresenter presenter;

    @Before
    public void setUp() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("habit_cache", Context.MODE_PRIVATE)
                .edit().putBoolean("enable_cloud_store", true).commit();
        server = AccountServer.start(new File(AccountServer.DEFAULT_DATA));
        StartProgram.pointAtStandIn(server);
        AtomicReference<LoginUserInfo> answer = new AtomicReference<>();
        AccountApi.getInstance().getUserApi().login("alice", "alice123", LoginUserInfo.class,
                (Integer code, LoginUserInfo info, java.io.IOException e) -> answer.set(info));
        X35DeviceListFragmentTest.waitFor(() -> answer.get() != null);
        UserCache.getInstance().setAccessToken(answer.get().getAccess_token());
        UserCache.getInstance().setUserName("alice");
        main = Robolectric.buildActivity(X35MainActivity.class).setup().visible().get();
        // the device list's load refreshes the devices' built-in playback services
        X35DeviceListFragmentTest.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.device_list_rv);
            return list != null && list.getAdapter().getItemCount() == 2 && BuiltinPlaybackHelper.getInstance()
                    .getServiceCloudDays(DeviceListManager.getDefault().findDevice(GARDEN)) == 3;
        });
        ((LinearLayout) main.findViewById(R.id.main_tabs_ll)).getChildAt(1).performClick();
        X35DeviceListFragmentTest.waitFor(() -> main.findViewById(R.id.event_list_ll) != null);
        // the page shows Garden: its cloud presenter finds no cloud service and lists nothing
        ((LinearLayout) main.findViewById(R.id.event_devices_ll)).getChildAt(1).performClick();
        X35DeviceListFragmentTest.waitFor(() -> text(R.id.event_state_tv).equals("No cloud storage service"));
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("tab1").getChildFragmentManager()
                .findFragmentById(R.id.fragment_container);
        presenter = new BuiltinEventControlPresenter();
        presenter.attachView((EventControlContact.IView) page);
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", GARDEN);
        presenter.setArguments(bundle);
        presenter.init();
        presenter.setEnabled(true, true);
    }

    @After
    public void tearDown() {
        presenter.release();
        server.stop();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysRecordingIsFoundAndTheFirstPlays() throws Exception {
        presenter.searchSameDayRecord(System.currentTimeMillis());
        LinearLayout events = main.findViewById(R.id.event_list_ll);
        X35DeviceListFragmentTest.waitFor(() -> events.getChildCount() == 1);
        String first = ((TextView) events.getChildAt(0)).getText().toString();
        presenter.startPlay(presenter.getRecords(com.bravora.commonutils.utils.DateUtil
                .longToYMdDate(System.currentTimeMillis() / 1000)).get(0).getStartTime());
        X35DeviceListFragmentTest.waitFor(() -> !text(R.id.event_play_time_tv).isEmpty());
        assertEquals(first.substring(0, 5), text(R.id.event_play_time_tv).substring(0, 5));
    }

    @Test
    public void aDayWithoutRecordingsShowsTheEmptyState() throws Exception {
        presenter.searchSameDayRecord(System.currentTimeMillis() - 24 * 3600 * 1000L);
        X35DeviceListFragmentTest.waitFor(() -> text(R.id.event_state_tv).equals("No recordings on this day"));
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.event_list_ll)).getChildCount());
    }
}
