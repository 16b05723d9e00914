/*
 * Handles an incoming deep link without showing UI. A device-share link is parsed and parked in
 * DeepLinkParaManager, then the user is routed to the main screen if an access token is cached, or
 * to the splash screen otherwise. Any other link path goes straight to the splash screen. The
 * activity finishes itself in every case, including when the intent has no URI.
 */
package com.bravora.modulemain.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.nordatra.base.log.JALog;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.pojo.ShareUrlInfo;
import com.bravora.commonutils.router.RouterUtil;

public class DeepLinkTranslucentActivity extends AppCompatActivity {

    public static final String TAG = "DeepLinkTranslucentActivity";

    private UserCache mUserCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserCache = UserCache.getInstance();
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            // 完整的url信息
            try {
                // Only an exact path match counts; a trailing slash or extra segments fall to the
                // splash route.
                String path = uri.getPath();
                if (TextUtils.equals(path, "/share/device")){
                    ShareUrlInfo shareUrlInfo = ShareUrlInfo.getUrlShareInfoByUrl(uri);
                    DeepLinkParaManager.getInstance().setNeedHandleShareUrlInfo(shareUrlInfo);
                    if (hasTokenCache()){
                        // 已存在用户登录信息，直接跳转至MainActivity
                        RouterUtil.navigation("/ModuleMain/X35MainActivity");
                    }else {
                        // 未存在用户登录信息，跳转至启动页
                        RouterUtil.navigation("/ModuleLogin/MySplashActivity");
                    }
                }else {
                    RouterUtil.navigation("/ModuleLogin/MySplashActivity");
                }
            } catch (Exception e) {
                // A parsing or routing failure is only logged, so nothing opens for that link.
                JALog.e(TAG, e);
            }
        }
        finish();
    }

    private boolean hasTokenCache(){
        // A null or empty access token counts as not logged in.
        return !TextUtils.isEmpty(mUserCache.getAccessToken());
    }

}
