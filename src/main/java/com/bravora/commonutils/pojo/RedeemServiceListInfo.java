/*
 * Holds a parsed list of cloud services, each a channel number paired with a cloud id, and prints
 * the whole list for logs through each item's own toString.
 */
package com.bravora.commonutils.pojo;

import java.util.List;

/**
 * The server's answer to a service redeem: the cloud services per channel.
 */
public class RedeemServiceListInfo {

    private List<RedeemServiceInfo> cloud_list;

    public List<RedeemServiceInfo> getCloud_list() {
        return cloud_list;
    }

    @Override
    public String toString() {
        return "RedeemServiceListInfo{cloud_list=" + cloud_list + "}";
    }

    public static class RedeemServiceInfo {
        private int channel;
        private int cloud_id;

        public int getChannel() {
            return channel;
        }

        public int getCloud_id() {
            return cloud_id;
        }

        @Override
        public String toString() {
            // An item with channel 1 and cloud id 5 prints as {channel=1, cloud_id=5}, so a
            // standard list shows as cloud_list=[{channel=1, cloud_id=5}].
            return "{channel=" + channel + ", cloud_id=" + cloud_id + "}";
        }
    }
}
