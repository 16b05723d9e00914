package com.bravora.modulemain.helper.log;

/**
 * A usage report of a page: its log id and the counts and actions set on it, sent by upload().
 */
public interface LogReporter {
    void setLogId(int logId);

    void setMessageDeviceCount(int count);

    void setUnreadDeviceCount(int count);

    void setMessageCount(int count);

    void ImgMsgCnt(int count);

    void logFilterOpen();

    void logReadAll();

    void upload();
}
