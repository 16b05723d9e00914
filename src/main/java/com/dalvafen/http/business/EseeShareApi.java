package com.dalvafen.http.business;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.List;

/**
 * The device-share calls of the device list, to the account server: a share link (QR code, copy,
 * system share) is a share code that it makes for the device; a share with an account goes
 * straight to that account.
 */
public class EseeShareApi {

    /**
     * Makes a share code of the device; the answer's url is the code.
     *
     * @param validSeconds how long the code holds, in seconds (rounded up to hours)
     */
    public static void getQRCode(String token, String eseeId, int permission, long codeLifeSeconds, long validSeconds,
                                 List<String> capabilities, IHttpObserver<ShareQRCodeInfo> observer) {
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(eseeId);
        if (wrapper == null) {
            observer.onHttpError("getQRCode", 404, new HttpError(404, "getQRCode", "no device " + eseeId));
            return;
        }
        AccountApi.getInstance().getShareApi().createShare(token, String.valueOf(wrapper.getInfo().getDevice_id()), permission,
                (int) ((validSeconds + 3599) / 3600), ShareQRCodeInfo.class,
                (Integer code, ShareQRCodeInfo info, java.io.IOException e) -> {
                    if (code != null && code == AccountApi.RESULT_SUCCESS && info != null) {
                        observer.onHttpSuccess("getQRCode", info);
                    } else {
                        int status = code != null && code == AccountApi.RESULT_SERVER_ERROR ? 400 : -1;
                        observer.onHttpError("getQRCode", status, new HttpError(status, "getQRCode", String.valueOf(e)));
                    }
                });
    }

    /**
     * Shares the device with another account, named by its account name or mail; the answer is
     * that account's name.
     *
     * @param validTime how long the share holds, in seconds
     */
    public static void shareDeviceWithAccount(String accountOrEmail, String eseeId, int permission, long validTime,
                                              int channel, List<String> capabilities, IHttpObserver<String> observer) {
        EseeUserApi.post("/share/to_account", json -> json.get("receiver").getAsString(), observer,
                "access_token", UserCache.getInstance().getAccessToken(), "account", accountOrEmail, "eseeid", eseeId,
                "permission", permission, "valid_seconds", validTime);
    }
}
