/*
 * Broadcasts the Wi-Fi SSID and password over the air with a SmartLinkSender while a LAN search
 * task listens for devices that reply with the same token, then adds each device it finds to the
 * account, one after another. onCreate reads the credentials and send timing from the intent
 * extras, registers a connectivity receiver, and starts the sender, a 500 ms tick loop that drives
 * the progress bar, and the search. Replies are de-duplicated by device key into foundDevices.
 * advanceDevice makes the head of that list the current deviceSetupInfo and calls startAddDevice,
 * and each successful add removes that head and moves on to the next device. When the ticks run
 * out, or Wi-Fi info disappears, with nothing queued, the credentials are passed to the failure
 * screen.
 */
package com.dalvafen.device.activity.smartlink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.jagles.smartlink.SmartLinkSender;
import com.dalvafen.bussiness.utils.DeviceIdUtils;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.Add2ServerActivity;
import com.dalvafen.device.databinding.DeviceActivitySmartLinkLayoutBinding;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.listener.DeviceSetupListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.DeviceTempListInfo;
import com.dalvafen.device.pojo.MultiCastResponseInfo;
import com.dalvafen.device.task.TaskData;
import com.dalvafen.device.task.base.BaseSetupTask;
import com.dalvafen.device.task.wifi.SearchDeviceTask;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.modulesrc.AppStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/ModuleDevice/SmartLinkActivity")
public class SmartLinkActivity extends Add2ServerActivity<DeviceActivitySmartLinkLayoutBinding> {

    private final String tag = "SmartLinkActivity";

    private SmartLinkSender sender;//无线发包类
    private Handler tickHandler;
    /**
     * Reaching this count in tickCallback stops the sender and calls finishOrShowFailed instead of
     * scheduling another tick.
     */
    private final int maxTicks = 600;//5分钟
    private int tickCount;//计数 +1/500ms
    /**
     * The what-code of every tick message. wifiReceiver uses hasMessages with it to tell whether a
     * search is still running.
     */
    private final int tickMessage = 10;
    private String ssid;//wifi_ssid
    private String password;//wifi_password
    private int sendSleep;//发包间隔
    private int packageSleep;//包组间隔
    private int packageCount;//数据包重复次数
    private int smallPackageCount;//UDP重复发包次数
    private BaseSetupTask setupTask;
    /**
     * Token appended to the broadcast payload. A search reply is accepted only when its ulinkToken
     * equals this value. It is set in startSender, which startSearch calls before the search task
     * starts.
     */
    private String sendVersion;

    /**
     * Server device list carried from one added device to the next. It is taken lazily from the
     * first successful device, and each success appends an entry, so later devices in the queue
     * see the earlier ones.
     */
    private DeviceTempListInfo deviceTempList;


