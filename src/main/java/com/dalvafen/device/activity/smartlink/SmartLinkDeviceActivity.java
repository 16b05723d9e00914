/*
 * Steps a DeviceSetupController through its tags for a single device in order to settle a
 * nickname. It starts from the controller's first tag, fetches the device list and private info
 * when they are missing, then checks whether the nick exists. continueSetup chooses each tag and
 * builds its parameters. setupListener stores each finished result in setupInfo and calls
 * continueSetup again, and the nick check ends the sequence by adding the resulting nick to the
 * device list. onCreate reads the cached current ID and creates setupInfo before initViews starts
 * the sequence.
 */
package com.dalvafen.device.activity.smartlink;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.adapter.SmartLinkDeviceRecyclerAdapter;
import com.dalvafen.device.databinding.DeviceActivitySmartLinkDeviceLayoutBinding;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.listener.DeviceSetupListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.DeviceTempListInfo;
import com.dalvafen.device.pojo.SmartLinkDeviceInfo;
import com.dalvafen.device.task.DeviceSetupController;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.bravora.commonutils.cache.CacheHelper;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.decoration.CommonItemDecoration;
import com.bravora.modulesrc.AppStrings;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@Route(path = "/ModuleDevice/SmartLinkDeviceActivity")
public class SmartLinkDeviceActivity extends BaseActivity {

    private DeviceActivitySmartLinkDeviceLayoutBinding viewBinding;
    private SmartLinkDeviceRecyclerAdapter adapter;
    private List<SmartLinkDeviceInfo> deviceItems;

    private DeviceSetupController setupTask;
    private String deviceId;//当前设备ID
    private DeviceSetupInfo setupInfo;
    /**
     * When true, the next continueSetup starts from the controller's first tag instead of the next
     * one. It is set again after each nick check, which ends the sequence.
     */
    private boolean needsCheck = true;


    private void addDeviceNick(String nick) {
        // An empty nick, or a setupInfo with no device list, adds nothing. The new entry carries
        // only the nickname.
        if (TextUtils.isEmpty(nick)) {
            return;
        }
        DeviceListInfo devices = setupInfo.getDeviceList();
        if (devices != null) {
            if (devices.getList() == null) {
                devices.setList(new ArrayList<DeviceInfo>());
            }
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setNickname(nick);
            devices.getList().add(deviceInfo);
            setupInfo.setDeviceList(devices);
        }
    }

    private void continueSetup() {
        // The controller is created once and reused, with the nick-generation setup type.
        if (setupTask == null) {
            setupTask = new DeviceSetupController(this);
            setupTask.setListener(setupListener);
            setupTask.setSetupType(DeviceSetupType.GEN_NICK);
        }

        DeviceSetupTag tag = null;
        Object[] params = null;
        boolean needUpdate = false;

        if (needsCheck) {
            tag = setupTask.getFirstTag();
            needsCheck = false;
        } else {
            tag = setupTask.getNextTag();
        }

        // 特殊逻辑 针对参数需要处理的, 直接取消重试处理
        switch (tag) {
            case GET_DEVICE_LIST:
                if (setupInfo.getDeviceList() == null) {
                    params = new Object[] {deviceId, null, true};
                } else {
                    needUpdate = true;
                }
                break;
            case GET_PRIVATE_INFO:
                if (setupInfo.getPrivateInfo() == null) {
                    params = new Object[] {deviceId, setupInfo, true};
                } else {
                    needUpdate = true;
                }
                break;
            case CHECK_NICK_EXIST:
                params = new Object[] {setupInfo};
                break;
        }

        if (needUpdate) {
            // A step whose data is already present is not executed. The controller is cancelled
            // and the recursive call moves to the next tag.
            cancelSetupTask();
            continueSetup();
        } else {
            setupTask.execute(tag, 0L, params);
        }
    }

