/*
 * Loads the product configuration from the raw resource common_odm_config with Gson and publishes
 * it in the static mJAODMManager for other classes to read. Gson matches the top-level JSON keys
 * to the capitalised fields by name. Each getter returns its parsed section as is, which is null
 * when that key is absent from the JSON. JABlackListInfo and ODMUtil check mJAODMManager for null,
 * because it stays unset until initialize runs.
 */
package com.bravora.commonutils.odm;

import android.content.Context;

import com.bravora.commonutils.R;
import com.bravora.commonutils.odm.round2.JAAddDeviceKinds;
import com.bravora.commonutils.odm.round2.JACloudStore;
import com.bravora.commonutils.odm.round2.JAGeneral;
import com.bravora.commonutils.odm.round2.JAMe;
import com.bravora.commonutils.odm.round2.JAPreviewPlayback;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Holds the product (ODM) configuration: theme and capture info, the "Me" page flags, add-device,
 * preview and general settings. The app start calls {@link #initialize(Context)}, which reads the
 * raw resource common_odm_config (JSON keyed by field names) and sets {@link #mJAODMManager}.
 */
public class JAODMManager {

    /**
     * Null until initialize completes; each later call replaces it with a newly parsed instance.
     */
    public static JAODMManager mJAODMManager;

    private JAODMConfigInfo ConfigInfo;
    private JAMe Me;
    private JAAddDeviceKinds AddDeviceKinds;
    private JAPreviewPlayback PreviewPlayback;
    private JAGeneral General;
    private JACloudStore CloudStore;
    private JABlackListInfo BlackList;

    public static synchronized JAODMManager initialize(Context context) {
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.common_odm_config),
                StandardCharsets.UTF_8)) {
            mJAODMManager = new Gson().fromJson(reader, JAODMManager.class);
        } catch (java.io.IOException e) {
            // An IOException from the reader is rethrown as an unchecked IllegalStateException, so
            // startup fails instead of leaving the config unset.
            throw new IllegalStateException("ODM config unreadable", e);
        }
        return mJAODMManager;
    }

    public JAODMConfigInfo getJaodmConfigInfo() {
        return ConfigInfo;
    }

    public JAMe getJaMe() {
        return Me;
    }

    public JAAddDeviceKinds getJaAddDeviceKinds() {
        return AddDeviceKinds;
    }

    public JAPreviewPlayback getJaPreviewPlayback() {
        return PreviewPlayback;
    }

    public JAGeneral getJaGeneral() {
        return General;
    }

    public JACloudStore getJaCloudStore() {
        return CloudStore;
    }

    public JABlackListInfo getJaBlackListInfo() {
        return BlackList;
    }
}
