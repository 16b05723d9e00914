/*
 * Holds one device entry field by field under the server's key names. It inherits BaseInfo's error
 * fields, so an entry can carry an error too. Most members are plain getters; only the eseeid,
 * nickname, password and share nickname prefix can be changed after loading. Nested types carry
 * the device's cameras, cloud services, 4G card and third-party details.
 */
package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * One device of an account's list.
 */
public class DeviceInfo extends BaseInfo {
    /**
     * Read back through getDevice_id, not through a getter named after the field.
     */
    private long id;
    private String eseeid;
    private String nickname;
    private int status;
    private int sleep_status;
    private boolean shared;
    /**
     * Has a setter, so the password held in this object can be replaced after loading.
     */
    private String device_password;
    private String device_user;
    private String serial_id;
    private List<String> capabilities;
    private String shareNickNamePre;
    private ThirdDeviceInfo thirdDeviceInfo;
    /**
     * One entry per camera (channel), each with its cloud service end time and the services bought
     * for it.
     */
    private List<CameraInfo> cameralist;
    private String model;
    private List<com.dalvafen.http.pojo.cloud.CloudServiceInfo> cloud_services;
    private SimCardInfo sim_card;
    /** "1" when the device is held by one account only. */
    private String monopoly = "0";

    /**
     * Returns "0", the field's starting value, unless the loaded answer set it.
     */
    public String getMonopoly() {
        return monopoly;
    }

    public long getDevice_id() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    /** Whether another account shared this device with the viewer. */
    public boolean isShared() {
        return shared;
    }

    public String getDevice_user() {
        return device_user;
    }

    public String getSerial_id() {
        return serial_id;
    }

    public void setDevice_password(String device_password) {
        this.device_password = device_password;
    }

    public String getDevice_password() {
        return device_password;
    }

    public List<String> getCapabilities() {
        return capabilities;
    }

    public void setShareNickNamePre(String shareNickNamePre) {
        this.shareNickNamePre = shareNickNamePre;
    }

    /** The cloud services of the device's channels, as the account server lists them. */
    public List<com.dalvafen.http.pojo.cloud.CloudServiceInfo> getCloud_services() {
        return cloud_services;
    }

    /** The device's 4G card; null for a device without one. */
    public SimCardInfo getSim_card() {
        return sim_card;
    }

    public ThirdDeviceInfo getThirdDeviceInfo() {
        return thirdDeviceInfo;
    }

    public List<CameraInfo> getCameralist() {
        return cameralist;
    }

    public String getModel() {
        return model;
    }

    public String getEseeid() {
        return eseeid;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStatus() {
        return status;
    }

    public int getSleep_status() {
        return sleep_status;
    }
}
