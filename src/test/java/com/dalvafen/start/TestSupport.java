package com.dalvafen.start;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.manager.DeviceListManager;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The set-up the tests share: the account server stand-in, alice's login and the main screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (answers come from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The account server stand-in on its data file, with the app's server settings pointed at it. */
    public static AccountServer startServer() throws java.io.IOException {
        AccountServer server = AccountServer.start(new File(AccountServer.DEFAULT_DATA));
        StartProgram.pointAtStandIn(server);
        return server;
    }

    /** alice logged in on the stand-in and the main screen with her device list. */
    public static X35MainActivity logInAndShowMain() throws InterruptedException {
        AtomicReference<LoginUserInfo> answer = new AtomicReference<>();
        AccountApi.getInstance().getUserApi().login("alice", "alice123", LoginUserInfo.class,
                (Integer code, LoginUserInfo info, java.io.IOException e) -> answer.set(info));
        waitFor(() -> answer.get() != null);
        UserCache.getInstance().setAccessToken(answer.get().getAccess_token());
        UserCache.getInstance().setUserName("alice");
        X35MainActivity main = Robolectric.buildActivity(X35MainActivity.class).setup().get();
        waitFor(() -> DeviceListManager.getDefault().getList() != null && DeviceListManager.getDefault().getList().size() == 2);
        return main;
    }
}
