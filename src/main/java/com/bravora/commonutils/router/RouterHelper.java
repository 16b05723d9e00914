package com.bravora.commonutils.router;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * The name under which some screens route; the same as RouterUtil.
 */
public class RouterHelper {

    public static Postcard build(String path) {
        return RouterUtil.build(path);
    }

    public static Object navigate(String path) {
        return RouterUtil.navigation(path);
    }

    public static Object navigate(String path, Bundle bundle) {
        return RouterUtil.navigation(path, bundle);
    }
}
