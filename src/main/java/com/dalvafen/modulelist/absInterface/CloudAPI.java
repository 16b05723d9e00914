package com.dalvafen.modulelist.absInterface;

import android.content.Context;

import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.http.response.JAResultListener;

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
}
