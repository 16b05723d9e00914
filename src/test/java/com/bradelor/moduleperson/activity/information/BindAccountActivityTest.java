/*
 * Runs the bind-account screen against a local account server, logged in as a test user before
 * each test. The router's navigation from a plain host activity produces an intent, and
 * Robolectric builds the real screen from it. The test types a malformed mail and then a
 * well-formed one into the edit dialog, and after each it compares both the screen and the mail
 * stored on the server.
 */
package com.bradelor.moduleperson.activity.information;

import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.router.RouterUtil;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The bind-account screen (/ModulePerson/BindAccountActivity) against the account server
 * stand-in, logged in as alice: a new mail is bound on the server, a malformed one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        logIn("alice", "alice123");
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so each one is stopped here.
        server.stop();
    }

    /**
     * Depth-first search for the first EditText. The loop condition checks for ViewGroup on every
     * pass, so a leaf view ends the loop at once and yields null.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the mail from the server itself, using the cached access token, rather than from the
     * screen. The result arrives in a callback, so it passes through an AtomicReference, and
     * waitFor is given a condition that holds once a non-null result is stored.
     */
    private String serverMail() throws InterruptedException {
        AtomicReference<LoginUserInfo> info = new AtomicReference<>();
        AccountApi.getInstance().getUserApi().requestUserInfo(UserCache.getInstance().getAccessToken(), LoginUserInfo.class,
                (Integer code, LoginUserInfo result, java.io.IOException e) -> info.set(result));
        waitFor(() -> info.get() != null);
        return info.get().getEmail();
    }

    @Test
    public void aMailIsBoundOnTheServerAndAMalformedOneIsRefused() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        RouterUtil.build("/ModulePerson/BindAccountActivity").navigation(host);
        // The screen is built from the intent the router started, so it receives what navigation
        // would have launched it with.
        Activity screen = Robolectric.buildActivity(BindAccountActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().visible().get();
        TextView mail = screen.findViewById(R.id.w1);
        // The current mail loads asynchronously. Waiting for it ensures the first request has
        // finished before the dialog opens.
        waitFor(() -> "alice@example.com".contentEquals(mail.getText()));

        screen.findViewById(R.id.w).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = input(dialog.getWindow().getDecorView());
        assertNotNull(field);
        field.setText("alice.example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A mail with no "@" must keep the dialog open with an error on the field, and the mail on
        // the server must stay unchanged.
        assertTrue(dialog.isShowing());
        assertNotNull(field.getError());
        assertEquals("alice@example.com", serverMail());

        field.setText("alice@new.example");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label is awaited first, and the server is then checked to confirm the new mail was
        // stored there.
        waitFor(() -> "alice@new.example".contentEquals(mail.getText()));
        assertEquals("alice@new.example", serverMail());
    }
}
