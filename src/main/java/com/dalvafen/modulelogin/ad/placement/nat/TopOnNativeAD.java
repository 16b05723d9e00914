/*
 * Native ad placement that sets the size of its ad view and the two scenes used for tracking.
 * Loading, loaded and ready checks are passed straight to the base class. The default view is the
 * available ad width wide and 340 dp tall, less the padding on top and bottom. Subclasses such as
 * ToponLogoutAD override the size, the padding and both scenes.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;
import android.os.Bundle;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IADPlatform;

public class TopOnNativeAD extends BaseNativeAD {
    private final String TAG = this.getClass().getSimpleName();

    private Integer mNetworkFirmId;

    public TopOnNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
    }

    @Override
    public void load() {
    }

    @Override
    protected void loadAndIgnoreLoadRule() {
        super.loadAndIgnoreLoadRule();
    }
    
    @Override
    public boolean isLoading() {
        return super.isLoading();
    }

    @Override
    public boolean isAdLoaded() {
        return super.isAdLoaded();
    }

    /**
     * The height is 340 dp as converted by DisplayUtil.dp2px, minus the padding on both sides,
     * with the fraction truncated by the int cast. For example, if dp2px returns 680.0 and padding
     * is 10, the height is 680 - 20 = 660.
     */
    protected int getAdViewHeight(int padding) {
        return (int) DisplayUtil.dp2px(getContext(),340) - padding * 2;
    }

    protected int getAdViewWidth() {
        return ADService.getAvailableAdWidth(getContext());
    }

    protected int getAdViewPadding() {
        return -1;
    }

    /**
     * Requests are attributed to the default device-list native scene, while impressions are
     * reported under the self-render scene returned by getImpressAdScene.
     */
    @Override
    public AdScene getAdScene() {
        return AdScene.DEV_LIST_NATIVE_DEFAULT;
    }

    @Override
    protected AdScene getImpressAdScene() {
        return AdScene.DEV_LIST_NATIVE_SELF_RENDER;
    }

    @Override
    public void show() {

    }

    @Override
    public boolean isAdReady() {
        return super.isAdReady();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void destroy() {

    }
}
