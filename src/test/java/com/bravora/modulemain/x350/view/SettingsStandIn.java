package com.bravora.modulemain.x350.view;

import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.app.jagles.connect.JAConnectorV2;
import com.bravora.modulemain.R;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.start.StartProgram;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The settings tests' world: the account server stand-in with alice logged in and her device
 * list loaded, and her first device (14013475, one channel, its password from the list) as a
 * stand-in camera.
 */
final class SettingsStandIn {
    static final String UID = "14013475";
    final AccountServer server;
    final JAConnectorV2.Device camera;

    SettingsStandIn() throws Exception {
        server = startServer();
        logIn("alice", "alice123");
        AtomicReference<Integer> loaded = new AtomicReference<>();
        DeviceListManager.getDefault().refresh(1, (code, list) -> loaded.set(code));
        waitFor(() -> loaded.get() != null);
        camera = JAConnectorV2.getInstance().addDevice(UID,
                DeviceListManager.getDefault().findDevice(UID).getInfo().getDevice_password(), 1);
    }

    static <A extends Activity> A open(Class<A> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("uid_key", UID);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** The list's rows once it shows count of them, each as its visible texts. */
    static List<List<String>> rows(Activity screen, int count) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rv_content);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(StartProgram.visibleTexts(list.getChildAt(i)));
        }
        return rows;
    }

    static List<String> rowTexts(Activity screen, int position) {
        return StartProgram.visibleTexts(row(screen, position));
    }

    static View row(Activity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.rv_content)).getChildAt(position);
    }

    /** Stops the server and puts back a fresh camera for the next tests. */
    void stop() {
        server.stop();
        JAConnectorV2.getInstance().addDevice(UID, DeviceListManager.getDefault().findDevice(UID).getInfo().getDevice_password(), 1);
    }
}
