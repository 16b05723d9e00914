package com.dalvafen.device.log.tracker;

/**
 * Collects the operation and the page at which adding a device went wrong.
 */
public interface IAddDeviceFailCollector {

    /**
     * 出错的操作
     * @param behavior
     */
    void recordBehavior(String behavior);

    /**
     * 出错的页面
     * @param page
     */
    void recordPage(String page);
}
