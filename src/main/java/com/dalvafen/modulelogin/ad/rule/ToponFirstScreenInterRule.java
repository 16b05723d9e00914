/*
 * Interstitial rule for the launch screen on top of TopOnInterRule. It derives the load interval
 * from global ad settings with a splash-config fallback and takes the load cap from the
 * first-screen config cache. Skipped loads are reported through AdFilterTracker, tagged as
 * native-render or not.
 */
package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.http.log.ad.data.AdFilterTracker;
import com.dalvafen.modulelogin.ad.bean.FirstScreenConfigCache;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAGeneral;

/**
 * <p>description 启动页插屏规则</p>
 */
public class ToponFirstScreenInterRule extends TopOnInterRule {

    public ToponFirstScreenInterRule(BaseAD baseAD, boolean isNatRender) {
        super(baseAD);
        this.isNatRender = isNatRender;
    }

    boolean isNatRender;

    /**
     * 获取广告显示间隔时间,配置单位为秒,返回毫秒
     */
    @Override
    protected long getLimitOfLoadIntervalInMillis() {
        // A global value other than -1 is used as is, even below 60 seconds. Only -1 falls back to
        // the splash config and is then floored at 60; for example, splash 30 gives 60 and returns
        // 60000 ms.
        intervalSec = GlobalCache.getADSetting().getShowLimitIntervalOf(ADTYPE.FIRST_SCREEN_INTER.getName());
        if (intervalSec == -1) {
            JAGeneral.AdSetting adSetting = JAODMManager.mJAODMManager.getJaGeneral().getAdSetting();
            if (adSetting != null) {
                JAGeneral.AdSetting.Splash splash = adSetting.getSplash();
                if (splash != null) {
                    intervalSec = splash.getIntervalSec();
                }
            }
            if (intervalSec < 60L) {
                // 间隔不足60秒时取默认时间60秒
                intervalSec = 60L;
            }
        }
        return intervalSec * 1000L;
    }

    @Override
    protected int getLimitOfLoadTimesFromConfig() {
        // A missing configured cap is returned as -1 rather than null.
        Integer result = FirstScreenConfigCache.getInstance().getLoadLimitNum();
        return result == null ? -1 : result;
    }

    @Override
    protected void uploadSkipAdReason(String msg) {
        // The scene is the same either way; isNatRender only switches the tracker ad type name.
        AdFilterTracker.create()
                .setAdReason(msg)
                .setAdScene(AdScene.FIRST_PAGE_INTER.getScene())
                .setAdType(isNatRender ? AdScene.FIRST_PAGE_INTER_NAT_RENDER.getTrackerAdTypeName() : AdScene.FIRST_PAGE_INTER.getTrackerAdTypeName())
                .upload();
    }
}
