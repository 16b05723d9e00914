/*
 * Drives the cloud store screen against a locally started account server, with setUp logging in
 * and showing the main screen first. Each test reaches the store either through a route or through
 * a card's cloud badge. It builds the activity from the intent the main screen started, then reads
 * the web view's last loaded URL to check the query the page was opened with. The payment test
 * calls the page's JavaScript bridge directly and watches that same URL for the failure callback.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.modulemain.R;
import com.dalvafen.http.standin.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The cloud store over the account server stand-in, logged in as alice from the main screen: its
 * two routes, a card's cloud badge opening the device's page, and payments that are not made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CloudStoreActivity03Test {
    private AccountServer server;
    private X35MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        main = logInAndShowMain();
    }

    @After
    public void tearDown() {
        // Reset in @After rather than inside the payment test, so the forced paid answer is undone
        // even when that test fails partway.
        PayTask.setPaidForTest(false);
        server.stop();
    }

    private CloudStoreActivity03 open(String path) {
        // The uid_key and channel extras reappear in the loaded URL as eseeid=14013475 and
        // channel=0, which the assertions check.
        RouterHelper.build(path).withString("uid_key", "14013475").withInt("channel", 0).withInt("from", 10).navigation(main);
        // Robolectric does not launch started activities, so the intent is taken from the main
        // screen's shadow. The store is then built from it, and setup() runs it through create,
        // start and resume.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CloudStoreActivity03.class, intent).setup().get();
    }

    private static String lastUrl(CloudStoreActivity03 store) {
        // The last loaded URL also records javascript: URLs, which is how the payment test sees
        // the page's callbacks.
        return Shadows.shadowOf((WebView) store.findViewById(com.bradelor.moduleperson.R.id.C0)).getLastLoadedUrl();
    }

    @Test
    public void opensByBothRoutesWithTheAccountsToken() {
        // The prefix carries the access token the account cache holds after login, so opening
        // without it, or with another token, fails the check.
        String expected = server.getBaseUrl() + "/store/src/Goods/Goods.html?access_token=" + UserCache.getInstance().getAccessToken();
        for (String path : new String[]{"/ModuleDevice/CloudStoreActivity03", "/ModuleMain/CloudStoreActivity03"}) {
            String url = lastUrl(open(path));
            // The "&" after the token requires further parameters to follow. The tail must end
            // with the device, channel 0 and a channel count of 1.
            assertTrue(url, url.startsWith(expected + "&"));
            assertTrue(url, url.endsWith("&eseeid=14013475&channel=0&channel_count=1"));
        }
    }

    @Test
    public void cloudBadgeOfACardOpensTheDevicesStorePage() throws Exception {
        // The list fills asynchronously; both cards must be laid out before the first one's badge
        // is clicked.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.device_list_rv)).getChildCount() == 2);
        ((RecyclerView) main.findViewById(R.id.device_list_rv)).getChildAt(0).findViewById(R.id.cloud_layout).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        String url = lastUrl(Robolectric.buildActivity(CloudStoreActivity03.class, intent).setup().get());
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/store/src/Goods/Goods.html?"));
        assertTrue(url, url.endsWith("&eseeid=14013475&channel=0&channel_count=1"));
    }

    @Test
    public void payCallsFromThePageStayUnpaidUnlessTheServerRecordsThePayment() throws Exception {
        CloudStoreActivity03 store = open("/ModuleDevice/CloudStoreActivity03");
        // Alipay answers cancelled; WeChat pay has no WeChat app to pay in
        store.new JSBridge().evocateAliPay("order-1", "cloud");
        // The result arrives off the calling path, so this polls until the page is told of the
        // failure through a javascript: URL calling payment_failed with the order id.
        waitFor(() -> "javascript:payment_failed(\"order-1\")".equals(lastUrl(store)));
        store.new JSBridge().evocateWeChatPay("order-2", "cloud");
        waitFor(() -> "javascript:payment_failed(\"order-2\")".equals(lastUrl(store)));
        // Alipay made to answer paid: the server has no payment for the order, so it stays unpaid
        PayTask.setPaidForTest(true);
        store.new JSBridge().evocateAliPay("order-3", "cloud");
        waitFor(() -> "javascript:payment_failed(\"order-3\")".equals(lastUrl(store)));
        // leaving the store tells no one that the cloud state changed
        java.util.concurrent.atomic.AtomicBoolean changed = new java.util.concurrent.atomic.AtomicBoolean();
        // Registered just before leaving, so only a broadcast caused by onBackClicked can set the
        // flag.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(store).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                changed.set(true);
            }
        }, new android.content.IntentFilter("CLOUD_STATE_CHANGED"));
        store.onBackClicked();
        // Local broadcasts are delivered through the main looper. Idling it runs anything
        // onBackClicked posted, so an unsent broadcast is not mistaken for a pending one.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(changed.get());
    }
}
