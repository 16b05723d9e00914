/*
 * Stands for one channel of a MonitorDevice. Connection state, options and connecting go through
 * the device with this channel. The camera keeps its own device-recording and cloud-recording
 * Events objects.
 */
package com.dalvafen.bussiness.device.base;

import com.dalvafen.bussiness.device.event.Events;
import com.dalvafen.bussiness.device.option.Options;

/** One camera: a channel of a device, with its recordings. */
public class MonitorCamera {
    private final MonitorDevice mDevice;
    private final int mChannel;
    private Events mEvents;
    private Events mCloudEvent;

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

    public Options getOptions() {
        return mDevice.getOptions(mChannel);
    }

    /** The recordings on the device. */
    public synchronized Events getEvents() {
        // Created once under the lock, so concurrent callers all get the same Events.
        if (mEvents == null) {
            mEvents = new Events(this);
        }
        return mEvents;
    }

    /** The recordings in the cloud, once bound; null before. */
    public synchronized Events getCloudEvent() {
        return mCloudEvent;
    }

    public synchronized void bindCloudEvent(Events cloudEvent) {
        mCloudEvent = cloudEvent;
        // Passing null unbinds; only a non-null object is told its camera.
        if (cloudEvent != null) {
            cloudEvent.attachCamera(this);
        }
    }

    public boolean isConnected() {
        return mDevice.isConnected(mChannel);
    }

    public boolean isConnecting() {
        return mDevice.isConnecting(mChannel);
    }

    /** Connects the camera's device in the background (see MonitorDevice.connect). */
    public void connect() {
        mDevice.connect(mChannel);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MonitorCamera)) {
            return false;
        }
        MonitorCamera other = (MonitorCamera) o;
        // Equality uses the connect key and channel, not device identity, so cameras from two
        // MonitorDevice objects with the same key are equal.
        return mChannel == other.mChannel && getConnectKey().equals(other.getConnectKey());
    }

    @Override
    public int hashCode() {
        // Matches equals. For example, channel 2 hashes to keyHash * 31 + 2.
        return getConnectKey().hashCode() * 31 + mChannel;
    }
}
