/*
 * Builds one ad statistics log from a TrackerData object and sends it. upload creates a
 * NewAliAdStatLog from the event, description and operation getters. It then copies the object's
 * own field values by reflection and adds shared fields read from caches: the app name, cached
 * device ids, the first device's reseller id and name, the user register time and the ad easter
 * egg flag. The log is uploaded only after both passes have added their items.
 */
package com.dalvafen.http.log.ad;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.log.ad.data.SkipTracker;
import com.dalvafen.http.log.ad.data.TrackerData;
import com.dalvafen.http.log.stat.NewAliAdStatLog;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.bravora.aroutercomponent.modulemain.DealerWrapper;
import com.bravora.aroutercomponent.modulemain.IDeviceDealerInfo;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Tracker {

    /**
     * Data fields are added before common fields, and upload is called last so the log carries
     * both sets.
     */
    public static void upload(TrackerData data) {
        NewAliAdStatLog newAliAdStatLog = new NewAliAdStatLog(data.getEvent(), data.getEventDesc(), data.getOperation());
        traverseAllFields(data, newAliAdStatLog);
        traverseCommonFields(newAliAdStatLog);
        newAliAdStatLog.upload();
    }

    private static void traverseCommonFields(NewAliAdStatLog newAliAdStatLog) {
        //APP 名称
        newAliAdStatLog.putStatItem("appName", CommonFieldsHandler.getAppName());
        //设备列表
        newAliAdStatLog.putStatItem("adDeviceIds", CommonFieldsHandler.getDeviceIdList());
        //经销商id
        String resellerId = CommonFieldsHandler.getFirstDeviceResellerId();
        // The reseller id and name are skipped when no dealer is found for the first cached
        // device, so these keys may be absent from a log.
        if (!TextUtils.isEmpty(resellerId)) {
            newAliAdStatLog.putStatItem("adResellerId", resellerId);
        }
        //经销商名称
        String resellerName = CommonFieldsHandler.getFirstDeviceResellerName();
        if (!TextUtils.isEmpty(resellerName)) {
            newAliAdStatLog.putStatItem("adResellerName", resellerName);
        }
        //用户注册时间
        newAliAdStatLog.putStatItem("adUserRegTime", UserCache.getInstance().getUserRegisterTime());
        //是否关闭广告彩蛋
        newAliAdStatLog.putStatItem("adEasterEggClosed", UserCache.getInstance().isAdEnabled() ? "否" : "是");
    }

    /**
     * Starts at the runtime class and climbs through each superclass until getSuperclass returns
     * null, so subclass fields and TrackerData's protected fields are all included.
     */
    private static void traverseAllFields(TrackerData data, NewAliAdStatLog newAliAdStatLog) {
        Class<?> clz = data.getClass();
        while (clz != null) {
            for (Field field : clz.getDeclaredFields()) {
                // Access is forced because the tracker fields are private and could not be read
                // otherwise.
                field.setAccessible(true);
                // This excludes event, eventDesc and operation, which already went into the
                // NewAliAdStatLog constructor.
                if (field.isAnnotationPresent(SkipTracker.class)) {
                    continue;
                }
                try {
                    Object value = field.get(data);
                    String name = field.getName();
                    // Unset builder fields stay null and are left out, so only values a caller set
                    // become stat items, keyed by the Java field name.
                    if (value != null && !getFilterFields().contains(name)) {
                        newAliAdStatLog.putStatItem(name, value);
                    }
                } catch (Exception e) {
                    // Any reflection failure is rethrown unchecked, so upload stops and the log is
                    // never sent.
                    throw new RuntimeException(e);
                }
            }
            clz = clz.getSuperclass();
        }
    }

    private static List<String> getFilterFields() {
        // The walk reaches java.lang.Object, whose declared fields on the Android runtime carry
        // these names; listing them keeps them out of the log.
        return List.of("shadow$_klass_", "shadow$_monitor_");
    }

    private static class CommonFieldsHandler {
        /**
         * Converts the dealer's company id with String.valueOf, or returns null when there is no
         * dealer.
         */
        private static String getFirstDeviceResellerId() {
            DealerWrapper dealerWrapper = getFirstDeviceDealer();
            if (dealerWrapper != null) {
                return String.valueOf(dealerWrapper.getCompany_id());
            }
            return null;
        }

        /**
         * Only the first cached device id is looked up, through the ARouter service. The result is
         * null when the list is empty or the service is missing. Both the id and name getters call
         * this, so each upload parses the cache and looks up the dealer twice.
         */
        private static DealerWrapper getFirstDeviceDealer() {
            List<String> deviceIdList = getDeviceIdList();
            if (!deviceIdList.isEmpty()) {
                String firstDeviceId = deviceIdList.get(0);
                IDeviceDealerInfo dealerInfo = ARouter.getInstance().navigation(IDeviceDealerInfo.class);
                if (dealerInfo != null && !TextUtils.isEmpty(firstDeviceId)) {
                    return dealerInfo.getDealerWrapperFromCache(firstDeviceId);
                }
            }
            return null;
        }

        /**
         * Parses the cached device list JSON and keeps only non-empty eseeid values; for entries
         * {eseeid "a"}, null, {eseeid ""} the result is ["a"]. It returns a new empty list when
         * the cache is empty or the parse yields nothing.
         */
        private static List<String> getDeviceIdList() {
            String json = HabitCache.getDeviceListCache();
            if (!TextUtils.isEmpty(json)) {
                List<DeviceInfo> deviceList = JsonUtils.fromJsonToList(json, DeviceInfo.class);
                if (deviceList != null && !deviceList.isEmpty()) {
                    List<String> deviceIds = new ArrayList<>();
                    for (DeviceInfo deviceInfo : deviceList) {
                        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getEseeid())) {
                            deviceIds.add(deviceInfo.getEseeid());
                        }
                    }
                    return deviceIds;
                }
            }

            return new ArrayList<>();
        }

        public static String getFirstDeviceResellerName() {
            DealerWrapper dealerWrapper = getFirstDeviceDealer();
            if (dealerWrapper != null) {
                return dealerWrapper.getCompany_name();
            }
            return null;
        }

        /**
         * Returns an empty string on any exception, so a lookup failure never blocks the upload.
         */
        public static String getAppName() {
            try {
                return PackageUtils.getAppName(ApplicationHelper.getInstance().getContext());
            } catch (Exception e) {
                return "";
            }
        }
    }
}
