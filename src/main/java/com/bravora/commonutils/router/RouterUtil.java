package com.bravora.commonutils.router;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Page routing over ARouter: build(path) gives the postcard to fill and navigate.
 */
public class RouterUtil {

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public static Object navigation(String path) {
        return build(path).navigation();
    }

    public static Object navigation(String path, Bundle bundle) {
        return build(path).with(bundle).navigation();
    }
}
