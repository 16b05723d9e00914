/*
 * Native-ad load rule for a top-right alert placement. It keeps CommonNativeRule's checks but
 * reports skipped loads under its own ad type label, reads its load limit from AlertTopRightCache
 * and never treats push messages as a limit.
 */
package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.http.log.ans.ADSkipLoadReasonLogger;
import com.dalvafen.modulelogin.ad.bean.AlertTopRightCache;
import com.dalvafen.modulelogin.ad.placement.BaseAD;

import java.util.ArrayList;
import java.util.List;

public class AlertTopRightRule extends CommonNativeRule {

    public AlertTopRightRule(BaseAD baseAD) {
        super(baseAD);
    }

    @Override
    protected void uploadSkipAdReason(String reason) {
        // 跳过的原因
        ADSkipLoadReasonLogger ans = new ADSkipLoadReasonLogger();
        ans.setADType("抖音电商全屏插屏");
        List<String> msg = new ArrayList<>();
        msg.add(reason);
        ans.setMsg(msg);
        ans.upload();
    }

    @Override
    protected int getLimitOfLoadTimesFromConfig() {
        // An unset limit becomes -1, the value the base rule receives when no limit is configured.
        Integer limit = AlertTopRightCache.getInstance().getLoadLimitNum();
        // 未配置时返回-1
        return limit == null ? -1 : limit;
    }

    @Override
    protected boolean isLimitedByPushMessage() {
        return false;
    }
}
