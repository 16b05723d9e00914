package com.dalvafen.modulelogin.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleSplashAdListener;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.router.RouterUtil;

/**
 * The app's launcher (/ModuleLogin/MySplashActivity): moves on to the main screen when a login
 * token is cached, else to the login screen. The splash ad, when one shows, calls startAct once
 * it is dismissed or fails; with no ad the splash moves on at once.
 */
public class SplashActivity extends BaseActivity {

    private boolean mStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showColdSplashAd();
    }

    /** The cold-start splash ad, when the ad service gives one; the splash moves on without it. */
    private void showColdSplashAd() {
        IAD splashAd = ADService.obtain(this, ADTYPE.SPLASH, true);
        if (splashAd == null) {
            startAct(null);
            return;
        }
        splashAd.setAdListener(new SimpleSplashAdListener() {
            @Override
            public void onAdReady() {
                splashAd.show();
            }

            @Override
            public void onAdFailed(boolean isWaterfall, String errorMessage) {
                startAct(null);
            }

            @Override
            public void onAdDismissed() {
                startAct(null);
            }
        });
        splashAd.load();
    }

    /**
     * Opens the next screen once and finishes the splash.
     *
     * @param extra what the caller hands on (the dismissed ad), unused by the routing
     */
    public void startAct(Object extra) {
        if (mStarted) {
            return;
        }
        mStarted = true;
        String path = TextUtils.isEmpty(UserCache.getInstance().getAccessToken())
                ? "/ModuleLogin/MainLoginActivity" : "/ModuleMain/X35MainActivity";
        RouterUtil.build(path).navigation(this);
        finish();
    }
}
