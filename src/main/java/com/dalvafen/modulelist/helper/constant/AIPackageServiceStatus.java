package com.dalvafen.modulelist.helper.constant;

/**
 * The state of a channel's AI package.
 */
public enum AIPackageServiceStatus {
    NOT_SUPPORTED, NOT_ACTIVATED, IN_SERVICE, EXPIRED
}
