/*
 * Tests the region check that runs when the main screen opens after login. It compares the region
 * picked on the login page, held in BaseLoginActivity.mSelectedAreaCode, with the account's region
 * on a local AccountServer. setUp starts the server and logs in. Each test sets the picked region
 * and shows the main screen. serverRegion then reads the account's region back through
 * EseeUserApi, as a pair of code and changes left.
 */
package com.bravora.modulemain.mvpdisplay.helper;

import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.Pair;
import android.widget.TextView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.BaseLoginActivity;
import com.dalvafen.modulelogin.dialog.SelectRegionTipDialog;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The region check after login: the region picked on the login page against the account's region
 * on the account server stand-in (alice: CN, two changes left).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUserRegionHelperTest {
    /**
     * Started in setUp and stopped in tearDown, once per test.
     */
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        logIn("alice", "alice123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only a successful reply fills the reference, so the wait ends on the server's answer and
     * never on an error.
     */
    private Pair<String, Integer> serverRegion() throws InterruptedException {
        AtomicReference<Pair<String, Integer>> region = new AtomicReference<>();
        EseeUserApi.getRegion(UserCache.getInstance().getAccessToken(), new IHttpObserver<Pair<String, Integer>>() {
            @Override
            public void onHttpSuccess(String taskId, Pair<String, Integer> data) {
                region.set(data);
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
            }
        });
        waitFor(() -> region.get() != null);
        return region.get();
    }

    @Test
    public void anotherRegionPickedAtLoginNamesThePreviousOneAndIsKeptOnTheServer() throws Exception {
        // Set before the main screen is built, so its check compares US with the account's CN.
        BaseLoginActivity.mSelectedAreaCode = "US";
        Robolectric.buildActivity(X35MainActivity.class).setup().visible();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectRegionTipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        String text = ((TextView) tip.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains("China") && text.contains("United States"));

        // Confirming the tip changes the region. The cached code becomes US, and the server's
        // changes left go from two to one, giving the pair ("US", 1).
        tip.findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> "US".equals(UserCache.getInstance().getRegionCode()));
        assertEquals(Pair.create("US", 1), serverRegion());
    }

    @Test
    public void theSameRegionShowsNoTip() throws Exception {
        // The picked code matches the account's region, so there is nothing for the check to
        // offer.
        BaseLoginActivity.mSelectedAreaCode = "CN";
        logInAndShowMain();
        // The server round trip is awaited, and the looper is idled next, so a tip posted by the
        // check would exist before the dialog is read.
        serverRegion();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
