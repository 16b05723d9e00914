/*
 * Pairs an ad, fixed when the row is built, with state that list code fills in later: the attached
 * view and its layout params, an index and a force-load flag. All of these are plain unchecked
 * getters and setters.
 */
package com.dalvafen.modulelist.pojo.list;

import android.view.View;
import android.widget.FrameLayout;

import com.dalvafen.bussiness.ad.IAD;

/**
 * The native ad row (view type 13): the ad, and the view it attached with its layout.
 */
public class NativeAdInfo extends ListItemInfo {
    private final IAD ad;
    /**
     * Null until setView is called; nothing in this class creates or clears it.
     */
    private View view;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Defaults to 0 until set, so an unset index reads the same as the first position.
     */
    private int itemIndex;
    private boolean forceLoad;

    public NativeAdInfo(IAD ad) {
        super(13);
        this.ad = ad;
    }

    public IAD getAd() {
        return ad;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public FrameLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public boolean isForceLoad() {
        return forceLoad;
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }
}
