/*
 * Fetches short-video source info and turns it into a ShortTvView.Builder: one top-bar template
 * plus one template for each media item. The builder is cached as JSON in the TAG preference
 * table. load() first restores the cached builder, reports ready when it is available, and fetches
 * only when the cache is missing, unavailable or expired. show() lazily creates one ShortTvView,
 * whose attach listener renders the current builder only when it differs from the last one
 * rendered. A fresh fetch destroys that view, so the next show() builds a new one. The static
 * isOpen and saveSwitch keep an on/off switch in the default preference table.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.yrService.YRServiceController;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.http.pojo.yrService.ShortTvSourceInfo;
import com.dalvafen.modulelogin.ad.rule.ShortTvRule;
import com.dalvafen.modulelogin.ad.shortTv.ShortTvView;
import com.bravora.commonutils.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ShortTvAD extends BaseNativeAD {
    private static final String TAG = "ShortTvAD";
    private final String SP_KEY_MATERIAL = TAG + "_material";
    /**
     * The switch lives in the default SPUtils table, not the TAG table used for the material.
     */
    public static final String SP_KEY_SHORT_SWITCH = TAG + "_switch";

    /**
     * Null until restored from the cache or fetched; it is kept after destroy().
     */
    private ShortTvView.Builder builder;
    private ShortTvView shortTvView;

    public ShortTvAD(Context context, IADPlatform platform) {
        super(context, platform);
        mRule = new ShortTvRule(this);
    }

    @Override
    public AdScene getAdScene() {
        return AdScene.DEV_LIST_NATIVE_DEFAULT;
    }

    @Override
    protected AdScene getImpressAdScene() {
        return getAdScene();
    }

    @Override
    public void load() {
        if (!allowLoad()) {
            return;
        }
        // Restores from the cache only while the builder is null, and uploads the content-show
        // stat on each such attempt, whether or not anything was cached.
        if (builder == null) {
            String cache = SPUtils.getInstance(TAG).getString(SP_KEY_MATERIAL);
            builder = JsonUtils.fromJson(cache, ShortTvView.Builder.class);
            reportDeviceListContentShow();
        }
        // An available builder reports ready at once. An unexpired one skips the request, while an
        // expired one stays usable but is refreshed.
        if (null != builder && builder.isAvailable()) {
            onAdReady();
            if (!builder.isExpired()) {
                return;
            }
        }
        OpenAPIManager.getInstance().getYRServiceController().shortTvSource(
                ShortTvSourceInfo.class, new YRServiceController.HttpRequestListener<ShortTvSourceInfo>() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onResponse(ShortTvSourceInfo result) {
                        // An empty response clears the cached JSON but leaves the in-memory
                        // builder in place until the next restore.
                        if (null == result || null == result.getMediaList() || result.getMediaList().isEmpty()) {
                            SPUtils.getInstance(TAG).put(SP_KEY_MATERIAL, "");
                            return;
                        }
                        // The top bar gets the inlet title, logo and discover-more link, with an
                        // empty playback URL.
                        ShortTvView.DataTemplate topBarTemplate = ShortTvView.DataTemplate.build(
                                result.getInletTitle(), result.getInletLogo(),
                                "", result.getDiscoverMoreLink());
                        List<ShortTvView.DataTemplate> contentTemplates = new ArrayList<>();
                        for (ShortTvSourceInfo.Media media : result.getMediaList()) {
                            if (null == media) {
                                continue;
                            }
                            ShortTvView.DataTemplate dataTemplate = ShortTvView.DataTemplate.build(
                                    media.getTitle(), media.getCoverUrl(),
                                    media.getPlaybackUrl(), media.getActionLink());
                            contentTemplates.add(dataTemplate);
                        }
                        // updateTimestamp stamps the new builder so that isExpired can judge it on
                        // later loads.
                        builder = ShortTvView.Builder.build()
                                .setTopBarTemplate(topBarTemplate)
                                .setContentTemplates(contentTemplates)
                                .updateTimestamp();
                        reportDeviceListContentShow();
                        SPUtils.getInstance(TAG).put(SP_KEY_MATERIAL, JsonUtils.toJson(builder));
                        // Drops the old view on the main thread, so the next show() creates a view
                        // that renders the new builder, then reports ready.
                        ViewUtil.switchMainThread(() -> {
                            if (shortTvView != null) {
                                shortTvView.destroy();
                            }
                            shortTvView = null;
                            onAdReady();
                        });
                    }
                });
    }

    /**
     * Listener calls are moved to the main thread because this is also called from the network
     * callback.
     */
    private void onAdReady() {
        if (null != mListener) {
            ViewUtil.switchMainThread(() -> {
                mListener.onAdReady();
            });
        }
    }

    @Override
    public void show() {
        if (!allowShow()) {
            return;
        }
        // A finishing or destroyed activity gets no view; non-activity contexts skip this check.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (shortTvView == null) {
            shortTvView = new ShortTvView(mContext);
            shortTvView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                // The builder this view last rendered; null means the view has not rendered yet.
                private ShortTvView.Builder hisBuilder;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (builder == null) {
                        return;
                    }
                    Runnable run = () -> {
                        hisBuilder = builder;
                        shortTvView.syncDataTemplate(hisBuilder).render();
                    };
                    // Renders on the first attach, and on later attaches only when the content has
                    // changed, so detaching and reattaching the same data does not re-render.
                    if (hisBuilder == null) {
                        run.run();
                        return;
                    }
                    if (!hisBuilder.isContentEquals(builder)) {
                        run.run();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        performAttachView(shortTvView, null);
    }

    private void reportDeviceListContentShow() {
        new StatLog("deviceListContentShow").upload();
    }

    public static boolean isOpen() {
        JALog.d(TAG, () -> "获取开关状态:" + SPUtils.getInstance().getBoolean(SP_KEY_SHORT_SWITCH, false));
        // Reads the switch from the default table, defaulting to false; the log lambda reads it
        // separately.
        return SPUtils.getInstance().getBoolean(SP_KEY_SHORT_SWITCH, false);
    }

    public static void saveSwitch(int isOpen) {
        JALog.d(TAG, () -> "更新开关状态:" + (isOpen == 1));
        // Only 1 is stored as true: 1 gives true, while 0 or 2 give false.
        SPUtils.getInstance().put(SP_KEY_SHORT_SWITCH, isOpen == 1);
    }

    @Override
    public void destroy() {
        // Releases only the view; the builder stays in memory, so a later show() can render again
        // without a fetch.
        if (shortTvView != null) {
            shortTvView.destroy();
            shortTvView = null;
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

}
