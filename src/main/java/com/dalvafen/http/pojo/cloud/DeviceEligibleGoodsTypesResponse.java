package com.dalvafen.http.pojo.cloud;

import java.util.List;

/**
 * The goods types a device may buy.
 */
public class DeviceEligibleGoodsTypesResponse {
    private List<Integer> goodsTypes;

    public List<Integer> getGoodsTypes() {
        return goodsTypes;
    }
}
