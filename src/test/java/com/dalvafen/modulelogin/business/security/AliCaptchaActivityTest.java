/*
 * Opens the captcha screen through its startActivity helper, with TestSupport's server started
 * first. The test checks that the web view loads the captcha URL from that server's base URL. It
 * then plays the page's part: it posts an answer to /captcha/verify and hands the JSON reply to
 * the page's JavaScript interface. A VerifyEvent listener records every event, so the test can
 * check that the first one requests SMS with thirdChannel 1 and that the screen finishes.
 */
package com.dalvafen.modulelogin.business.security;

import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;

import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.event.VerifyEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The captcha screen against the account server stand-in: its page comes from the stand-in, and
 * the right answer lets the verification go on.
 */
@RunWith(RobolectricTestRunner.class)
public class AliCaptchaActivityTest {
    private AccountServer server;
    /**
     * One entry per event, as {event, obj} in arrival order, so index 0 is the first event the
     * screen sent.
     */
    private final List<Object[]> events = new ArrayList<>();
    private final VerifyEvent.OnEventListener listener = (event, obj) -> events.add(new Object[]{event, obj});

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Registered before any activity starts, so no event is missed; tearDown removes it, since
        // the VerifyEvent singleton outlives the test.
        VerifyEvent.getInstance().addListener(listener);
        // the phone is online
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Code that asks ConnectivityManager about the active network now sees the internet
        // capability.
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() {
        VerifyEvent.getInstance().removeListener(listener);
        server.stop();
    }

    /** What the page's form does: sends the answer to the server and hands its reply to the screen. */
    private void answer(AliCaptchaActivity.CaptchaJsInterface page, String answer) throws InterruptedException {
        // The answer callback fills the reference and the test thread polls it, so the reply
        // passes between the two.
        AtomicReference<JsonObject> reply = new AtomicReference<>();
        AccountApi.getInstance().post("/captcha/verify", JsonObject.class,
                (Integer code, JsonObject json, java.io.IOException e) -> reply.set(json), "answer", answer);
        waitFor(() -> reply.get() != null);
        // Passes the server's reply as a JSON string, the form in which the page's script would
        // hand it over.
        page.pushCaptchaVerify(reply.get().toString());
    }

    @Test
    public void pageLoadsFromTheStandInAndTheRightAnswerPasses() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        AliCaptchaActivity.startActivity(host, 1, "alice");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        AliCaptchaActivity captcha = Robolectric.buildActivity(AliCaptchaActivity.class, intent).setup().get();
        WebView web = captcha.findViewById(R.id.web_view);
        // The page loads after setup returns, so the test waits until the web view reports a
        // loaded URL.
        waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().startsWith(server.getBaseUrl() + "/captcha?thirdCaptchaInfo="));

        AliCaptchaActivity.CaptchaJsInterface page =
                (AliCaptchaActivity.CaptchaJsInterface) Shadows.shadowOf(web).getJavascriptInterface("androidNative");
        answer(page, "7");
        assertEquals(VerifyEvent.EVENT_REQUEST_SMS, events.get(0)[0]);
        // The event's obj is an Object[] whose first element is a JSON string; it is parsed to
        // read thirdChannel.
        JsonObject passed = JsonParser.parseString((String) ((Object[]) events.get(0)[1])[0]).getAsJsonObject();
        assertEquals(1, passed.get("thirdChannel").getAsInt());
        // A passed answer closes the captcha screen after sending the event.
        assertTrue(captcha.isFinishing());
    }
}
