package com.dalvafen.modulelogin.util;

import android.app.Activity;

import com.bravora.commonutils.helper.AccountHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Opens a WeChat mini program through the WeChat SDK; when WeChat is not installed or refuses the
 * request, the fallback listener takes over (e.g. the program's web page).
 */
public class WeChatMiniProgramHelper {

    public interface FallbackListener {
        void onFallback();
    }

    private static final WeChatMiniProgramHelper INSTANCE = new WeChatMiniProgramHelper();

    private FallbackListener mFallbackListener;

    public static WeChatMiniProgramHelper getInstance() {
        return INSTANCE;
    }

    public void setFallbackListener(FallbackListener listener) {
        mFallbackListener = listener;
    }

    /** Opens the mini program id at path. */
    public void open(Activity activity, String id, String path) {
        IWXAPI api = AccountHelper.getInstance().getWxApi();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if ((!api.isWXAppInstalled() || !api.sendReq(req)) && mFallbackListener != null) {
            mFallbackListener.onFallback();
        }
    }
}
