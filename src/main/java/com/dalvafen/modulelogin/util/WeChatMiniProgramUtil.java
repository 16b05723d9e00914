package com.dalvafen.modulelogin.util;

import android.app.Activity;

import com.bravora.commonutils.helper.AccountHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Opens a WeChat mini program through the WeChat SDK; when WeChat is not installed or refuses the
 * request, the callback's onFailed takes over.
 */
public class WeChatMiniProgramUtil {

    public interface Callback {
        void onFailed();
    }

    private static final WeChatMiniProgramUtil INSTANCE = new WeChatMiniProgramUtil();

    private Callback mCallback;

    public static WeChatMiniProgramUtil getInstance() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public Callback getCallback() {
        return mCallback;
    }

    /** Opens the mini program id at path. */
    public void openMini(Activity activity, String id, String path) {
        IWXAPI api = AccountHelper.getInstance().getWxApi();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if ((!api.isWXAppInstalled() || !api.sendReq(req)) && mCallback != null) {
            mCallback.onFailed();
        }
    }
}
