package com.bravora.commonutils.helper;

import android.app.Activity;

import com.bravora.commonutils.cache.UserCache;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Account-wide helpers: the WeChat API, how the app was launched, and logging out.
 */
public class AccountHelper {

    /**
     * The product's WeChat app id is not part of these sources.
     */
    static final String WX_APP_ID = "wx0000000000000000";

    private static final AccountHelper INSTANCE = new AccountHelper();

    private IWXAPI mWxApi;

    private int mLaunchType;

    public static AccountHelper getInstance() {
        return INSTANCE;
    }

    public synchronized IWXAPI getWxApi() {
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(ApplicationHelper.getInstance().getContext(), WX_APP_ID, true);
        }
        return mWxApi;
    }

    /**
     * 1 when the app was opened straight onto a page (push, link) rather than from the launcher.
     */
    public int getLaunchType() {
        return mLaunchType;
    }

    public Activity getTopActivity() {
        return ApplicationHelper.getInstance().getCurrentActivity();
    }

    /**
     * Forgets the logged-in account: token, expiry, password and login type.
     */
    public void clearLoginInfo() {
        UserCache cache = UserCache.getInstance();
        cache.setAccessToken("");
        cache.setExpireIn(0L);
        cache.setUserPassword("");
        cache.setLoginType(-1);
    }
}