    final DeviceSetupListener setupListener = new DeviceSetupListener() {

        @Override
        public void onSetupResult(DeviceSetupTag tag, Object userData, boolean finished) {
            // Unfinished results are ignored, so each step advances only once, when it completes.
            if (finished) {
                switch (tag) {
                    case GET_DEVICE_LIST:
                        if (userData != null) {
                            DeviceListInfo listInfo = (DeviceListInfo) userData;
                            DeviceTempListInfo deviceList = setupInfo.getDeviceList();
                            if (deviceList == null) {
                                deviceList = new DeviceTempListInfo();
                            }
                            // Records when the list was fetched, in milliseconds since the epoch.
                            deviceList.setGotTime(System.currentTimeMillis());
                            deviceList.setCount(listInfo.getCount());
                            deviceList.setList(listInfo.getList());
                            setupInfo.setDeviceList(deviceList);
                        }
                        continueSetup();
                        break;
                    case GET_PRIVATE_INFO:
                        continueSetup();
                        setupInfo = (DeviceSetupInfo) userData;
                        break;
                    case CHECK_NICK_EXIST:
                        // The nick check is the last step: the sequence ends here, and a later
                        // continueSetup would start again from the first tag.
                        needsCheck = true;
                        if (userData != null) {
                            String nick = (String) userData;
                            addDeviceNick(nick);
                        } else {
                            // With no returned nick, the default nick set in initSetupInfo is
                            // used.
                            addDeviceNick(setupInfo.getDeviceNick());
                        }
                        break;
                }
            }
        }

        @Override
        public void onSetupError(DeviceSetupTag tag, Object errorMsg) {
            if (tag != null) {
                switch (tag) {
                    // A failed nick check moves on to the next tag. Errors on any other tag stop
                    // the sequence, because nothing calls continueSetup for them.
                    case CHECK_NICK_EXIST:
                        continueSetup();
                        break;
                }
            }
        }

        @Override
        public boolean onSetupTimeout(DeviceSetupTag tag, Object userData, long second) {

            return false;
        }
    };

    private void loadDeviceId() {
        // setupInfo is created right after the ID is read, so it exists before initViews calls
        // continueSetup.
        deviceId = CacheHelper.getInstance().getCurrentId();
        initSetupInfo();
    }

    private void initViews() {
        commonTitleBinding = CommonIncludeTitleActivityBinding.bind(viewBinding.getRoot());
        setTitleText(getSourceString(AppStrings.smartLinkDeviceTitle));

        commonTitleBinding.rightLayout.setVisibility(View.VISIBLE);
        commonTitleBinding.rightText.setText(AppStrings.confirm);

        commonTitleBinding.backButton.setOnClickListener(this::onBackClick);
        commonTitleBinding.rightLayout.setOnClickListener(this::onConfirmClick);

        deviceItems = new ArrayList<>();
        deviceItems.add(new SmartLinkDeviceInfo("100336655", false));
        deviceItems.add(new SmartLinkDeviceInfo("100336655", false));
        deviceItems.add(new SmartLinkDeviceInfo("100336655", false));
        deviceItems.add(new SmartLinkDeviceInfo("100336655", false));
        deviceItems.add(new SmartLinkDeviceInfo("100336655", false));
        viewBinding.deviceListRv.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.deviceListRv.addItemDecoration(new CommonItemDecoration(this,
                getResources().getColor(R.color.divider),
                getResources().getDimensionPixelOffset(R.dimen.divider_height),
                getResources().getDimensionPixelOffset(R.dimen.divider_margin), 0));
        adapter = new SmartLinkDeviceRecyclerAdapter(this, deviceItems);
        viewBinding.deviceListRv.setAdapter(adapter);

        // The sequence starts only after the list and its adapter are in place.
        continueSetup();
    }

    /*===================================== 回调事件 =====================================*/
    private void onBackClick(View view) {
        exitActivity();
    }

    private void onConfirmClick(View view) {
        onConfirm();
    }

    void onConfirm() {
    }

    /*===================================== 业务处理 =====================================*/
    private void initSetupInfo() {
        // Clearing the device list and private info forces GET_DEVICE_LIST and GET_PRIVATE_INFO to
        // run rather than be skipped.
        setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("12345678");
        setupInfo.setDeviceList(null);
        setupInfo.setPrivateInfo(null);
        setupInfo.setDeviceNick(getSourceString(AppStrings.defaultDeviceNick));
    }

    /*===================================== 类内方法 =====================================*/
    public boolean cancelSetupTask() {
        // Returns true only when a controller existed and was cancelled.
        boolean cacelable = false;
        if (setupTask != null) {
            setupTask.cancel();
            cacelable = true;
        }
        return cacelable;
    }

    void exitActivity() {
        finish();
    }

    /*=================================== APP内生命周期 ===================================*/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = DeviceActivitySmartLinkDeviceLayoutBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // 获取设备id
        loadDeviceId();

        // 界面初始化
        initViews();
    }
}
