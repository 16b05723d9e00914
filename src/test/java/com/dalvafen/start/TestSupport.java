package com.dalvafen.start;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The set-up the tests share: the account server stand-in, a login, the main screen and its device list. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds (answers come from OkHttp's threads); its
     * clock goes on with the waiting, so the screens' delayed work runs too.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Waits out the day's last two minutes, so that a test's "today" (UTC, the tests' zone and the
     * GMT of the recordings' days) is the app's day from the test's data to its last check.
     */
    public static void waitOutDayEnd() throws InterruptedException {
        long left = 24 * 3600_000L - System.currentTimeMillis() % (24 * 3600_000L);
        if (left < 120_000) {
            Thread.sleep(left + 1000);
        }
    }

    /** ARouter starts screens from the application it was first given; each test has its own. */
    public static void routeFromThisApplication() throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The account server stand-in on its data file, with the app's server settings pointed at it. */
    public static AccountServer startServer() throws java.io.IOException {
        AccountServer server = AccountServer.start(new File(AccountServer.DEFAULT_DATA));
        StartProgram.pointAtStandIn(server);
        return server;
    }

    /** The account logged in on the stand-in, its token in the user cache. */
    public static void logIn(String account, String password) throws InterruptedException {
        AtomicReference<LoginUserInfo> answer = new AtomicReference<>();
        AccountApi.getInstance().getUserApi().login(account, password, LoginUserInfo.class,
                (Integer code, LoginUserInfo info, java.io.IOException e) -> answer.set(info));
        waitFor(() -> answer.get() != null);
        UserCache.getInstance().setAccessToken(answer.get().getAccess_token());
        UserCache.getInstance().setUserName(account);
    }

    /** alice logged in on the stand-in and the main screen with her device list. */
    public static X35MainActivity logInAndShowMain() throws InterruptedException {
        logIn("alice", "alice123");
        // the list manager outlives a test: wait for this login's list, not the one before
        List<DeviceWrapper> before = DeviceListManager.getDefault().getList();
        Object stale = before == null || before.isEmpty() ? null : before.get(0);
        X35MainActivity main = Robolectric.buildActivity(X35MainActivity.class).setup().get();
        waitFor(() -> {
            List<DeviceWrapper> list = DeviceListManager.getDefault().getList();
            return list != null && list.size() == 2 && list.get(0) != stale;
        });
        return main;
    }

    /** The main screen's device list once it shows this many rows. */
    public static RecyclerView deviceRows(X35MainActivity main, int rows) throws InterruptedException {
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.device_list_rv);
            return list != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
        });
        return main.findViewById(R.id.device_list_rv);
    }
}
