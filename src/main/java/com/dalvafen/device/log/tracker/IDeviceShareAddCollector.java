package com.dalvafen.device.log.tracker;

/** Records adding a device shared with the account: the add taps, the result and its error, for the add-device log. */
public interface IDeviceShareAddCollector {

    void recordClickAdd();

    void recordAddResult(boolean isSuccess);

    void recordAddErrorMessage(String message);
}
