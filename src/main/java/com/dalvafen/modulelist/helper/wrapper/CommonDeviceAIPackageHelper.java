/*
 * Decides a single device's AI package state from per-channel service records, and answers whether
 * the device may buy a trial AI package. Service state comes from a channel's CameraInfo: the
 * first ServiceInfo whose source is "6" is taken as the AI entry. Purchase support comes from
 * cached company and mall data. The trial check runs through three tiers: a 20-second in-memory
 * result, a 10-minute string cache in AISPHelper, then a cloud request. For that request the model
 * comes from the wrapper, the global device-info cache or the device-version call. The async check
 * fills mCanBuyExperienceAI and its timestamp, which the synchronous canBuyExperienceAI then
 * reads.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.DeviceEligibleGoodsTypesResponse;
import com.dalvafen.http.pojo.device.CacheDeviceInfo;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.http.pojo.device.ServiceInfo;
import com.dalvafen.http.pojo.helpcenter.CompanyMallInfo;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.modulelist.cache.helpcenter.HelpCenterInfoCache;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.DateUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommonDeviceAIPackageHelper implements AIPackageAPI {
    private static final String TAG = "CommonDeviceAIPackageHelper";

    /**
     * Window in milliseconds (20 s) during which checkWhetherCanBuyAIExperienceOrNot reuses
     * mCanBuyExperienceAI, measured from mGetExperienceAIBuyStatusTime.
     */
    protected static final int MILLISECOND_INTERVAL_OF_GET_AI_STATUS = 20 * 1000;

    //设备对象
    private final DeviceWrapper mDeviceWrapper;

    private final AIPackageListHelper mAIPackageListHelper;

    //最后一次获取体验AI购买状态时间
    private long mGetExperienceAIBuyStatusTime;

    //当前体验AI是否可以购买
    private boolean mCanBuyExperienceAI;

    /**
     * Holds per-UID strings of the form "millis,flag", where flag is 1 or 0. They are read by
     * getCanBuyExperienceAIFromSP and written after a successful cloud reply.
     */
    private final AISPHelper mBizCacheSPHelper;


    public CommonDeviceAIPackageHelper(DeviceWrapper device) {
        mDeviceWrapper = device;
        mAIPackageListHelper = new AIPackageListHelper(device);
        mBizCacheSPHelper = new AISPHelper();
    }

    /**
     * 判断设备是否可以开通AI能力(旧方案)
     * 1.设备是单IPC
     * 2.设备可以开通付费套餐
     */
    @Override
    public boolean deviceIsSupportAI() {
        // Groups are rejected before any company lookup, so a group device never reports AI
        // support.
        if (mDeviceWrapper.isGroup()) {
            return false;
        }

        if (!deviceIsSupportBuyAIPackage()) {
            return false;
        }
        return true;
    }


    /**
     * 获取指定通道的AI套餐服务状态
     */
    @Override
    public AIPackageServiceStatus getAISimpleState(int channel){
        // An active service wins even when purchase is no longer supported; only after that does
        // unsupported outrank expired and not-activated. getPackageExpiredDay returns -1 when
        // there is no record or the record has not ended, so those cases fall through to
        // NOT_ACTIVATED.
        if (isAIPackageIsService(channel) && !mDeviceWrapper.isGroup()){
            return AIPackageServiceStatus.IN_SERVICE;
        }
        if (!deviceIsSupportAI()){
            return AIPackageServiceStatus.NOT_SUPPORTED;
        }
        if (getPackageExpiredDay(channel) > 0){
            return  AIPackageServiceStatus.EXPIRED;
        }
        return  AIPackageServiceStatus.NOT_ACTIVATED;
    }

    /**
     * True only when three lookups succeed: the company owning this UID is cached, that company's
     * mall info for the current locale's country is cached, and the mall info's enabled service
     * types contain 6. Each failed lookup logs a warning and returns false.
     */
    @Override
    public boolean deviceIsSupportBuyAIPackage() {
        //判断该设备所属公司是否支持购买AI套餐
        SupportCenterInfo.DeviceBelongListBean belongListBean = HelpCenterInfoCache.getInstance().cache(ApplicationHelper.getInstance().getContext()).getSingleDeviceCompanyInfo(mDeviceWrapper.getUID());
        if (belongListBean != null) {
            String country = ApplicationHelper.getInstance().getContext().getResources().getConfiguration().locale.getCountry();
            // The company id is concatenated with an empty string so it is passed as a String key
            // alongside the country code.
            CompanyMallInfo info = HelpCenterInfoCache.getInstance().cache(ApplicationHelper.getInstance().getContext()).getCompanyMallInfo(country, ""+belongListBean.getCompany_id());
            if (info != null && info.getEnableServiceType() != null) {
                return info.getEnableServiceType().contains(6);
            } else {
                JALog.w("DEVICE_SETTING", "获取不到设备归属公司详细信息，无法判断是否支持购买AI套餐 " + mDeviceWrapper.getUID() + " 公司Id:" + belongListBean.getCompany_id());
                return false;
            }
        } else {
            JALog.w("DEVICE_SETTING", "获取不到设备归属公司信息，无法判断是否支持购买AI套餐 " + mDeviceWrapper.getUID());
            return false;
        }
    }

    @Override
    public AIPackageListHelper getAIPackageListHelper() {
        return mAIPackageListHelper;
    }

    /**
     * 判断AI套餐是否已绑定
     */
    @Override
    public boolean isAIPackageHasBind(int index) {
        ServiceInfo serviceInfo = getAIServiceInfo(index);
        return serviceInfo != null;
    }

    /**
     * In service means an AI record exists and its end time in seconds is still later than the
     * current time in seconds; a record ending at exactly the current second counts as ended.
     */
    @Override
    public boolean isAIPackageIsService(int index) {
        ServiceInfo info = getAIServiceInfo(index);
        return info != null && DateUtil.getCurrentTimeInSec() < info.getEndTime();
    }

    /**
     * Pro is judged only by a service tier of 2 on the AI record, whether or not that record has
     * expired.
     */
    @Override
    public boolean isAIPro(int index) {
        ServiceInfo info = getAIServiceInfo(index);
        return info != null && info.getServiceTier() == 2;
    }

    /**
     * 判断该设备是否可以购买体验AI套餐，结果在内存中缓存二十秒
     *
     */
    @Override
    public void checkWhetherCanBuyAIExperienceOrNot(JAResultListener<Integer, Object> listener) {
        //首先判断该设备是否支持购买AI套餐，如果支持且未购买，只会进入该接口，其它情况直接抛出失败
        if (deviceIsSupportAI() && !isAIPackageIsService(0)) {
            // Both the cloud path and the SP path set mGetExperienceAIBuyStatusTime, so a result
            // reached either way is reused here for 20 s after its stamp. A failed lookup never
            // sets the time, so the next call retries.
            if ((System.currentTimeMillis() - mGetExperienceAIBuyStatusTime) <= MILLISECOND_INTERVAL_OF_GET_AI_STATUS) {
                if (listener != null) {
                    listener.onResultBack(1, mCanBuyExperienceAI, null);
                }
                JALog.i(TAG, "checkWhetherCanBuyExperienceOrNot: " + mDeviceWrapper.getUID() + " -> return memory cache=" + mCanBuyExperienceAI);
                return;
            }

            // getCanBuyExperienceAIFromSP loads mCanBuyExperienceAI as a side effect, which is why
            // the listener reads that field rather than canBuy.
            int canBuy = getCanBuyExperienceAIFromSP();
            if (canBuy != -1) {
                if (listener != null) {
                    listener.onResultBack(1, mCanBuyExperienceAI, null);
                }
                JALog.i(TAG, "checkWhetherCanBuyExperienceOrNot: " + mDeviceWrapper.getUID() + " -> return sp cache = " + mCanBuyExperienceAI);
                return;
            }

            String model = mDeviceWrapper.getModel();
            JALog.i(TAG, "checkWhetherCanBuyExperienceOrNot: " + mDeviceWrapper.getUID() + " -> model=" + model);
            // The model is taken from the wrapper first, then from the device type in the global
            // device-info cache, then from the cloud device-version call, whose string is passed
            // on as the model.
            if (TextUtils.isEmpty(model)) {//先获取model，如果获取不到，就去查缓存的version，最次取设备版本号接口
                //先从缓存读取
                OpenAPIManager.getInstance().getDeviceController().readGlobalDeviceInfo(mDeviceWrapper.getUID(), CacheDeviceInfo.class, new JAResultListener<Integer, CacheDeviceInfo>() {
                    @Override
                    public void onResultBack(Integer resultCode, CacheDeviceInfo cacheDeviceInfo, IOException e) {
                        if ((1 == resultCode) && (cacheDeviceInfo != null) && (cacheDeviceInfo.getDeviceType() != null)) {
                            JALog.i(TAG, "checkWhetherCanBuyExperienceOrNot: " + mDeviceWrapper.getUID() + " -> cache model=" + cacheDeviceInfo.getDeviceType());
                            getDeviceEligibleGoodsTypes(cacheDeviceInfo.getDeviceType(), listener);
                        } else {
                            //从接口获取
                            mDeviceWrapper.getCloud().getDeviceVersion(new JAResultListener<Integer, String>() {
                                @Override
                                public void onResultBack(Integer resultCode, String s, IOException e) {
                                    if (1 == resultCode) {
                                        getDeviceEligibleGoodsTypes(s, listener);
                                    } else {
                                        if (listener != null) {
                                            // The listener always receives result code 1; a
                                            // failure is reported as the value false, and nothing
                                            // is cached, so later calls try again.
                                            listener.onResultBack(1, false, null);
                                        }
                                        JALog.i(TAG, "checkWhetherCanBuyExperienceOrNot[reason-3]: " + mDeviceWrapper.getUID() + " -> get model failed");
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                getDeviceEligibleGoodsTypes(model, listener);
            }
        } else {
            // Unsupported devices, and devices with an active AI service on channel 0, get false
            // without any lookup.
            if (listener != null) {
                listener.onResultBack(1, false, null);
            }
        }
    }

    /**
     * 从文件存储中读取是否可购买AI
     */
    private int getCanBuyExperienceAIFromSP() {
        // Returns 1 or 0 from a cache entry younger than 10 minutes, else -1. For example, an
        // entry "T,1" read at T plus 5 min yields 1 and copies T into
        // mGetExperienceAIBuyStatusTime. At T plus 11 min, or with a missing or unparsable part,
        // it yields -1 and leaves the fields untouched.
        String cacheStr = mBizCacheSPHelper.getCanBuyExperienceAICache(mDeviceWrapper.getUID());
        if (!TextUtils.isEmpty(cacheStr)) {
            String[] strs = null;
            try {
                strs = cacheStr.split(",");
            } catch (Exception e) {
            }
            if (strs != null && strs.length >= 2) {
                long time = -1;
                int canBuy = -1;
                try {
                    time = Long.parseLong(strs[0]);
                    canBuy = Integer.parseInt(strs[1]);
                } catch (Exception e) {
                }
                // -1 doubles as the parse-failure marker for both parts, so a stored value of -1
                // is treated as absent.
                if (time != -1 && canBuy != -1 && System.currentTimeMillis() - time <= 10 * 60 * 1000) {
                    mCanBuyExperienceAI = (canBuy == 1);
                    mGetExperienceAIBuyStatusTime = time;
                    return canBuy;
                }
            }
        }
        return -1;
    }

    /**
     * Asks the cloud which goods types in the list [5] the device qualifies for, sending the
     * access token, the value 6, the UID, the model and the LTE ICCID. The trial counts as buyable
     * when the reply contains 5.
     */
    private void getDeviceEligibleGoodsTypes(String model, JAResultListener<Integer, Object> listener) {
        JALog.i(TAG, "getDeviceEligibleGoodsTypes: " + mDeviceWrapper.getUID() + " -> model=" + model + ", iccid=" + mDeviceWrapper.getLTE().getICCID());
        List<Integer> goodTypes = new ArrayList<>();
        goodTypes.add(5);
        EseeCloudApi.getDeviceEligibleGoodsTypes(UserCache.getInstance().getAccessToken(), 6, mDeviceWrapper.getUID(), model, mDeviceWrapper.getLTE().getICCID(), goodTypes, new IHttpObserver<DeviceEligibleGoodsTypesResponse>() {
            @Override
            public void onHttpSuccess(String tag, DeviceEligibleGoodsTypesResponse response) {
                mCanBuyExperienceAI = response.getGoodsTypes().contains(5);
                mGetExperienceAIBuyStatusTime = System.currentTimeMillis();
                // Persisting "millis,1" or "millis,0" lets getCanBuyExperienceAIFromSP reuse this
                // answer for 10 minutes after the 20-second in-memory reuse lapses.
                mBizCacheSPHelper.updateCanBuyExperienceAICache(mDeviceWrapper.getUID(), (System.currentTimeMillis() + "," + (mCanBuyExperienceAI ? 1 : 0)));
                if (listener != null) {
                    listener.onResultBack(1, mCanBuyExperienceAI, null);
                }
                JALog.i(TAG, "getDeviceEligibleGoodsTypes: " + mDeviceWrapper.getUID() + " -> result=" + mCanBuyExperienceAI);
            }

            @Override
            public void onHttpError(String tag, int errorCode, HttpError error) {
                // On an HTTP error neither cache changes, so the next check issues the request
                // again.
                if (listener != null) {
                    listener.onResultBack(1, false, null);
                }
                JALog.i(TAG, "getDeviceEligibleGoodsTypes: " + mDeviceWrapper.getUID() + " -> request error=" + error);
            }
        });
    }

    /**
     * 当前设备体验AI能力是否可以购买
     */
    @Override
    public boolean canBuyExperienceAI() {
        //首先判断是否支持AI能力，如果支持但未购买，才会进入该判断逻辑，否则返回false
        if (deviceIsSupportAI() && !isAIPackageIsService(0)) {
            // Zero means neither an async result nor an SP read has stamped the field yet in this
            // instance. The SP read here both answers and fills the in-memory fields for later
            // calls; an SP miss returns false.
            if (mGetExperienceAIBuyStatusTime == 0) {//异步获取前的第一次同步获取无该值，可从文件存储中取一次值试试
                int expIsBuy = getCanBuyExperienceAIFromSP();
                return expIsBuy == 1;
            }
            return mCanBuyExperienceAI;
        }
        return false;
    }

    /**
     * 获取套餐已过期天数
     */
    @Override
    public int getPackageExpiredDay(int index) {
        // Returns -1 when there is no AI record or the record has not passed its end time;
        // otherwise returns the day count from DateUtil.expireDay.
        ServiceInfo serviceInfo = getAIServiceInfo(index);
        if (serviceInfo != null) {
            long allPackageEndTime = serviceInfo.getEndTime();
            if (allPackageEndTime < DateUtil.getCurrentTimeInSec()) {
                return DateUtil.expireDay(allPackageEndTime);
            }
        }
        return -1;
    }

    /**
     * 获取套餐剩余天数
     */
    @Override
    public int getPackageRemainDay(int index) {
        // Mirror of getPackageExpiredDay: returns -1 unless the end time is still ahead of the
        // current second.
        ServiceInfo serviceInfo = getAIServiceInfo(index);
        if (serviceInfo != null) {
            long allPackageEndTime = serviceInfo.getEndTime();
            if (allPackageEndTime > DateUtil.getCurrentTimeInSec()) {
                return DateUtil.remainDay(allPackageEndTime);
            }
        }
        return -1;
    }

    /**
     * 获取套餐有效期
     */
    @Override
    public long getAllPackageEndTime(int index) {
        // Returns 0 when the channel has no AI record; otherwise returns the raw end time, in the
        // same seconds unit compared elsewhere against getCurrentTimeInSec.
        ServiceInfo serviceInfo = getAIServiceInfo(index);
        if (serviceInfo != null) {
            return serviceInfo.getEndTime();
        }
        return 0;
    }

    /**
     * Returns null when the channel has no CameraInfo or an empty service list. Otherwise it
     * returns the first entry whose source is the string "6", so later entries with that source
     * are ignored.
     */
    private ServiceInfo getAIServiceInfo(int index) {
        CameraInfo cameraInfo = mDeviceWrapper.getCameraInfo(index);
        if (cameraInfo != null) {
            List<ServiceInfo> serviceInfo = cameraInfo.getServiceInfoList();
            if (CollectionUtils.isEmpty(serviceInfo)) {
                return null;
            }
            for (ServiceInfo item : serviceInfo) {
                if ("6".equals(item.getFromSource())){
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * 判断AI是否存在
     */
    private boolean isAiPackageHasBind(ServiceInfo serviceInfo) {
        return serviceInfo != null;
    }

}
