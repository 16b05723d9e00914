package com.dalvafen.device.log.tracker;

/** Records adding a device by its id: scans, customer-service taps, attempts, the result and the id, for the add-device log. */
public interface IIDAddDeviceCollector {

    void recordScanClick();

    void recordCustomerServiceClick();

    void recordAddAction();

    void recordAddResult(boolean isSuccess);

    void recordAddFailedMessage(String message);

    void recordAddDeviceID(String id);
}
