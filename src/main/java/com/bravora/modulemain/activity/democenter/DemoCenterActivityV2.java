/*
 * Shows demo devices in a two-column grid that pull-to-refresh reloads from the demo manager. A
 * tap either hands a matching video URL to an external player or routes to the display page. Both
 * paths use request code 1234 and keep the tapped item in demo. When either returns, the item's
 * play count goes up by one on screen and is reported to the server. The navigating flag ignores
 * further taps until the screen resumes.
 */
package com.bravora.modulemain.activity.democenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradelor.moduleperson.base.BaseActivity;
import com.dalvafen.bussiness.helper.ProcessDetectHelper;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DemosInfo;
import com.dalvafen.modulelist.listener.DeviceListener;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.manager.DeviceManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.MessageDialog;
import com.bravora.commonutils.dialog.ProgressDialog;
import com.bravora.commonutils.helper.AccountHelper;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.commonutils.weight.ToastUtils;
import com.bravora.modulemain.adapter.DemoDeviceRecyclerAdapter;
import com.bravora.modulemain.databinding.MainActivityDemoCenterBinding;
import com.bravora.modulemain.decoration.DemoDeviceDecoration;
import com.bravora.modulesrc.AppStrings;

import java.util.List;

@Route(path = "/ModuleMain/DemoCenterActivityV2")
public class DemoCenterActivityV2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DemoDeviceRecyclerAdapter.ItemClickListener {

    /**
     * Built in initViews, so onCreate must call that before loadDevices uses it.
     */
    private DemoDeviceRecyclerAdapter adapter;

    private MainActivityDemoCenterBinding binding;

    private ProgressDialog progressDialog;

    /**
     * May be null, so every use is guarded.
     */
    private ProcessDetectHelper.ProcessDetectListener detectListener;

    private MessageDialog dialog;

    /**
     * Set once a page or player is launched and cleared in onResume, which stops a double tap from
     * opening two targets.
     */
    private boolean navigating;

    /**
     * The item whose page or player is open, read in onActivityResult to update its play count.
     */
    private DemosInfo demo;

    /**
     * Shows the spinner, then waits for the manager's onDevicesLoaded callback, which stops it and
     * fills the adapter; the other callbacks do nothing here.
     */
    private void loadDevices() {
        binding.refreshLayout.setRefreshing(true);
        DeviceManager.getInstance().getDemoManager().requestDemoList(new DeviceListener() {
            @Override
            public void onDeviceStatusChanged(DeviceWrapper device, int id, int param) {

            }

            @Override
            public void onDevicesLoaded(int totalCount, boolean isDemoDeviceExist) {
                // Skips work once the screen is closing, before the list is read.
                if (isFinishing()){
                    return;
                }
                List devices = DeviceManager.getInstance().getDemoManager().getDemoList();
                // The callback may come off the main thread, so view updates are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the screen can start finishing between posting and
                        // running.
                        if (isFinishing()){
                            return;
                        }
                        binding.refreshLayout.setRefreshing(false);
                        adapter.setData(devices);
                    }
                });
            }

            @Override
            public void onDeviceAdded(DeviceWrapper device) {

            }

            @Override
            public void onCountChanged(int totalCount) {

            }

            @Override
            public void onDeviceUpdated(DeviceWrapper device) {

            }

            @Override
            public void onDeviceRemoved(DeviceWrapper device) {

            }

        }, this);
    }

    private void initViews() {
        // Also called by pull-to-refresh through onRefresh.
        binding.refreshLayout.setColorSchemeColors(themeColor);
        binding.refreshLayout.setOnRefreshListener(this);
        adapter = new DemoDeviceRecyclerAdapter(this);
        adapter.setOnItemClickListener(this);
        // Two columns, so items fill rows in pairs.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.addItemDecoration(new DemoDeviceDecoration(this));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        detectListener = ProcessDetectHelper.getDetectListener();
    }

    @Override
    public void onRefresh() {
        loadDevices();
    }

    @Override
    public void onItemClick(View view, DemosInfo device, int position) {
        if (navigating) {
            return;
        }
        // Only mode value 2 with a URL containing "teach", in any letter case, goes to an external
        // video player; every other item opens the display page.
        if (device.getDdns_mode() == 2 && device.getUrl() != null && device.getUrl().toLowerCase().contains("teach")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(device.getUrl());
            intent.setDataAndType(uri, "video/*");
            // If no app can play the URI, nothing happens, and navigating and demo stay unchanged.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 1234);
                if (detectListener != null) {
                    // Tells the detect helper that an external page is in front before the player
                    // takes focus.
                    detectListener.setExternalPage(true, 0);
                }
                navigating = true;
                demo = device;
            }
        } else {
            openDisplayPage(device);
            // The data-usage tip is only shown on mobile networks, after navigation has started.
            if (NetworkUtil.isMobileNetwork(this)) {
                ToastUtils.show(this, getSourceString(AppStrings.mobileNetworkTip));
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            // Clears the playing demo set by openDisplayPage, whichever path returned.
            DeviceListManager.getDefault().setPlayingDemo(null);
            if (detectListener != null) {
                detectListener.setExternalPage(false, 0);
            }
            // demo is null after onDestroy, so a late result changes nothing.
            if (demo == null) {
                return;
            }
            // For example, a count of 41 becomes 42 and that item is redrawn.
            long play = demo.getPlaycount() + 1;
            demo.setPlaycount(play);
            adapter.updateItem(demo);

            // No callback is given, so the server's reply is not handled.
            AccountApi.getInstance().getApi().increasePlayCount(demo.getShareid(), BaseInfo.class, null);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityDemoCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        setupToolbar();
        setBaseTitle(getSourceString(AppStrings.demoCenterTitle));
        loadDevices();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressDialog is never assigned on this screen
        if (progressDialog != null) {
            throw null;
        }
        // Dismisses a dialog that is still showing so it does not outlive the window.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        demo = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables taps when the user comes back, for example from the player.
        navigating = false;
        // Also resets the external-page flag here, in case onActivityResult was not called.
        if (detectListener != null && detectListener.isExternalPage()) {
            detectListener.setExternalPage(false, 0);
        }
    }

    private void openDisplayPage(DemosInfo deviceTable) {
        Activity activity = AccountHelper.getInstance().getTopActivity();
        // If the top activity's class name ends in "V3", as the routed display page's does,
        // nothing opens, so a second copy is not pushed.
        if (activity != null && activity.getClass().getSimpleName().endsWith("V3")) {
            return;
        }
        demo = deviceTable;
        // Stored globally for the display page to read; cleared again in onActivityResult.
        DeviceListManager.getDefault().setPlayingDemo(deviceTable);

        Bundle bundle = new Bundle();
        // The display page reads these keys: the source code 11, the device UID, the channel, and
        // whether to return to the previous page.
        bundle.putInt("from", 11);
        bundle.putString("uid_key", deviceTable.getUID());
        bundle.putInt("channel", deviceTable.getChannelid());
        bundle.putBoolean("return_pre_page", true);
        RouterHelper.build("/ModuleMain/CommonDisplayActivityV3")
                .with(bundle).navigation(DemoCenterActivityV2.this,1234);
        navigating = true;
    }

}
