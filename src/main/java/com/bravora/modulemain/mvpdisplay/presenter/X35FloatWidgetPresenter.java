/*
 * Holds the device named by the screen's arguments and answers the float panel's questions from
 * that device's wrapper. setArguments must run first, and until it finds a device the checks
 * answer false or null. The uid is looked up in the device list and then in the group list, so a
 * group can stand as the panel's device. The selected channel feeds hasCloudBought and the cloud
 * store screen. Several panel features answer fixed values: no signal, no experience cloud, no
 * card-to-cloud strategy and no online-service intent.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.app.jagles.player.JAPlayer;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.dalvafen.bussiness.player.Player;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.manager.GroupListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The float panel's presenter: the device of the screen's arguments ("uid_key", "channel") and
 * what the panel asks of it (is it playing, shared, in a group, does it have a cloud service),
 * and the screens the panel's buttons open (the cloud store).
 */
public class X35FloatWidgetPresenter extends BasePresenter<FloatWidgetContact.IView> implements FloatWidgetContact.Presenter {

    private DeviceWrapper mWrapper;
    private int mChannel;
    /**
     * Entry point of the screen, -1 when absent, passed to the cloud store as "from".
     */
    private int mFrom;
    private long mStartPlayTime;

    @Override
    public void setArguments(Bundle args) {
        // args must not be null here.
        String uid = args.getString("uid_key");
        mChannel = args.getInt("channel", 0);
        mFrom = args.getInt("from", -1);
        mWrapper = DeviceListManager.getDefault().findDevice(uid);
        if (mWrapper == null) {
            // A uid not in the device list may name a group, whose wrapper then answers the
            // panel's questions.
            mWrapper = GroupListManager.getDefault().findGroup(uid);
        }
    }

    @Override
    public String getDeviceUid() {
        return mWrapper == null ? null : mWrapper.getUID();
    }

    @Override
    public DeviceWrapper getDeviceWrapper() {
        return mWrapper;
    }

    @Override
    public int getSelectChannel() {
        return mChannel;
    }

    @Override
    public void selectChannel(int channel) {
        // Negative channels are ignored, keeping the previous selection.
        if (channel >= 0) {
            mChannel = channel;
        }
    }

    /** Whether a live player of the device shows the channel. */
    @Override
    public boolean isPlaying(int channel) {
        if (mWrapper == null) {
            return false;
        }
        // Each player attached to the device is checked (the -1 argument to getAttachPlayers);
        // only JAPlayer instances can answer, and the first one playing the channel ends the
        // search.
        for (Player player : mWrapper.getDevice().getAttachPlayers(-1)) {
            if (player instanceof JAPlayer && ((JAPlayer) player).isPlaying(channel)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isGroupDevice() {
        return mWrapper != null && mWrapper.isGroup();
    }

    @Override
    public boolean isShareDevice() {
        return mWrapper != null && mWrapper.isFromShare();
    }

    @Override
    public boolean hasSettingPermission() {
        // Shared devices get no settings; owned ones do.
        return mWrapper != null && !mWrapper.isFromShare();
    }

    /** The page indicator is for multi-channel devices. */
    @Override
    public boolean shouldShowPage() {
        // Example: a device with 4 channels shows the page indicator, one with 1 channel does not.
        return mWrapper != null && mWrapper.getChannelCount() > 1;
    }

    @Override
    public void signalNumber() {
        if (getView() != null) {
            // Always reports no signal, at level 0.
            getView().showSignalNUmber(false, 0);
        }
    }

    @Override
    public boolean checkRecording() {
        return true;
    }

    @Override
    public void resetStartPlayTime() {
        mStartPlayTime = System.currentTimeMillis();
    }

    /** The device settings screen is not in this part of the program. */
    @Override
    public void goSetting() {
    }

    @Override
    public void goCloudStore(String referTag) {
        if (mWrapper == null) {
            return;
        }
        // Opens the store for the selected channel and passes the refer tag under
        // ReferConstant.REFER_FROM.
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                .withString("uid_key", mWrapper.getUID())
                .withInt("channel", mChannel)
                .withInt("from", mFrom)
                .withString(ReferConstant.REFER_FROM, referTag)
                .navigation();
    }

    @Override
    public boolean supportCloud() {
        return mWrapper != null && mWrapper.getCloud().isSupport();
    }

    @Override
    public boolean hasCloudBought() {
        // The bought state is per channel, so it can change with selectChannel.
        return mWrapper != null && mWrapper.getCloud().hasBought(mChannel);
    }

    @Override
    public boolean canBuyExperienceCloud() {
        return false;
    }

    @Override
    public boolean shouldShowBuyCloudTip() {
        // The tip shows only for a cloud-capable device whose selected channel has no service; no
        // device gives false.
        return supportCloud() && !hasCloudBought();
    }

    @Override
    public boolean supportTFCard2CloudStrategy(int type) {
        return false;
    }

    /** Only 4G devices have a data plan to manage. */
    @Override
    public boolean checkAndManagementLte(boolean manage) {
        // manage does not change the answer.
        return mWrapper != null && mWrapper.getLTE().isSupport();
    }

    @Override
    public boolean devSupportBLEConfig() {
        return mWrapper != null && mWrapper.isSupportBLEConfig();
    }

    @Override
    public int getIOTOnTrialPlayOnce() {
        return 0;
    }

    @Override
    public void checkCanShowCloudTransfer() {
    }

    @Override
    public boolean enhanceMigrationTips() {
        return false;
    }

    @Override
    public void gotoCloudMigrateIfCan() {
    }

    @Override
    public void closeCloudMigrateTips() {
        if (getView() != null) {
            getView().showTransferCloudTips();
        }
    }

    @Override
    public Intent handleOnlineServices() {
        return null;
    }
}
