package com.dalvafen.modulelist.absInterface;

import android.content.Context;

import com.bravora.commonutils.base.CommonCallBack;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.TransferableServiceBean;
import com.dalvafen.http.http.response.JAResultListener;

import java.util.List;
import java.util.Map;

/**
 * A device's cloud storage service, as the device list shows it.
 */
public interface CloudAPI {
    boolean isSupport();

    boolean hasBought(int channel);

    int findFirstBoughtChannel();

    int getExpireDay(int channel);

    int getShowEndTime(int channel);

    LocalCloudServiceInfo getUsingPackageInfo(int channel);

    int getCloudBannerType();

    boolean shouldShowCloudBanner();

    boolean shouldShowAIProBanner();

    boolean shouldShowWechatCallBanner(Context context);

    void uploadBannerClickLog(Map<String, Object> params);

    void uploadBannerExposeLog(Map<String, Object> params);

    void getDeviceVersion(JAResultListener<Integer, String> listener);

    /** Whether the channel's bought service is enabled on the device. */
    boolean hasBound(int channel);

    boolean isFreeService(int channel);

    /** Days until the channel's service ends (0: none or ended). */
    int getEndTime(int channel);

    /** How many days back the channel's service keeps recordings. */
    int getCloudDay(int channel);

    /** Fetches the device's services again; the callback (may be null) hears whether it worked. */
    void loadServices(CommonCallBack<Boolean> callBack);

    void loadLvServices(CommonCallBack<Boolean> callBack);

    void loadVNServices(CommonCallBack<Boolean> callBack);

    /** The account's services not bound to any device. */
    List<CloudServiceInfo> getIdleServices();

    /** The account's services that can move onto this device. */
    List<TransferableServiceBean> getTransferableServices();

    /** The channel's service as the server has it now: flag 1 with it, 0 without, -1 on failure. */
    void queryCloudInfo(int channel, JAResultListener<Integer, LocalCloudServiceInfo> listener);
}
