/*
 * Resolves the device wrapper from the uid, trying the device list first and then the group list.
 * It keeps the selected channel and writes it back into the argument bundle. Setup has two steps:
 * configBeforeSurfaceCreate sets a 16:9 aspect, the settings entry and the title, and
 * configAfterSurfaceCreate splits the render pipe by channel count. updateDisplayAspect later
 * swaps in the selected channel's real aspect. Feature queries answer false without a device, and
 * several answer a fixed false, 0 or null.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularActivity;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteOverseaPreviewHelper;
import com.bravora.modulemain.x350.view.X35DevSettingGatewayActivity;
import com.bravora.modulemain.x350.view.X35DevSettingSingleActivity;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.manager.GroupListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.HashSet;
import java.util.Set;

/**
 * Configures a display screen's surface for the device of its arguments ("uid_key", "channel"):
 * the device (from the device list, else the group list), the selected channel, the view aspect
 * (16:9 until the device's frames tell their own) and the split of the render pipe (one screen
 * per channel of the device, the selected one single).
 */
public class X35SurfaceConfigPresenter extends BasePresenter<X35SurfaceConfigContact.IView> implements X35SurfaceConfigContact.Presenter {

    /**
     * About 1.78, used until updateDisplayAspect receives a positive aspect for the selected
     * channel.
     */
    private static final float DEFAULT_ASPECT = 16f / 9f;
    /**
     * Static, so uids added here are shared by every instance for the life of the process; nothing
     * shown removes them.
     */
    private static final Set<String> sCloudAdNoTips = new HashSet<>();

    /**
     * Kept so that selectChannel can update the same bundle the screen was given.
     */
    private Bundle mArguments;
    private DeviceWrapper mWrapper;
    private int mChannel;
    private RenderPipe mRenderPipe;
    private LteOverseaPreviewHelper mLtePreviewHelper;

    @Override
    public void setArguments(Bundle bundle) {
        mArguments = bundle;
        String uid = bundle.getString("uid_key");
        mChannel = bundle.getInt("channel", 0);
        mWrapper = DeviceListManager.getDefault().findDevice(uid);
        // A uid that is not a device is looked up as a group, so mWrapper may be a group wrapper.
        if (mWrapper == null) {
            mWrapper = GroupListManager.getDefault().findGroup(uid);
        }
    }

    @Override
    public DeviceWrapper getWrapper() {
        return mWrapper;
    }

    @Override
    public DeviceWrapper getRealWrapper(int channel) {
        return mWrapper == null ? null : mWrapper.getRealWrapper(channel);
    }

    @Override
    public String[] getDeviceInfo() {
        // Order is uid, model, type name; the result is null, not an empty array, without a
        // device.
        return mWrapper == null ? null : new String[]{mWrapper.getUID(), mWrapper.getModel(), mWrapper.getDeviceTypeName()};
    }

    @Override
    public int getChannel() {
        return mChannel;
    }

    @Override
    public void selectChannel(int channel) {
        // Negative channels are ignored and the previous channel stays selected.
        if (channel >= 0) {
            mChannel = channel;
            if (mArguments != null) {
                mArguments.putInt("channel", channel);
            }
        }
    }

    @Override
    public boolean isSingleDev() {
        // A group with one channel does not count as a single device.
        return mWrapper != null && mWrapper.getChannelCount() == 1 && !mWrapper.isGroup();
    }

    @Override
    public boolean isCloseupDevice() {
        return mWrapper != null && mWrapper.isCloseupDevice();
    }

    @Override
    public boolean isTripleCameraDevice() {
        return mWrapper != null && mWrapper.isTripleCameraDevice();
    }

    @Override
    public boolean isRealTripleCameraDevice() {
        return mWrapper != null && mWrapper.isRealTripleCameraDevice();
    }

    @Override
    public boolean isFakeTripleCameraDevice() {
        return mWrapper != null && mWrapper.isFakeTripleCameraDevice();
    }

    @Override
    public boolean isTriplePtzRealTripleCameraDevice() {
        return false;
    }

    @Override
    public boolean isLensLinkageDevice() {
        return mWrapper != null && mWrapper.isLensSupportLinkageDevice();
    }

    @Override
    public boolean supportLinkage() {
        return isLensLinkageDevice();
    }

    @Override
    public boolean shouldChaneBulletPosition() {
        return false;
    }

    @Override
    public boolean showCamouflageStyle() {
        return mWrapper != null && mWrapper.isShowCamouflageStyleDevice();
    }

    @Override
    public boolean isSupportFireDetect() {
        return false;
    }

