/*
 * A view and presenter pair for one device's cloud service screen. Presenter extends
 * MvpPresenter<IView>, so the view it is bound to is this IView. IView's show, result and dismiss
 * methods are how the presenter reports status checks, binding, unbinding, channel choice and
 * auto-renew cancels back to the screen. Store and order pages are reached through Bundles the
 * presenter builds.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.app.Activity;
import android.os.Bundle;

import com.bravora.commonutils.mvpbase.MvpPresenter;
import com.bravora.commonutils.mvpbase.MvpView;
import com.bravora.modulemain.helper.log.CloudServicesLogCollector;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * One device's cloud service screen (CloudServiceActivityV2) and its presenter.
 */
public interface CloudServiceContact {

    interface IView extends MvpView {
        /**
         * The presenter has no logger of its own in this contract; it reaches the screen's
         * collector through this getter.
         */
        CloudServicesLogCollector getLogger();

        void showGuidance();

        void showDeviceInfo(String name, int currentChannel, int channelCount);

        /** The plan: its name, loop days, days left and total; pastDay is how long it has been expired. */
        void showCloudInfo(String cloudName, int cloudCycleDay, int cloudDayLeft, int cloudTotalDay, int pastDay, boolean hasContact);

        void showCloudInterval(long start, long end);

        void showDeviceConnecting();

        void showDeviceConnected();

        void showLoadDataFailed();

        void showDeviceConnectFailed();

        void showDeviceAuthFailed();

        void showCloudUploadStatus(boolean isOpen);

        void showBindCloudResult(boolean bindResult, boolean shouldToast);

        void showUnbindCloudResult(boolean success);

        /**
         * hasCloudChannel holds the channel numbers that have cloud; it comes with the current
         * channel and the channel total.
         */
        void showChannelConfig(int currentChannel, int totalChannel, List<Integer> hasCloudChannel);

        void showNoCloudDialog(int channel);

        void showMigrationDialog(DeviceWrapper toWrapper, int channel);

        void onCancelAutoRenewResult(boolean isSuccess, int error);

        void dismissLoading();
    }

    interface Presenter extends MvpPresenter<IView> {
        /** uid_key and channel of the device. */
        void setArguments(Bundle bundle);

        void checkCloudStatus();

        /** The auto-renew contract of the device's channel, null when none. */
        GetUserContractInfo.UserContractItem devHasCloudContract();

        Bundle getCloudOrderBundle();

        Bundle getCloudStoreBundle();

        /**
         * Takes a contract item of the kind devHasCloudContract returns; that result can be null,
         * and only a non-null one has anything to cancel.
         */
        void cancelAutoRenew(GetUserContractInfo.UserContractItem item);

        void goCloudStoreWithGoodsId(String referTag, Activity activity, int requestCode);

        void selectChannel(int channel);

        void checkCloudRebind();

        void configChannelOption();

        int getCurrentConfigChannel();

        void bindCloudService();

        void unbindCloudService();
    }
}
