package com.dalvafen.eseecloud30;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JAODMManager;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.modulelogin.ad.ADManager;
import com.nordatra.base.log.JALog;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The app's Application: sets up what the screens expect at start (the HTTP clients and account
 * API, the application helper, the ODM config, the log, and ARouter with its route table).
 * The ad manager joins last (hot-start splash ads); push and the data-binding mappers are joined
 * by the issues of their parts.
 */
public class EseeCloudApplication extends Application {

    /**
     * The route roots of the app, as ARouter's register plugin lists them: ARouter's own services
     * and the app's route table.
     */
    static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHelper.getInstance().init(this);
        JALog.initialize(this, new File(getFilesDir(), "log").getPath(), null);
        JAODMManager.initialize(this);

        JAHttpManager.init(this);
        JAHttpManager.getInstance().initClient(JAHttpManager.ClientTag.ESEE, "server_cert.pem", 15, 15, 15);
        AccountApi.init(this);

        registerRouteRoots();
        ARouter.init(this);

        // the hot-start splash ad follows every screen from here on
        ADManager.initialize(this);
    }

    /**
     * Registers the route roots with ARouter's LogisticsCenter.register, the call that the register
     * plugin writes into ARouter at build time; with no dex files to scan, the app does it itself.
     */
    private static void registerRouteRoots() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String root : ROUTE_ROOTS) {
                register.invoke(null, root);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route table not registered", e);
        }
    }
}
