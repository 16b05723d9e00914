/*
 * Decides whether the help-center native ad may be requested. restrictRequest reads the cached
 * detail parameter and runs a fixed chain of checks: cloud payer, no device, new user, dealer,
 * promoted device, then blacklist. It stops at the first check that matches, uploads that reason
 * and returns 0; if none matches it returns 1. The blacklist check first compares cached device
 * ids against the local blacklist. Only when the blacklist switch is on for the ad type does it go
 * on to the server flags and id list held in the parameter.
 */
package com.dalvafen.modulelogin.ad.rule;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.log.ans.H5HelpADSkipLoadReasonLogger;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.user.DetailParameter;
import com.dalvafen.modulelogin.ad.bean.HelpCenterCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.odm.JABlackListInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>description 帮助中心请求广告限制</p>
 */
public class HelpCenterRule {

    /**
     * Lazily created singleton; volatile lets the double-checked lock in getInstance publish a
     * fully built instance to other threads.
     */
    private static volatile HelpCenterRule instance;

    private HelpCenterRule() {}

    public static HelpCenterRule getInstance() {
        if (instance == null) {
            synchronized (HelpCenterRule.class) {
                if (instance == null) {
                    instance = new HelpCenterRule();
                }
            }
        }
        return instance;
    }

    private static final int RULE_LIMIT_SHOW = 0;
    private static final int RULE_CAN_SHOW = 1;

    private DetailParameter getDetailParam() {
        return HelpCenterCache.getInstance().getDetailParameter();
    }

    private ADTYPE getADType() {
        return ADTYPE.HELP_CENTER_NATIVE;
    }

    public int restrictRequest() {
        DetailParameter parameter = getDetailParam();
        // A missing cached parameter blocks the request without uploading any reason.
        if (parameter == null) {
            return RULE_LIMIT_SHOW;
        }
        // Checks run in this order and the first hit returns, so at most one reason is uploaded
        // per call.
        if (CommonDemoCenterRule.isLimitedByCloud(parameter)) {
            uploadSkipAdReason("云存付费用户不展示");
            return RULE_LIMIT_SHOW;
        }
        if (CommonDemoCenterRule.isLimitedByDevice(parameter)) {
            uploadSkipAdReason("无设备不展示");
            return RULE_LIMIT_SHOW;
        }

        if (isLimitedByNewUser()) {
            uploadSkipAdReason("新注册用户不请求广告");
            return RULE_LIMIT_SHOW;
        }

        if (isLimitedByDealer()) {
            uploadSkipAdReason("经销商免广告");
            return RULE_LIMIT_SHOW;
        }

        if (isLimitedByPushDevice()) {
            uploadSkipAdReason("推广设备不请求广告");
            return RULE_LIMIT_SHOW;
        }

        if (isLoadLimitByBlackList(parameter, getADType())) {
            uploadSkipAdReason("黑名单");
            return RULE_LIMIT_SHOW;
        }

        return RULE_CAN_SHOW;
    }


    /**
     * 判断设备是不是黑名单
     *
     * @param parameter 广告接口实体
     */
    protected static boolean isLoadLimitByBlackList(DetailParameter parameter, ADTYPE adType) {

        //查询本地黑名单
        String devicesString = HabitCache.getDeviceListCache();
        // The same cached device JSON feeds both the local check here and the id cross-match at
        // the end; the null check below covers a parse that yields no list.
        List<DeviceInfo> deviceInfoList = JsonUtils.fromJsonToList(devicesString, DeviceInfo.class);
        if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
            List<String> devices = new ArrayList<>();
            for (DeviceInfo deviceInfo : deviceInfoList) {
                // Null entries are skipped so only real ids reach the blacklist lookup.
                if (deviceInfo == null) {
                    continue;
                }
                devices.add(deviceInfo.getEseeid());
            }

            JALog.d("JABlackListInfo", () -> "开始检查本地黑名单");
            // A local blacklist hit limits the ad even when the server blacklist switch is off.
            if (JABlackListInfo.getInstance().inDeviceBlackList(devices)) {
                return true;
            }
        }

        if (!CommonRuleHelper.isEnableBlackSwitch(adType)) {
            return false;
        }

        Map<String, Integer> items = parameter.getDeviceInBlackList();
        if (items != null) {
            // Any device flagged 1 limits the ad, and null or other values are ignored; for
            // example {a:0, b:1} returns true.
            for (Integer status : items.values()) {
                if (status != null && status.equals(1)) {
                    return true;
                }
            }
        }

        // Cross-matches each server-listed id against every cached device id, and a single match
        // limits the ad; an empty cached string or empty server list skips this step.
        if (!TextUtils.isEmpty(devicesString) && deviceInfoList != null && parameter.getDeviceBlackList() != null && !parameter.getDeviceBlackList().isEmpty()) {
            for (String uid: parameter.getDeviceBlackList()) {
                for (DeviceInfo info: deviceInfoList) {
                    if (info != null && TextUtils.equals(uid, info.getEseeid())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isLimitedByNewUser() {
        return CommonRuleHelper.isNewUserLimit(getADType());
    }

    private boolean isLimitedByDealer() {
        return CommonRuleHelper.isDealerLimit(getADType());
    }

    private boolean isLimitedByPushDevice() {
        return CommonRuleHelper.isDeviceTypeLimit(getADType());
    }

    /**
     * Each reason goes out as a one-element message list and is also written to the error log.
     */
    private void uploadSkipAdReason(String msg) {
        H5HelpADSkipLoadReasonLogger logger = new H5HelpADSkipLoadReasonLogger();
        List<String> msgList = new ArrayList<>();
        msgList.add(msg);
        logger.setMsg(msgList);
        logger.upload();
        JALog.e("H5AD", msg);
    }
}