    /** Adding a channel is for recorders (NVR) with a free channel; the stand-in has none. */
    @Override
    public boolean shouldShowChannelAdd(int channel) {
        // True only for a recorder with no camera info at that channel; any non-NVR device gives
        // false.
        return mWrapper != null && mWrapper.isNVR() && mWrapper.getCameraInfo(channel) == null;
    }

    @Override
    public void configAddChannel(int channel) {
        if (getView() != null && shouldShowChannelAdd(channel)) {
            getView().showAddChannelTip();
        }
    }

    @Override
    public int configPTZSupport() {
        return 0;
    }

    /** Opens the settings screen of the device's kind for the channel (settingIntent). */
    @Override
    public void configSettingPath() {
        if (getView() == null || mWrapper == null) {
            return;
        }
        // Uses the application context, so the returned intent is built without an activity.
        getView().goSettings(settingIntent(ApplicationHelper.getInstance().getContext(), mWrapper, mChannel));
    }

    /**
     * The settings screen of the device's kind (as the float panel's handleSettingDev picks it) for
     * the channel.
     */
    public static Intent settingIntent(Context context, DeviceWrapper wrapper, int channel) {
        Class<?> screen;
        // The channel count is checked before binocular, so a binocular device with 2 channels
        // opens the gateway screen; only single-channel, non-NVR devices reach the binocular
        // check.
        if (wrapper.isNVR() || wrapper.getChannelCount() != 1) {
            screen = X35DevSettingGatewayActivity.class;
        } else if (wrapper.isBinocularDevice()) {
            screen = X35DevSettingBinocularActivity.class;
        } else {
            screen = X35DevSettingSingleActivity.class;
        }
        // The extras use the same keys that setArguments reads.
        return new Intent(context, screen).putExtra("uid_key", wrapper.getUID()).putExtra("channel", channel);
    }

    @Override
    public void configChannelOption() {
        if (getView() != null && mWrapper != null) {
            getView().updateChannelDialog(mWrapper.getChannelCount());
        }
    }

    @Override
    public void configBeforeSurfaceCreate() {
        if (getView() != null) {
            getView().setDisplayAspect(DEFAULT_ASPECT);
            getView().showSettingEntry(mWrapper != null && !mWrapper.isFromShare());
            if (mWrapper != null) {
                getView().showTitle(mWrapper.getNickname());
            }
        }
    }

    @Override
    public void configAfterSurfaceCreate(RenderPipe pipe, float aspect) {
        mRenderPipe = pipe;
        // Without a device the count is 1. For example, 4 channels give 4 screens that are not
        // single, while 1 channel gives a single screen.
        int count = mWrapper == null ? 1 : mWrapper.getChannelCount();
        pipe.setScreenCount(count);
        pipe.markSingleScreen(count == 1);
        if (getView() != null) {
            // Always requests split mode 0, whatever the channel count.
            getView().setDisplaySplitMode(0);
        }
    }

    @Override
    public void updateDisplayAspect(int channel, float aspect) {
        // Updates from other channels, and zero or negative aspects, are dropped, so the 16:9
        // default stays until a valid value arrives.
        if (getView() != null && channel == mChannel && aspect > 0) {
            getView().setDisplayAspect(aspect);
        }
    }

    @Override
    public boolean isOnODMSpecialSplitMode() {
        return false;
    }

    @Override
    public boolean supportODMSpecialSplitMode() {
        return false;
    }

    @Override
    public boolean needShowZoomBarView() {
        return false;
    }

    @Override
    public void checkShouldShowSignalWeakTips(boolean manual) {
        if (getView() != null) {
            // Always reports that no weak-signal tip is shown, whatever the manual flag.
            getView().shouldShowSignalWeakTips(false, false);
        }
    }

    @Override
    public Intent getDeviceSignalWeakPageIntent() {
        return null;
    }

    @Override
    public LteOverseaPreviewHelper getLtePreviewHelper() {
        if (mLtePreviewHelper == null) {
            // Created on the first call with the wrapper of that moment and then cached, so a
            // later wrapper is not picked up.
            mLtePreviewHelper = LteOverseaPreviewHelper.create(null, mWrapper);
        }
        return mLtePreviewHelper;
    }

    /** The cloud-transfer tip needs a bought cloud service. */
    @Override
    public boolean checkTransferCloud() {
        // False without a device; otherwise asks the device's cloud service whether the selected
        // channel was bought.
        return mWrapper != null && mWrapper.getCloud().hasBought(mChannel);
    }

    @Override
    public void addCloudAdNoTips(String uid) {
        sCloudAdNoTips.add(uid);
    }
}
