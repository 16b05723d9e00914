/*
 * Answers per-channel cloud-service questions from one list of services. Until loadServices
 * succeeds, that list is the one embedded in the wrapper's device info; afterwards the server's
 * list replaces it. A successful load also replaces the idle and transferable lists, and
 * queryCloudInfo reloads before looking a channel up. Day counts all come from daysLeft, which
 * compares the service's end time in seconds with the current clock. The banner and log methods
 * return fixed values or do nothing.
 */
package com.dalvafen.modulelist.pojo.wrapper;

import android.content.Context;

import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfoList;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.TransferableServiceBean;
import com.dalvafen.http.pojo.user.DeviceVersionInfo;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A device's cloud storage services, one per channel at most: first as the device list gave them,
 * then as the account server answers (loadServices). A channel has bought a service when one is
 * listed for it, even an expired one; its days count from the server's end time.
 */
class DeviceCloud implements CloudAPI {
    /**
     * One day in seconds, because end times are compared against currentTimeMillis divided by
     * 1000.
     */
    private static final long DAY = 24 * 3600;

    private final DeviceWrapper mWrapper;
    /**
     * Null means not loaded yet, and services() then falls back to the wrapper's info. After any
     * successful load it is non-null (an empty list when the server sends none), so an empty
     * server answer also hides the info's services.
     */
    private volatile List<CloudServiceInfo> mServices;
    /**
     * Empty until loadServices succeeds; volatile so that readers on other threads see the list
     * the HTTP callback swaps in.
     */
    private volatile List<CloudServiceInfo> mIdle = Collections.emptyList();
    private volatile List<TransferableServiceBean> mTransferable = Collections.emptyList();

