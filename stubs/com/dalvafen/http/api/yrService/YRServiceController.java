package com.dalvafen.http.api.yrService;

import java.lang.reflect.Type;
import java.util.List;

import com.dalvafen.http.pojo.yrService.AlertMessageDetailMaterialInfo;

/**
 * Stand-in (plain) for the controller of the ad material service (the banners' images and links),
 * which can't be had: every request answers an error, so no material and no ad is ever given.
 */
public class YRServiceController {

    /** What a request of the service answers. */
    public interface HttpRequestListener<T> {
        void onResponse(T data);

        void onError(int code, String error);
    }

    /** Asks for the banner materials of a placement; the service can't be had. */
    public void alertMessageDetailBanner(Type dataType, String placement,
                                         HttpRequestListener<List<AlertMessageDetailMaterialInfo>> listener) {
        if (listener != null) {
            listener.onError(-1, "no ad service");
        }
    }
}
