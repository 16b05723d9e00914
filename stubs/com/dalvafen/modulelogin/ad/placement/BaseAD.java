package com.dalvafen.modulelogin.ad.placement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdListener;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.log.collector.ADLogCollector;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.modulelogin.ad.rule.CommonADRule;

import java.util.UUID;

/**
 * Stand-in (plain) for the base of every ad placement of the ad SDKs, which can't be had: its rule
 * never allows a load or a show, so no ad is shown and a failed load is told to the listener.
 */
public abstract class BaseAD {
    protected final IADPlatform mPlatform;
    protected CommonADRule mRule = new CommonADRule();
    protected AdListener mListener;
    protected ADLogCollector mADLogCollector = new ADLogger(0);
    protected final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mExposeCache;
    private final String mRequestId = UUID.randomUUID().toString();

    protected BaseAD(Context context, IADPlatform platform) {
        mContext = context;
        mPlatform = platform;
    }

    public Context getContext() {
        return mContext;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public String requestId() {
        return mRequestId;
    }

    public String getPlacementId() {
        return "";
    }

    /** The ad aggregation platform's name in the ad log. */
    protected String getAggregationId() {
        return mPlatform != null ? mPlatform.getAggregationAd().getPlatformName() : "";
    }

    protected boolean isExposeCache() {
        return mExposeCache;
    }

    public void setExposeCache(boolean exposeCache) {
        mExposeCache = exposeCache;
    }

    /** The main thread's handler, for the placement's timeouts. */
    protected Handler getHandler() {
        return mHandler;
    }

    public double getEcpm() {
        return 0;
    }

    public void onCreate(Context context, Bundle bundle) {
    }

    public void load() {
        performFailed(true, "no ad service");
    }

    public void show() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public abstract ADTYPE getAdType();

    public boolean allowLoad() {
        return mRule.allow();
    }

    public boolean allowShow() {
        return mRule.allowShow();
    }

    /** The ad kind's code in the ad log. */
    protected int getAdTypeLog() {
        return 0;
    }

    /** The ad's position in the ad log. */
    protected int getPosition() {
        return 0;
    }

    public boolean isRewardShowing() {
        return false;
    }

    protected void performPreLoad() {
    }

    protected void performFailed(boolean notifyCaller, String msg) {
        if (notifyCaller && mListener != null) {
            mListener.onAdFailed(false, msg);
        }
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void destroy() {
    }
}