    DeviceCloud(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    private List<CloudServiceInfo> services() {
        List<CloudServiceInfo> services = mServices;
        if (services == null) {
            services = mWrapper.getInfo().getCloud_services();
        }
        // Either source may be null; the empty list lets callers loop without checks.
        return services == null ? Collections.emptyList() : services;
    }

    /**
     * If several services share a channel, the first in list order wins; returns null when none
     * matches, which the callers turn into their "no service" values.
     */
    private CloudServiceInfo service(int channel) {
        for (CloudServiceInfo info : services()) {
            if (info.getChannel() == channel) {
                return info;
            }
        }
        return null;
    }

    /** Whole days from now to the service's end; negative once it has ended. */
    private int daysLeft(CloudServiceInfo info) {
        long left = info.getCloud_endtime() - System.currentTimeMillis() / 1000;
        // floorDiv rounds toward negative infinity. For example, 86399 seconds left gives 0, 86400
        // gives 1, and -1 gives -1, where plain integer division would give 0 and hide that the
        // service has ended.
        return (int) Math.floorDiv(left, DAY);
    }

    public boolean isSupport() {
        return true;
    }

    public boolean hasBought(int channel) {
        return service(channel) != null;
    }

    public int findFirstBoughtChannel() {
        // Expired services still count as bought, so an ended service can be returned here; -1
        // means no channel has any service.
        for (int channel = 0; channel < mWrapper.getChannelCount(); channel++) {
            if (hasBought(channel)) {
                return channel;
            }
        }
        return -1;
    }

    /** Days since the service ended (>= 0 once expired); negative while it runs; -1 without one. */
    public int getExpireDay(int channel) {
        CloudServiceInfo info = service(channel);
        // For example, ended 1 second ago: daysLeft is -1, giving 0. With 3 whole days left:
        // daysLeft is 3, giving -4.
        return info == null ? -1 : -daysLeft(info) - 1;
    }

    /** Whole days left of the channel's service (0: none or ended). */
    public int getShowEndTime(int channel) {
        CloudServiceInfo info = service(channel);
        return info == null ? 0 : Math.max(daysLeft(info), 0);
    }

    public LocalCloudServiceInfo getUsingPackageInfo(int channel) {
        CloudServiceInfo info = service(channel);
        return info == null ? null : new LocalCloudServiceInfo(info);
    }

    public int getCloudBannerType() {
        return 0;
    }

    public boolean shouldShowCloudBanner() {
        return false;
    }

    public boolean shouldShowAIProBanner() {
        return false;
    }

    public boolean shouldShowWechatCallBanner(Context context) {
        return false;
    }

    public void uploadBannerClickLog(Map<String, Object> params) {
    }

    public void uploadBannerExposeLog(Map<String, Object> params) {
    }

    /** The device's model as the server's version query gives it (result 1), or -1 without one. */
    public void getDeviceVersion(JAResultListener<Integer, String> listener) {
        EseeDeviceApi.getDeviceVersion(Collections.singletonList(mWrapper.getUID()), new IHttpObserver<List<DeviceVersionInfo>>() {
            @Override
            public void onHttpSuccess(String tag, List<DeviceVersionInfo> list) {
                // Only the first element is read, and it must carry a non-null module; any further
                // elements are ignored.
                boolean found = list != null && !list.isEmpty() && list.get(0).getModule() != null;
                listener.onResultBack(found ? 1 : -1, found ? list.get(0).getModule() : null, null);
            }

            @Override
            public void onHttpError(String tag, int code, HttpError error) {
                listener.onResultBack(-1, null, null);
            }
        });
    }

    public boolean hasBound(int channel) {
        CloudServiceInfo info = service(channel);
        return info != null && info.isBound();
    }

    public boolean isFreeService(int channel) {
        CloudServiceInfo info = service(channel);
        return info != null && info.isFree();
    }

    public int getEndTime(int channel) {
        CloudServiceInfo info = service(channel);
        // One more than getShowEndTime while the service runs. A service ending within the next
        // day (daysLeft 0) gives 1; one ended up to a day ago (daysLeft -1) gives 0.
        return info == null ? 0 : Math.max(daysLeft(info) + 1, 0);
    }

    public int getCloudDay(int channel) {
        CloudServiceInfo info = service(channel);
        return info == null ? 0 : info.getCloud_days();
    }

    public void loadServices(CommonCallBack<Boolean> callBack) {
        EseeCloudApi.getDeviceCloudServices(UserCache.getInstance().getAccessToken(), mWrapper.getUID(),
                new IHttpObserver<CloudServiceInfoList>() {
                    @Override
                    public void onHttpSuccess(String taskId, CloudServiceInfoList data) {
                        // A null server list becomes an empty list rather than null, so later
                        // reads stop falling back to the device info.
                        mServices = data.getList() == null ? new ArrayList<>() : data.getList();
                        mIdle = data.getIdle() == null ? Collections.emptyList() : data.getIdle();
                        mTransferable = data.getTransferable() == null ? Collections.emptyList() : data.getTransferable();
                        if (callBack != null) {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    public void onHttpError(String taskId, int statusCode, HttpError error) {
                        // On failure, all three lists keep their previous contents.
                        if (callBack != null) {
                            callBack.onError(statusCode, String.valueOf(error));
                        }
                    }
                });
    }

    public void loadLvServices(CommonCallBack<Boolean> callBack) {
        // Same request as loadServices; this wrapper keeps no separate list for this kind.
        loadServices(callBack);
    }

    public void loadVNServices(CommonCallBack<Boolean> callBack) {
        // Same request as loadServices; this wrapper keeps no separate list for this kind.
        loadServices(callBack);
    }

    public List<CloudServiceInfo> getIdleServices() {
        return mIdle;
    }

    public List<TransferableServiceBean> getTransferableServices() {
        return mTransferable;
    }

    public void queryCloudInfo(int channel, JAResultListener<Integer, LocalCloudServiceInfo> listener) {
        loadServices(new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LocalCloudServiceInfo info = getUsingPackageInfo(channel);
                // The result is 1 when the fresh list has a service for the channel, 0 when it
                // loaded but has none, and -1 (onError) when the request failed.
                listener.onResultBack(info == null ? 0 : 1, info, null);
            }

            @Override
            public void onError(int errorCode, String message) {
                listener.onResultBack(-1, null, null);
            }
        });
    }
}
