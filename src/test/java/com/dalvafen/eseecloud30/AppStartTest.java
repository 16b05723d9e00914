/*
 * Tests the app's start from the splash screen with a local account server. It covers the choice
 * between login and main screen by whether a token is cached, account login with right and wrong
 * passwords, picking a region, and a failed LINE sign-in. The helper next builds whatever activity
 * was started last and shows it. The helper logIn chains the splash, the login screen and the
 * account login screen, then waits for the result. The other tests follow the same path by hand.
 */
package com.dalvafen.eseecloud30;

import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.activity.SplashActivity;
import com.dalvafen.modulelogin.business.BaseLoginActivity;
import com.dalvafen.modulelogin.business.register.RegionListFragment;
import com.dalvafen.modulelogin.business.register.SelectRegionActivity;
import com.dalvafen.modulelogin.business.MainLoginActivity;
import com.dalvafen.start.StartProgram;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/**
 * The app's start as the manifest declares it (EseeCloudApplication, the splash as launcher),
 * against the account server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The activity that the given one started last, created and shown. */
    static Activity next(Activity from) {
        // The intent the activity started last. next loads the class it names and sets up and
        // shows a new activity for it.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(intent.getComponent() == null ? null : loadClass(intent), intent).setup().visible().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void launcherWithoutTokenShowsLogin() throws Exception {
        // No token is set in this test, so the splash goes to the login screen and finishes
        // itself.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity login = next(splash);
        assertTrue(splash.isFinishing());
        assertEquals(MainLoginActivity.class, login.getClass());
        List<String> texts = StartProgram.visibleTexts(login.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Log in with account"));
    }

    /**
     * Opens the account login from the login screen, fills it and presses log in; returns the
     * account login screen once the answer is shown or it finished.
     */
    static Activity logIn(String account, String password) throws InterruptedException {
        Activity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        login.findViewById(R.id.login_account_tv).performClick();
        Activity accountLogin = next(login);
        ((EditText) accountLogin.findViewById(R.id.account_et)).setText(account);
        ((EditText) accountLogin.findViewById(R.id.password_et)).setText(password);
        accountLogin.findViewById(R.id.login_tv).performClick();
        TextView error = accountLogin.findViewById(R.id.error_tv);
        waitFor(() -> accountLogin.isFinishing() || error.getText().length() > 0);
        return accountLogin;
    }

    @Test
    public void accountLoginOpensMainScreen() throws Exception {
        Activity host = logIn("alice", "alice123");
        assertTrue(host.isFinishing());
        assertEquals(X35MainActivity.class, next(host).getClass());
        assertEquals("alice", UserCache.getInstance().getUserName());
        assertFalse(UserCache.getInstance().getAccessToken().isEmpty());
        // the login screen lists the account among the server's recent accounts
        Activity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        android.view.ViewGroup recent = login.findViewById(R.id.login_usual_users_ll);
        waitFor(() -> recent.getChildCount() > 0);
        assertEquals("alice", ((TextView) recent.getChildAt(0)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsErrorAndStays() throws Exception {
        Activity host = logIn("alice", "wrong");
        assertEquals("wrong account or password", ((TextView) host.findViewById(R.id.error_tv)).getText().toString());
        assertFalse(host.isFinishing());
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());
        // A refused login leaves no token in the user cache.
        assertTrue(UserCache.getInstance().getAccessToken().isEmpty());
    }

    @Test
    public void pickedRegionShowsOnAccountLogin() throws Exception {
        Activity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        login.findViewById(R.id.login_account_tv).performClick();
        Activity accountLogin = next(login);
        accountLogin.findViewById(R.id.region_edit_tv).performClick();
        // The region picker is started for a result. The test builds it from that same intent,
        // picks JP in its list fragment and confirms.
        Intent pick = Shadows.shadowOf(accountLogin).getNextStartedActivityForResult().intent;
        SelectRegionActivity picker = Robolectric.buildActivity(SelectRegionActivity.class, pick).setup().get();
        RegionListFragment list = (RegionListFragment) picker.getSupportFragmentManager().findFragmentById(R.id.fl_region_list);
        list.setCountryCode("JP");
        picker.findViewById(R.id.next_tv).performClick();
        // Hands the picker's result code and data back to the account login as the answer to its
        // request. The screen then shows Japan and stores JP as the selected code.
        Shadows.shadowOf(accountLogin).receiveResult(pick, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        assertEquals("Japan", ((TextView) accountLogin.findViewById(R.id.region_tv)).getText().toString());
        assertEquals("JP", BaseLoginActivity.mSelectedAreaCode);
    }

    @Test
    public void lineSignInFailsAndStays() throws Exception {
        Activity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        login.findViewById(R.id.login_line_tv).performClick();
        TextView error = login.findViewById(R.id.login_error_tv);
        // The error text fills once the sign-in attempt has failed, so the test waits for it
        // before reading.
        waitFor(() -> error.getText().length() > 0);
        assertEquals("Sign-in failed", error.getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void launcherWithTokenOpensMainScreenWithTabs() {
        // A cached token makes the splash go straight to the main screen, which shows the "My
        // devices" title and five tab labels.
        UserCache.getInstance().setAccessToken("token");
        Activity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(X35MainActivity.class, main.getClass());
        List<String> texts = StartProgram.visibleTexts(main.getWindow().getDecorView());
        assertEquals(List.of("My devices", "Devices", "Events", "Messages", "Store", "Contact us"), texts);
    }
}
