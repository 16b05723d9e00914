package com.dalvafen.modulelist.cache.helpcenter;

import android.content.Context;

import com.dalvafen.http.pojo.helpcenter.CompanyMallInfo;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The help center's answers kept in memory: which company a device belongs to and what that
 * company's mall sells. The account server stand-in serves no help center, so nothing is kept.
 */
public class HelpCenterInfoCache {
    private static final HelpCenterInfoCache INSTANCE = new HelpCenterInfoCache();

    private final Map<String, SupportCenterInfo.DeviceBelongListBean> mDeviceCompanies = new HashMap<>();
    private final Map<String, CompanyMallInfo> mMalls = new HashMap<>();

    public static HelpCenterInfoCache getInstance() {
        return INSTANCE;
    }

    public HelpCenterInfoCache cache(Context context) {
        return this;
    }

    public SupportCenterInfo.DeviceBelongListBean getSingleDeviceCompanyInfo(String eseeId) {
        return mDeviceCompanies.get(eseeId);
    }

    public CompanyMallInfo getCompanyMallInfo(String country, String companyId) {
        return mMalls.get(country + "_" + companyId);
    }
}
