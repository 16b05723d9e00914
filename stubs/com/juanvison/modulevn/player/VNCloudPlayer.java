package com.juanvison.modulevn.player;

import com.bravora.modulemain.cloud.JACloudPlayer;
import com.dalvafen.bussiness.device.base.MonitorDevice;

/**
 * Stand-in (plain) for the player of the maker's VN devices' cloud recordings: plays them as the
 * app's own cloud player does.
 */
public class VNCloudPlayer extends JACloudPlayer {
    public VNCloudPlayer(MonitorDevice device) {
        super(device);
    }
}
