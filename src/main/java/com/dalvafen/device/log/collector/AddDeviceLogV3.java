package com.dalvafen.device.log.collector;

/** The add-device log of the current flows. */
public class AddDeviceLogV3 extends AddDeviceLogCollector {
}
