/*
 * Supplies the personal-center native ad's answers to the checks defined by CommonNativeRule. The
 * cloud and no-device limits depend on placement flags and cached state, both interval limits are
 * switched off and skip reasons are not uploaded. The load cap, scene and ad type are fixed to the
 * personal center.
 */
package com.dalvafen.modulelogin.ad.rule;

import android.text.TextUtils;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.modulelogin.ad.bean.PersonalCenterCache;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.bravora.commonutils.cache.HabitCache;

/**
 * <p>description：个人中心原生广告条件判断</p>
 */
public class PersonalCenterAdRule extends CommonNativeRule {

    public PersonalCenterAdRule(BaseAD baseAD) {
        super(baseAD);
    }

    @Override
    protected boolean isLimitedByCloud() {
        // Only a pay-cloud flag of 0 applies the cloud limit, which then follows the cached
        // available-cloud-storage value; any other flag value never limits.
        if (mAd.getPlacementPayCloudGet() == 0) {
            return HabitCache.getAvailableCloudStorage();
        }
        return false;
    }

    @Override
    protected boolean isLimitedByDevice() {
        // With a no-device flag of 0, an empty or null cached device list limits the ad; any other
        // flag value never limits.
        if (mAd.getPlacementNoDeviceGet() == 0) {
            final String deviceListCache = HabitCache.getDeviceListCache();
            return TextUtils.isEmpty(deviceListCache);
        }
        return false;
    }

    @Override
    protected boolean isLoadLimitedByInterval(long adShowTime, long nowTime) {
        return false;
    }

    @Override
    protected boolean isShowingLimitedByInterval(long adShowTime, long nowTime) {
        return false;
    }

    @Override
    protected void uploadSkipAdReason(String msg) {
    }

    @Override
    protected int getLimitOfLoadTimesFromConfig() {
        Integer result = PersonalCenterCache.getInstance().getLoadLimitNum();
        // A missing configured cap is returned as -1 rather than null.
        return result == null ? -1 : result;
    }

    @Override
    protected AdScene getAdScene() {
        return AdScene.PERSONAL_CENTER_SHOPPING_CART;
    }

    @Override
    protected boolean isLimitedByPushDevice() {
        return CommonRuleHelper.isDeviceTypeLimit(ADTYPE.PERSONAL_CENTER_AD);
    }

    @Override
    protected boolean isLimitedByNewUser() {
        return CommonRuleHelper.isNewUserLimit(ADTYPE.PERSONAL_CENTER_AD);
    }

    @Override
    protected boolean isLimitedByDealer() {
        return CommonRuleHelper.isDealerLimit(ADTYPE.PERSONAL_CENTER_AD);
    }
}
