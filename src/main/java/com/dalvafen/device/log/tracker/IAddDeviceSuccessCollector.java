package com.dalvafen.device.log.tracker;

/**
 * 成功添加设备日志 收集器
 */
public interface IAddDeviceSuccessCollector {

    /**
     * @param usage
     */
    @Deprecated
    void recordUsage(String usage);

    /**
     * @param name
     */
    void recordUserInputDeviceName(String name);

    /**
     * @param isFirstTime
     */
    void recordIsFirstTimeSuccess(boolean isFirstTime);
}
