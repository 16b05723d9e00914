package com.dalvafen.http.business;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.pojo.RedeemServiceListInfo;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.api.extraService.FromSourceType;
import com.google.gson.JsonObject;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.List;

/**
 * The extra-service calls (services other than the plain cloud, e.g. built-in playback) on the
 * account server: switching a device's service on or off, and redeeming a package for a device.
 */
public class EseeExtraServiceApi {

    /** Switches the device's service of the kind on (1) or off (2); the answer is the server's text. */
    public static void setExtraServiceStatus(FromSourceType type, int status, String eseeId, IHttpObserver<String> observer) {
        AccountApi.getInstance().post("/extra_service/set_status", JsonObject.class,
                (Integer code, JsonObject data, java.io.IOException e) -> {
                    if (code != null && code == AccountApi.RESULT_SUCCESS && data != null) {
                        observer.onHttpSuccess("setExtraServiceStatus", data.toString());
                    } else {
                        int statusCode = code != null && code == AccountApi.RESULT_SERVER_ERROR ? 400 : -1;
                        observer.onHttpError("setExtraServiceStatus", statusCode,
                                new HttpError(statusCode, "setExtraServiceStatus", String.valueOf(data)));
                    }
                }, "access_token", UserCache.getInstance().getAccessToken(), "from_source", type.getCode(),
                "status", status, "eseeid", eseeId);
    }

    /** Redeems the package (goodsId) of the kind for the device's channels; answers the services made. */
    public static void redeemService(int fromSource, int goodsId, String eseeId, List<Integer> channels, String model,
                                     String iccid, int companyId, int platform, String scene,
                                     IHttpObserver<RedeemServiceListInfo> observer) {
        EseeCloudApi.post("redeemService", "/extra_service/redeem", RedeemServiceListInfo.class, observer,
                "access_token", UserCache.getInstance().getAccessToken(), "from_source", fromSource,
                "goods_id", goodsId, "eseeid", eseeId, "channels", String.valueOf(channels), "model", model,
                "iccid", iccid, "company_id", companyId, "platform", platform, "scene", scene);
    }
}
