package com.dalvafen.device.log.tracker;

/** Records adding a device by hand: the model referred to and the way chosen, for the add-device log. */
public interface ManuallyAddCollector {

    void recordReferModel(String model);

    void recordClickAddWay(String addWay);
}
