package com.dalvafen.modulelist.pojo.list;

/**
 * One row of the device list. The view type picks the row's holder in X35DeviceListAdapter
 * (0 single device, 1-7 NVR cards, 9 add device, 10 banner ad, 13 native ad, 14 search, 15 teach,
 * 16/17 header, 18 empty card, 19 lens linkage, 20 triple camera, 21 DVR, 22 door lock, 23 pending
 * order, 24 bottom banner, 25 quadruple camera).
 */
public class ListItemInfo extends java.util.Observable {
    private int viewType;

    public ListItemInfo() {
    }

    /** Stops telling the observer of changes (Observable's deleteObserver). */
    public void removeObserver(java.util.Observer observer) {
        deleteObserver(observer);
    }

    public ListItemInfo(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
