/*
 * Logout-dialog variant of TopOnNativeAD. It swaps in its own load rule, ad type and pair of
 * scenes, uses a fixed view size with no padding and its own position, and skips the ready-scene
 * tracking event.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.rule.ToponLogoutNativeRule;

public class ToponLogoutAD extends TopOnNativeAD {
    public ToponLogoutAD(Context context, IADPlatform platform) {
        super(context, platform);
        // These are assigned after super() returns, so anything the base constructors did with
        // PLACEMENT_NAME or mRule saw the earlier values.
        PLACEMENT_NAME = "退出弹窗信息流";
        mRule = new ToponLogoutNativeRule(this);
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.LOGOUT_NATIVE;
    }

    @Override
    public AdScene getAdScene() {
        return AdScene.LOGOUT_NATIVE_DEFAULT;
    }

    @Override
    protected AdScene getImpressAdScene() {
        return AdScene.LOGOUT_NATIVE_SELF_RENDER;
    }

    /**
     * The padding argument is ignored, and the view is always a fixed 275.52 by 153.6 dp box
     * converted to int pixels.
     */
    @Override
    protected int getAdViewHeight(int padding) {
        return (int)DisplayUtil.dp2px(mContext,153.6f);
    }

    @Override
    protected int getAdViewWidth() {
        return (int)DisplayUtil.dp2px(mContext,275.52f);
    }

    @Override
    protected int getAdViewPadding() {
        return 0;
    }

    @Override
    protected int getPosition() {
        return 15;
    }

    @Override
    protected void trackerReadyScene() {
        //退出弹窗没有准备事件
    }
}
