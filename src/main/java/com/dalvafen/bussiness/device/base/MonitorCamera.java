package com.dalvafen.bussiness.device.base;

/** One camera: a channel of a device. */
public class MonitorCamera {
    private final MonitorDevice mDevice;
    private final int mChannel;

    public MonitorCamera(MonitorDevice device, int channel) {
        mDevice = device;
        mChannel = channel;
    }

    public MonitorDevice getDevice() {
        return mDevice;
    }

    public String getConnectKey() {
        return mDevice.getConnectKey();
    }

    public int getChannel() {
        return mChannel;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MonitorCamera)) {
            return false;
        }
        MonitorCamera other = (MonitorCamera) o;
        return mChannel == other.mChannel && getConnectKey().equals(other.getConnectKey());
    }

    @Override
    public int hashCode() {
        return getConnectKey().hashCode() * 31 + mChannel;
    }
}
