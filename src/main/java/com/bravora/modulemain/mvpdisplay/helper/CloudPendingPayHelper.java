package com.bravora.modulemain.mvpdisplay.helper;

import android.content.Context;

import com.dalvafen.modulelist.pojo.LatestOrderItemInfo;

/**
 * The pending-payment order alert of the device list. Payment is a billing service that can't be
 * had here: an order stays unpaid, and continuing it only closes the alert.
 */
public class CloudPendingPayHelper {

    /** The sign of a currency code ("CNY" gives "¥"); other codes stay as they are. */
    public static String parseCurrency(String currencyType) {
        if (currencyType == null) {
            return "";
        }
        switch (currencyType) {
            case "CNY":
                return "¥";
            case "USD":
                return "$";
            case "EUR":
                return "€";
            default:
                return currencyType;
        }
    }

    /** The renewal period: the length with its unit (ceil 1 days, 2 months, 3 years). */
    public static String parseRenewalType(Context context, int serviceCeil, int serviceLength) {
        String unit = serviceCeil == 1 ? "d" : serviceCeil == 3 ? "y" : "m";
        return serviceLength + unit;
    }

    public static void recordPendingPayAlertLogger(LatestOrderItemInfo itemInfo, String button) {
    }

    /** Billing can't be had: the order stays unpaid. */
    public static void handlePendingPayClick(LatestOrderItemInfo itemInfo, int from) {
    }

    /** The alert is the list row, which the adapter has removed; nothing else shows it here. */
    public static void hidePendingPayAlert(int from) {
    }
}
