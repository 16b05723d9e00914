package com.dalvafen.modulelogin.ad.placement;

import android.content.Context;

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
    private final Context mContext;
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

    public boolean isExposeCache() {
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
