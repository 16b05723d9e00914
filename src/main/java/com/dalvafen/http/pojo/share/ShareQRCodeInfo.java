package com.dalvafen.http.pojo.share;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * A share of a device: the code (url) another account accepts, shown as a QR code.
 */
public class ShareQRCodeInfo extends BaseInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
