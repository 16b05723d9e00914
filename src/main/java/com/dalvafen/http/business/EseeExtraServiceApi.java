package com.dalvafen.http.business;

import com.bravora.commonutils.pojo.RedeemServiceListInfo;
import com.dalvafen.http.api.extraService.FromSourceType;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.List;

/**
 * The extra-service calls (switching a service of a device on or off, redeeming a package). The
 * account server stand-in serves no extra services, so each call answers that the service is
 * not there (status 404).
 */
public class EseeExtraServiceApi {

    public static void setExtraServiceStatus(FromSourceType source, int status, String eseeId, IHttpObserver<String> observer) {
        EseeCloudApi.notServed("setExtraServiceStatus", observer);
    }

    public static void redeemService(int fromSource, int channel, String eseeId, List<Integer> packageIds, String token,
                                     String model, int deviceType, int channelCount, String version,
                                     IHttpObserver<RedeemServiceListInfo> observer) {
        EseeCloudApi.notServed("redeemService", observer);
    }
}
