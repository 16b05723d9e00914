package com.dalvafen.http.shopline.model;

/**
 * Stand-in (plain) for the online store's data, which can't be had: no shop.
 */
public class ShoplineDataManager {
    private static final ShoplineDataManager INSTANCE = new ShoplineDataManager();

    public static ShoplineDataManager getInstance() {
        return INSTANCE;
    }

    public String getShopId() {
        return "";
    }
}