    /**
     * With no extras, ssid and password stay null and the four timing values keep their default of
     * 0. startSender then sends empty fields for the null strings.
     */
    private void initIntentAndReceiver() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null ) {
            ssid = (String) bundle.get("wifi_ssid");
            password = (String) bundle.get("wifi_password");
            sendSleep = bundle.getInt("send_sleep");
            packageSleep = bundle.getInt("package_sleep");
            packageCount = bundle.getInt("package_count");
            smallPackageCount = bundle.getInt("small_package_count");
        }

        // 监听wifi连接情况
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver acts only while a tick is pending, so broadcasts that arrive outside a
        // running search are ignored.
        registerReceiver(wifiReceiver, mFilter);
    }

    private void startSearch() {
        // The sender is created and started first, then the tick loop, then the LAN search. The
        // tick loop and restartSender both test the sender for null, and so rely on it existing.
        this.sender = new SmartLinkSender();
        startSender();
        // Handler(Callback) binds to the looper of the calling thread. Called from onCreate, ticks
        // run on the main thread, so tickCallback can update the progress bar.
        tickHandler = new Handler(tickCallback);
        scheduleTick(); // 启动进度条
        setupTask = new SearchDeviceTask(this, DeviceSetupTag.SEARCH_DEVICE_2, 0);
        setupTask.start(1000L, null, true, false, false);
        setupTask.setListener(searchListener);
    }

    /**
     * The title's right area skips to adding the found devices; it stays hidden until
     * updateFoundCount sees at least one device. The action button restarts the broadcast.
     */
    private void initViews() {
        titleBinding = CommonIncludeTitleActivityBinding.bind(binding.getRoot());
        setTitleText(getSourceString(AppStrings.smartLinkTitle));

        binding.titleTv.setText(AppStrings.smartLinkTip);
        binding.descTv.setText(AppStrings.smartLinkStatus);

        titleBinding.rightText.setText(AppStrings.nextStep);

        titleBinding.backButton.setOnClickListener(view -> onBackClick(view));
        titleBinding.rightLayout.setOnClickListener(view -> onRetryClick(view));
        binding.actionBtn.setOnClickListener(view -> onNextClick(view));
    }

    /*====================================== 回调事件 ======================================*/
    private void onBackClick(View view) {
        exitActivity();
    }

    private void onRetryClick(View view) {
        skipDevice();
    }

    private void onNextClick(View view) {
        restartSender();
    }

    /*====================================== 数据处理 ======================================*/
    private List<DeviceSetupInfo> foundDevices = new ArrayList<>();
    /**
     * Used only as a set of keys already seen. Entries are never removed, even after advanceDevice
     * drops a device from foundDevices, so a device that keeps replying after it has been added is
     * not queued again.
     */
    private Map<String, String> foundKeys = new HashMap<>();
    final DeviceSetupListener searchListener = new DeviceSetupListener() {

        @Override
        public void onSetupResult(DeviceSetupTag tag, Object userData, boolean finished) {
            if (userData instanceof MultiCastResponseInfo) {
                MultiCastResponseInfo responseInfo = (MultiCastResponseInfo) userData;
                // Replies without a device ID, without devinfo, or with a token other than
                // sendVersion are dropped. This keeps devices that this broadcast did not
                // configure out of the queue.
                if (!TextUtils.isEmpty(responseInfo.getDeviceID()) &&
                        responseInfo.getDevinfo() != null &&
                        !TextUtils.isEmpty(responseInfo.getDevinfo().getUlinkToken()) &&
                        sendVersion.equals(responseInfo.getDevinfo().getUlinkToken())) {
                    String devKey = responseInfo.getDeviceID();
                    // When the ID cannot be converted, the UID becomes the key and is also written
                    // back to the reply as its device key.
                    devKey = DeviceIdUtils.toEseeId(devKey);
                    // 转换不到id时使用UID
                    if (TextUtils.isEmpty(devKey)) {
                        devKey = responseInfo.getUID();
                        responseInfo.setDevKey(devKey);
                    }
                    // A repeated reply from the same key is ignored, so each device is queued and
                    // counted once.
                    if (!foundKeys.containsKey(devKey)) {
                        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
                        setupInfo.setEseeId(devKey);
                        setupInfo.setChannelCount(1);
                        setupInfo.setCorseeVersion(responseInfo.getVersion());
                        setupInfo.setDeviceId(responseInfo.getDeviceID());
                        if (!TextUtils.isEmpty(responseInfo.getDevinfo().getDeviceType())) {
                            // A non-empty device type must be a numeric string here. An empty one
                            // leaves setupInfo's default type.
                            setupInfo.setDeviceType(Integer.parseInt(responseInfo.getDevinfo().getDeviceType()));
                        }
                        foundDevices.add(setupInfo);
                        foundKeys.put(devKey, devKey);
                        // The entry just appended is the last one in the list, and that is the one
                        // passed on.
                        onDeviceFound(foundDevices.get(foundDevices.size() - 1));
                        updateFoundCount();
                    }
                }
            }
        }

        @Override
        public void onSetupError(DeviceSetupTag tag, Object errorMsg) {
            Log.d(SmartLinkActivity.this.tag, "smart link search error");
        }

        @Override
        public boolean onSetupTimeout(DeviceSetupTag tag, Object userData, long dataNumber) {
            Log.d(SmartLinkActivity.this.tag, "smart link search time out");
            return false;
        }
    };

    @Override
    protected void onDeviceNickChanged(String id, String nickName) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < foundDevices.size(); i++) {
            if (foundDevices.get(i).getEseeId().equals(id)) {
                foundDevices.get(i).setDeviceNick(nickName);
            }
        }
    }

    @Override
    protected void onAddDeviceSuccess() {
        // deviceTempList is fetched once, from the first device that succeeds. The DeviceInfo
        // appended below records the device just added, and advanceDevice hands this list to the
        // next device. When no device is left, super.onAddDeviceSuccess runs with the last device
        // still current.
        if (deviceTempList == null) {
            deviceTempList = deviceSetupInfo.getDeviceList();
        }
        if (deviceTempList != null) {
            List<DeviceInfo> list = deviceTempList.getList();
            if (list != null) {
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setEseeid(deviceSetupInfo.getEseeId());
                deviceInfo.setNickname(deviceSetupInfo.getDeviceNick());
                list.add(deviceInfo);
            }
        }
        if (!advanceDevice(true)) {
            super.onAddDeviceSuccess();
        }
    }

    private void startNextDevice() {
        advanceDevice(false);
    }

    /**
     * Example with queue [A, B]: A succeeds, A is removed, B becomes current, startAddDevice runs
     * and true is returned. B succeeds, the queue is empty, deviceSetupInfo is restored to B and
     * false is returned. With success false and a device already current, startAddDevice simply
     * runs again for that same device.
     */
    private boolean advanceDevice(boolean success) {
        DeviceSetupInfo lastDeviceSetupInfo = null;
        if (success) {
            lastDeviceSetupInfo = deviceSetupInfo;
            deviceSetupInfo = null;
            // 连接成功
            if (foundDevices.size() > 0) {
                // The head is always the current device, because a device becomes current only
                // through get(0) below.
                foundDevices.remove(0);
            }
        }
        // 刚刚开始连接的时候也会走到这里
        if (deviceSetupInfo == null) {
            if (foundDevices.size() > 0) {
                deviceSetupInfo = foundDevices.get(0);
                deviceSetupInfo.setDeviceList(deviceTempList);
            } else {
                // Restoring the last device keeps deviceSetupInfo set for the superclass success
                // handling that follows a false return.
                deviceSetupInfo = lastDeviceSetupInfo;
                return false;
            }
        }
        startAddDevice();
        return true;
    }

    @Override
    public void onSetupError(DeviceSetupTag tag, Object errorMsg) {
        switch (tag) {
            case CHECK_ID_FORMAT:
                dismissLoading();
                // For this tag the error payload is an Integer code, which showErrorForCode turns
                // into a toast.
                int errorCode = (Integer) errorMsg;
                showErrorForCode(errorCode);
                break;
            default:
                super.onSetupError(tag, errorMsg);
                break;
        }
    }

    @Override
    protected void prepareTaskData(DeviceSetupTag tag, TaskData prepareDate) {
        switch (tag) {
            case CHECK_ID_FORMAT:
                // The ID format check receives the current deviceSetupInfo as its only parameter.
                prepareDate.params = new Object[] {deviceSetupInfo};
                break;
            default:
                super.prepareTaskData(tag, prepareDate);
                break;
        }
    }


    private void showErrorForCode(int errCode) {
        // Only codes 1 to 4 show a toast. Any other code only dismisses the loading view, which
        // already happened in onSetupError.
        switch (errCode) {
            case 4:
                showToast(AppStrings.addFailedTooManyTimes, 0);
                break;
            case 3:
                showToast(AppStrings.deviceNameEmpty, 0);
                break;
            case 2:
                showToast(AppStrings.deviceIdFormatInvalid, 0);
                break;
            case 1:
                showToast(AppStrings.deviceIdExists, 0);
                break;
        }
    }

    /*====================================== 类内方法 ======================================*/
    private void finishOrShowFailed() {
        // Devices already queued are added even when the search ends early. Otherwise the
        // credentials go to the failure screen, which can relaunch this screen with them, and this
        // screen finishes.
        if (foundDevices.size() > 0) {
            startNextDevice();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("wifi_ssid", ssid);
            bundle.putString("wifi_password", password);
            RouterHelper.build("/ModuleDevice/SmartLinkConnectFailedActivity").with(bundle).navigation();
            finish();
        }
    }

    private void updateFoundCount() {
        if (foundDevices.size() > 0) {
            titleBinding.rightLayout.setVisibility(View.VISIBLE);
            String hintText = String.format(getSourceString(AppStrings.foundDeviceCount), foundDevices.size());
            SpannableStringBuilder span = new SpannableStringBuilder(hintText);
            // The highlight covers the first place the count's digits appear in the formatted
            // text. For example, with 12 devices, start is the index of "12" and end is start + 2.
            int start = hintText.indexOf("" + foundDevices.size());
            int end = start + ("" + foundDevices.size()).length();
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.count_highlight)),
                    start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.descTv.setText(span);
        } else {
            titleBinding.rightLayout.setVisibility(View.GONE);
        }
    }

    final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // While searching, a connectivity change that leaves no Wi-Fi info stops sending and
            // ends the search early.
            if (tickHandler == null || !tickHandler.hasMessages(tickMessage)) {
                return;
            }
            if (NetworkUtil.getWifiInfo(SmartLinkActivity.this) == null) {
                if (sender != null) {
                    sender.stop();
                }
                // Cancelling the ticks makes hasMessages false, so any later connectivity
                // broadcasts are ignored once this has run.
                cancelTick();
                finishOrShowFailed();
            }
        }
    };

    final Handler.Callback tickCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == tickMessage) {
                tickCount++;
                Log.d(tag, "mTickCount:" + tickCount);
                // Float division gives the fraction: 150 ticks is 150 / 600 = 0.25, which shows as
                // 25 percent. Integer division would stay at 0 until the end.
                int percent = (int) ((tickCount / (float) maxTicks) * 100);
                binding.progressBar.setProgress(percent);
                // On the 600th tick, sending stops and no further tick is scheduled, so the loop
                // ends here.
                if (tickCount >= maxTicks && sender != null) {
                    sender.stop();
                    finishOrShowFailed();
                } else {
                    scheduleTick();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    };

    private void scheduleTick() {
        // Each tick schedules the next, so while a search is running exactly one tick message is
        // pending.
        tickHandler.sendEmptyMessageDelayed(tickMessage, 500);
    }

    private void startSender() {
        if (sender != null) {
            sendVersion = "1000";
            sender.setSendSleep(sendSleep);
            sender.setPackageSleep(packageSleep);
            sender.setPackageCount(packageCount);
            sender.setSmallPackageCount(smallPackageCount);
            // Each field is Base64 without line breaks, and the fields are joined with "#&". For
            // example, SSID "ab" with a null password gives "YWI=#&#&1000".
            String sendInfo = (ssid == null ? "" : Base64.encodeToString(ssid.getBytes(), Base64.NO_WRAP)) + "#&" +
                    (password == null ? "" : Base64.encodeToString(password.getBytes(), Base64.NO_WRAP)) + "#&" +
                    sendVersion;
            try {
                Log.d(tag, "SmartLinkSender start");
                sender.startSend(sendInfo.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void cancelTick() {
        // Relies on tickHandler having been created by startSearch in onCreate.
        tickHandler.removeMessages(tickMessage);
    }

    /*====================================== 生命周期相关 ======================================*/
    @Override
    protected DeviceActivitySmartLinkLayoutBinding createViewBinding() {
        return DeviceActivitySmartLinkLayoutBinding.inflate(getLayoutInflater());
    }

    /**
     * Has an effect only once startSearch has created a sender. The new sender is flagged as a
     * retry, and sendVersion stays "1000", so earlier replies still match. Ticks are cancelled
     * here and scheduled again.
     */
    void restartSender() {
        if (sender != null) {
            sender.stop();
            sender = new SmartLinkSender();
            sender.setRetry(true);
            cancelTick();
            startSender();
            // tickCount is not reset, so the progress bar and the 600-tick limit carry on from the
            // current count.
            scheduleTick();
        }
    }

    void skipDevice() {
        // Ticks and sending stop before adding begins. With an empty queue and no current device,
        // nothing is added and the screen stays stopped.
        cancelTick();
        if (sender != null) {
            sender.stop();
        }
        startNextDevice();
    }

    void exitActivity() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extras must be read before startSearch, because startSender builds its
        // payload from them. The views must be bound before the first tick updates the progress
        // bar.
        setSetupType(DeviceSetupType.ID);

        // 读intent内数据,广播注册
        initIntentAndReceiver();

        initViews();

        startSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tickHandler != null) {
            tickHandler.removeMessages(tickMessage);
        }

        if (sender != null) {
            sender.stop();
        }
        // The LAN search ends with the screen that started it.
        if (setupTask != null) {
            setupTask.release();
        }

        // Matches the registerReceiver call in initIntentAndReceiver.
        unregisterReceiver(wifiReceiver);
    }
}
