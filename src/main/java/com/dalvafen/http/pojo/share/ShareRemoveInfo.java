package com.dalvafen.http.pojo.share;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * Answer of a share removal or of the share list.
 */
public class ShareRemoveInfo extends BaseInfo {
    private int count;
}
