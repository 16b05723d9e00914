package com.dalvafen.http.pojo.ad;

/**
 * How often the ad-skip popup may show: at most popupLimit times, popupTimeInterval apart.
 */
public class PopupNotice {
    private Integer popupLimit;
    private Integer popupTimeInterval;

    public Integer getPopupLimit() {
        return popupLimit;
    }

    public Integer getPopupTimeInterval() {
        return popupTimeInterval;
    }
}
