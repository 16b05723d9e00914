/*
 * Sets up the HTTP layer once per process: JAHttpManager is initialized before its ESEE client is
 * configured with a certificate file, and AccountApi is initialized last.
 */
package com.dalvafen.http.main;

import android.app.Application;

import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.http.JAHttpManager;

public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        JAHttpManager.init(this);
        JAHttpManager.getInstance().initClient(JAHttpManager.ClientTag.ESEE,"server_cert.pem",15,15,15);
        AccountApi.init(this);
    }
}
