package com.dalvafen.modulelist.util;

import android.content.Context;

import com.dalvafen.http.pojo.helpcenter.AppServiceInfo;

import java.util.List;

/**
 * Asks the help center for a device maker's or the app's customer-service entries. The help
 * center is not served by the account server stand-in, so every request answers failed.
 */
public class HelpCenterUtils {

    private static final HelpCenterUtils INSTANCE = new HelpCenterUtils();

    /** The entries found: the request's status, the maker's company id, the message, the entries. */
    public interface OnServiceInfo {
        void onSuccess(int statusCode, String companyId, String message, List<AppServiceInfo> info);
    }

    /** The makers' company ids of the account's devices. */
    public interface OnCompanyIds {
        void onSuccess(List<String> companyIds);
    }

    public interface OnFailure {
        void onFailure(int code, String message);
    }

    public static HelpCenterUtils getInstance() {
        return INSTANCE;
    }

    public void getCompanyInfo(Context context, String eseeId, OnServiceInfo success, OnFailure failure) {
        failure.onFailure(404, "help center not served");
    }

    public void getAllCompanyIds(Context context, OnCompanyIds success, OnFailure failure) {
        failure.onFailure(404, "help center not served");
    }

    public void getAppServiceInfo(Context context, String appId, String token, int type, OnServiceInfo success, OnFailure failure) {
        failure.onFailure(404, "help center not served");
    }
}
