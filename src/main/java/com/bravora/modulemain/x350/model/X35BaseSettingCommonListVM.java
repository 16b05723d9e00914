package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bravora.commonutils.mvvmbase.Event;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the settings-list view models: the device the screen was opened for (extra uid_key,
 * channel from extra channel), its options, and the rows of the list, which the subclass adds
 * and hands to the screen with postItems. Loading and error texts go to the screen as LiveData.
 */
public class X35BaseSettingCommonListVM extends AndroidViewModel {

    protected DeviceWrapper mDeviceWrapper;
    protected MonitorDevice mDevice;
    protected Options mDeviceOption;
    protected int mCurrentChannel;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    private final List<X35SettingItem> mItems = new ArrayList<>();
    private final MutableLiveData<Event<List<X35SettingItem>>> settingItems = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, X35SettingItem>> itemChanged = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, List<X35SettingItem>>> addItems = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, List<X35SettingItem>>> removeItemsCount = new MutableLiveData<>();
    private final MutableLiveData<X35LoadingState> loading = new MutableLiveData<>();
    private final MutableLiveData<String> errorMsg = new MutableLiveData<>();

    public X35BaseSettingCommonListVM(@NonNull Application application) {
        super(application);
    }

    public void initData(@Nullable Intent args) {
        if (args == null) {
            return;
        }
        mDeviceWrapper = DeviceListManager.getDefault().findDevice(args.getStringExtra("uid_key"));
        mCurrentChannel = args.getIntExtra("channel", 0);
        if (mDeviceWrapper != null) {
            mDevice = mDeviceWrapper.getDevice();
            mDeviceOption = mDevice.getOptions();
        }
    }

    public MutableLiveData<Event<List<X35SettingItem>>> getSettingItems() {
        return settingItems;
    }

    public MutableLiveData<Pair<Integer, X35SettingItem>> getItemChanged() {
        return itemChanged;
    }

    public MutableLiveData<Pair<Integer, List<X35SettingItem>>> getAddItems() {
        return addItems;
    }

    public MutableLiveData<Pair<Integer, List<X35SettingItem>>> getRemoveItemsCount() {
        return removeItemsCount;
    }

    public MutableLiveData<X35LoadingState> getLoading() {
        return loading;
    }

    public MutableLiveData<String> getErrorMsg() {
        return errorMsg;
    }

    public boolean isShowCamouflageStyle() {
        return mDeviceWrapper != null && mDeviceWrapper.isShowCamouflageStyleDevice();
    }

    /** The rows as the list holds them; positions are the screen's list positions. */
    protected List<X35SettingItem> getSettingItemsData() {
        return mItems;
    }

    /** The first row with the tag, or null. */
    protected X35SettingItem getItemByTag(String tag) {
        for (X35SettingItem item : mItems) {
            if (tag != null && tag.equals(item.getItemTag())) {
                return item;
            }
        }
        return null;
    }

    protected int getItemPosition(X35SettingItem item) {
        return mItems.indexOf(item);
    }

    protected X35SettingItem addItem(X35SettingItem item) {
        mItems.add(item);
        return item;
    }

    protected X35SettingItem addSection(String title) {
        return addItem(new X35SettingItem(1, title));
    }

    protected X35SettingItem addCommonItem(String title) {
        return addItem(new X35SettingItem(0, title));
    }

    protected X35SettingItem addCommonItem(String title, String subtitle, String rightText) {
        return addCommonItem(title).withSubtitle(subtitle).withRightText(rightText);
    }

    protected X35SettingItem addCheckboxItem(String title) {
        return addItem(new X35SettingItem(2, title));
    }

    protected X35SettingItem addLinkText(String text) {
        return addItem(new X35SettingItem(6, text));
    }

    /**
     * Reads the device's options (with its password) and then runs onLoaded on the main thread;
     * when the device does not answer, the error is shown and the options last read are used.
     */
    protected void loadOptions(Runnable onLoaded) {
        if (mDeviceOption == null) {
            return;
        }
        showLoading();
        int sent = mDeviceOption.newGetSession().usePassword().addListener((device, code, flag, msg) -> {
            dismissLoading();
            if (code != 0) {
                showErrorMsg(getString(com.bravora.modulesrc.SrcStringManager.SRC_devicesetting_setup_fail));
            }
            mHandler.post(onLoaded);
        }).commit();
        if (sent != 0) {
            dismissLoading();
            onLoaded.run();
        }
    }

    /**
     * Sends the session with the device's password; on the main thread, onDone hears whether the
     * device took it. A refused or failed session shows the setup-failed error.
     */
    protected void commitSetting(SetOptionSession session, java.util.function.Consumer<Boolean> onDone) {
        showLoading();
        int sent = session.usePassword().addListener((device, code, flag, msg) -> {
            dismissLoading();
            if (code != 0) {
                showErrorMsg(getString(com.bravora.modulesrc.SrcStringManager.SRC_devicesetting_setup_fail));
            }
            mHandler.post(() -> onDone.accept(code == 0));
        }).commit();
        if (sent != 0) {
            dismissLoading();
            showErrorMsg(getString(com.bravora.modulesrc.SrcStringManager.SRC_devicesetting_setup_fail));
            onDone.accept(false);
        }
    }

    /** Hands the rows to the screen as they stand. */
    protected void postItems() {
        settingItems.postValue(new Event<>(new ArrayList<>(mItems)));
    }

    protected String getString(int resId) {
        return getApplication().getString(resId);
    }

    protected String getString(int resId, Object... args) {
        return getApplication().getString(resId, args);
    }

    protected void showLoading() {
        loading.postValue(new X35LoadingState(true, null, null, 0));
    }

    /** A loading with an operation button; pressing it comes back as onLoadingOperation(code). */
    protected void showLoading(String msg, String operation, int operationCode) {
        loading.postValue(new X35LoadingState(true, msg, operation, operationCode));
    }

    protected void dismissLoading() {
        loading.postValue(new X35LoadingState(false, null, null, 0));
    }

    protected void showErrorMsg(String msg) {
        errorMsg.postValue(msg);
    }

    /** The screen's loading dialog had its operation button pressed. */
    public void performLoadingOperation(int code) {
        onLoadingOperation(code);
    }

    protected void onLoadingOperation(int code) {
    }
}
