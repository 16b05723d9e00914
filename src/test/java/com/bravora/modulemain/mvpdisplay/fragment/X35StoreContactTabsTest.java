/*
 * Exercises the main screen's Store tab (index 3) and Contact us tab (index 4) in Robolectric.
 * Each test runs against a server from startServer with the main screen already shown. openTab
 * clicks a child of main_tabs_ll and returns the view of the fragment tagged "tab" plus the index.
 * Asynchronous work is drained in one of two ways: idling the main looper runs delayed posts, and
 * waitFor polls for results that arrive from the network. Some tests change process-wide state:
 * they toggle an ODM setting through reflection, log in a second account, or set an unknown access
 * token.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bradelor.moduleperson.activity.help.HelpAndFeedBackActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAGeneral;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.CustomerFeedbackReplyStatusBean;
import com.dalvafen.http.standin.AccountServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The main screen's Store and Contact us tabs, logged in as alice on the account server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class X35StoreContactTabsTest {
    /**
     * Started in setUp and stopped in tearDown, once per test.
     */
    private AccountServer server;
    /**
     * The main screen shown by logInAndShowMain, used by the tests that stay on the first account.
     */
    private X35MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        main = logInAndShowMain();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View openTab(int index) {
        return openTab(main, index);
    }

    /**
     * The tab must be clicked first, because the fragment tagged "tab" plus the index is looked up
     * only afterwards. For example, index 4 clicks the fifth tab and reads fragment "tab4".
     */
    private static View openTab(X35MainActivity screen, int index) {
        ((ViewGroup) screen.findViewById(R.id.main_tabs_ll)).getChildAt(index).performClick();
        return screen.getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
    }

    @Test
    public void storeTabLoadsTheServersStoreAndItsBridgeAnswersTheAccountsModels() {
        // The store page's URL is built from the server's base URL plus "/store/".
        WebView web = openTab(3).findViewById(R.id.main_web_view);
        assertEquals(server.getBaseUrl() + "/store/", Shadows.shadowOf(web).getLastLoadedUrl());
        X35StoreFragment store = (X35StoreFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        // The JSON bridge is called directly with a method name and callbackId "1". Its reply is
        // posted to the main looper, so the looper is idled before the last loaded URL is read.
        store.new JSBrige().callNativeMethod("{\"method\":\"getUserModels\",\"callbackId\":\"1\"}");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The reply is a javascript: URL naming the callback after the method, carrying the
        // account's two models as a JSON array.
        assertEquals("javascript:handleCallbackgetUserModels([\"C6\",\"Q4\"])", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void contactTabShowsTheServersUnreadStateAndStartsItsActions() throws Exception {
        // Tab 4 is the Contact us page.
        View page = openTab(4);
        // the page's pull to refresh starts after its animation delay
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Both red dots are awaited, because they come from the server's reply, which arrives
        // after the delayed refresh.
        waitFor(() -> page.findViewById(R.id.item_feedback_red_dot_iv).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.item_service_red_dot_iv).getVisibility() == View.VISIBLE);
        // Each getNextStartedActivity call takes the oldest recorded intent. The dial intent is
        // checked first, then the email one.
        page.findViewById(R.id.item_call_us_ll).performClick();
        Intent dial = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        page.findViewById(R.id.item_email_ll).performClick();
        assertEquals("mailto:support@mail.example", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactTabsHelpRowOpensHelpAndFeedback() {
        openTab(4).findViewById(R.id.item_feedback_ll).performClick();
        assertEquals(HelpAndFeedBackActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A product without online customer service ends the contact tab's refresh. */
    @Test
    public void contactTabWithoutOnlineServiceEndsItsRefresh() throws Exception {
        // HideOnlineKf is set through reflection on the shared settings object. The finally block
        // restores it, because later tests in the same process read the same object.
        Field hide = JAGeneral.UserSettings.class.getDeclaredField("HideOnlineKf");
        hide.setAccessible(true);
        JAGeneral.UserSettings settings = JAODMManager.mJAODMManager.getJaGeneral().getUserSettings();
        hide.setBoolean(settings, true);
        try {
            View page = openTab(4);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            SmartRefreshLayout refresh = page.findViewById(R.id.msg_swipe_refresh);
            // The layout returning to RefreshState.None shows the refresh was ended even without
            // the online service.
            waitFor(() -> refresh.getState() == RefreshState.None);
        } finally {
            hide.setBoolean(settings, false);
        }
    }

    /** A main screen opened after bob logs in shows bob's unread state on its contact tab, not alice's. */
    @Test
    public void theNextAccountsContactTabShowsItsOwnUnreadState() throws Exception {
        View alicePage = openTab(4);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first account's dot must show first, so the later GONE comes from the second account
        // and not from an unloaded page.
        waitFor(() -> alicePage.findViewById(R.id.item_service_red_dot_iv).getVisibility() == View.VISIBLE);
        logIn("bob", "bob123");
        // A new main screen is built after the second login and opens its own tab 4.
        View page = openTab(Robolectric.buildActivity(X35MainActivity.class).setup().get(), 4);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> page.findViewById(R.id.item_service_red_dot_iv).getVisibility() == View.GONE);
    }

    /** Leaving the app before the page's refused reply status request is answered does not crash it. */
    @Test
    public void leavingTheContactTabBeforeItsRefusedRequestIsAnsweredDoesNotCrash() throws Exception {
        // a main screen of its own, to be closed
        ActivityController<X35MainActivity> other = Robolectric.buildActivity(X35MainActivity.class).setup();
        ((ViewGroup) other.get().findViewById(R.id.main_tabs_ll)).getChildAt(4).performClick();
        // the server refuses a token it does not know
        UserCache.getInstance().setAccessToken("unknown");
        // the page asks for the reply status, as its refresh does, and the app is left at once
        ((X35ContactUsFragment) other.get().getSupportFragmentManager().findFragmentByTag("tab4")).getCustomerFeedbackReplyStatus();
        // The activity is destroyed right after the page's request is sent, before any answer
        // arrives.
        other.pause().stop().destroy();

        // a second request, sent after the page's, is answered once the page's has been
        AtomicReference<HttpError> answer = new AtomicReference<>();
        // The same unknown token is sent again. Waiting for this refusal gives the page's earlier
        // reply time to be delivered to the destroyed page.
        EseeUserApi.getCustomerFeedbackReplyStatus("unknown", new IHttpObserver<CustomerFeedbackReplyStatusBean>() {
            @Override
            public void onHttpSuccess(String taskId, CustomerFeedbackReplyStatusBean info) {
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
                // Only the error path is recorded, since the server refuses this token.
                answer.set(error);
            }
        });
        waitFor(() -> answer.get() != null);
    }
}
