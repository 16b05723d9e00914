package com.bravora.commonutils.pojo;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A device share link (path /share/device) opened from outside: its query parameters, kept until
 * the main screen handles the share.
 */
public class ShareUrlInfo {

    private final String url;

    private final Map<String, String> params = new HashMap<>();

    private ShareUrlInfo(String url) {
        this.url = url;
    }

    public static ShareUrlInfo getUrlShareInfoByUrl(Uri uri) {
        ShareUrlInfo info = new ShareUrlInfo(uri.toString());
        for (String name : uri.getQueryParameterNames()) {
            info.params.put(name, uri.getQueryParameter(name));
        }
        return info;
    }

    public String getUrl() {
        return url;
    }

    public String getParameter(String name) {
        return params.get(name);
    }
}
