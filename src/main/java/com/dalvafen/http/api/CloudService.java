package com.dalvafen.http.api;

import android.content.Context;
import android.net.Uri;

import com.dalvafen.http.pojo.cloud.StsChannelInfo;

/**
 * Access to the cloud storage of a device channel's recordings.
 */
public class CloudService {

    /** The URL that reads the object key of the channel's bucket with its token. */
    public String getObjectUrl(Context context, StsChannelInfo channelInfo, String key) {
        return Uri.parse(channelInfo.getEndpoint()).buildUpon()
                .appendPath(channelInfo.getBucket())
                .appendEncodedPath(key)
                .appendQueryParameter("security_token", channelInfo.getSecurity_token())
                .build().toString();
    }
}
