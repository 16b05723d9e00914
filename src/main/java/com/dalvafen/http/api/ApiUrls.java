package com.dalvafen.http.api;

/**
 * The web pages of the account server: the store (its H5 shop) and the cloud store's goods page,
 * under the base URL of the server mode in use (AccountApi's settings).
 */
public class ApiUrls {

    /** The app's bundle, sent to the store pages. */
    public static String appBundle = "com.dalvafen.eseecloud30";

    public static String getBaseUrl() {
        return AccountApi.getInstance().getBaseUrl();
    }

    /** The store's path, to which page paths such as "src/OrderList/OrderList.html" are added. */
    public static String getStorePath() {
        return "/store/";
    }

    /** The cloud store's goods page. */
    public static String getCloudStorePath() {
        return getStorePath() + "src/Goods/Goods.html";
    }
}
