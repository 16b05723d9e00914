package com.dalvafen.device.receiver.bluetooth.controller;

import java.io.Serializable;

/** The Bluetooth scan of devices to add; SerializableScanInfo is a device it found, handed between screens. */
public class BLEScanController {

    public static class SerializableScanInfo implements Serializable {
    }
}
