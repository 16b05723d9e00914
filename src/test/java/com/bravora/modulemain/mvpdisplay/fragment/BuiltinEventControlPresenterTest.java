/*
 * Exercises the built-in playback presenter on its own, attached as the view of the Events tab's
 * page, for a device that has no card. setUp brings up the page and selects that device, so the
 * page's own presenter shows its no-cloud state. It then creates a separate presenter, attaches it
 * to the page, gives it the device's uid, and initializes and enables it. The test asks that
 * presenter for a day without recordings and reads the outcome from the page's views; tearDown
 * releases the presenter before the server stops.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static com.dalvafen.start.TestSupport.waitOutDayEnd;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.BuiltinEventControlPresenter;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Built-in playback of alice's Garden (no card, a built-in playback service keeping 3 days, one
 * recording today, none yesterday) against the stand-ins, shown on the Events tab's page as its
 * view (live view's playback of today is LivePlaybackTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BuiltinEventControlPresenterTest {
    /**
     * The uid the presenter is built for; setUp also uses it to wait until this device's service
     * reports 3 days.
     */
    private static final String GARDEN = "14018461";
    private AccountServer server;
    private X35MainActivity main;
    private BuiltinEventControlPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // Keeps the test inside one day, so the day 24 hours back stays yesterday throughout.
        waitOutDayEnd();
        // commit writes synchronously, so the cloud store flag is set before login and the main
        // screen read it.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("habit_cache", Context.MODE_PRIVATE)
                .edit().putBoolean("enable_cloud_store", true).commit();
        server = startServer();
        main = logInAndShowMain();
        // the device list's load refreshes the devices' built-in playback services
        waitFor(() -> BuiltinPlaybackHelper.getInstance().getServiceCloudDays(DeviceListManager.getDefault().findDevice(GARDEN)) == 3);
        ((LinearLayout) main.findViewById(R.id.main_tabs_ll)).getChildAt(1).performClick();
        // The event list view exists only once the second tab's page has been created.
        waitFor(() -> main.findViewById(R.id.event_list_ll) != null);
        // the page shows Garden: its cloud presenter finds no cloud service and lists nothing
        ((LinearLayout) main.findViewById(R.id.event_devices_ll)).getChildAt(1).performClick();
        waitFor(() -> text(R.id.event_state_tv).equals("No cloud storage service"));
        // The page is the fragment in fragment_container of the fragment tagged tab1. It must
        // implement EventControlContact.IView, or the cast in attachView fails.
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("tab1").getChildFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The presenter is set up in this order: view, then arguments holding the device uid, then
        // init, then enabling.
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
        // Released before the server stops.
        presenter.release();
        server.stop();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void aDayWithoutRecordingsShowsTheEmptyState() throws Exception {
        // Exactly 24 hours back falls on yesterday, when the device has no recording.
        presenter.searchSameDayRecord(System.currentTimeMillis() - 24 * 3600 * 1000L);
        waitFor(() -> text(R.id.event_state_tv).equals("No recordings on this day"));
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.event_list_ll)).getChildCount());
    }
}
