package com.dalvafen.device.pojo;

import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.dev.PasswordSetupType;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;

import java.io.Serializable;

/**
 * What an add-device flow knows of the device it adds: its id, user and password (and the one to
 * set), nick, type and channels, how it is added, and what the flow fetched on the way (the
 * account's device list, the device's configuration).
 */
public class DeviceSetupInfo implements Serializable {

    /** How the flows set a device's password; random unless the product says otherwise. */
    public static PasswordSetupType passwordSetupType = PasswordSetupType.RANDOM;

    private String eseeId;
    private String deviceId;
    private String serialId;
    private String deviceUser = "admin";
    private String devicePassword = "";
    private String passwordNeedToSet;
    private String deviceNick;
    private int deviceType;
    private int channelCount = 1;
    private String corseeVersion;
    private DeviceSetupType type = DeviceSetupType.ID;
    private int addDeviceWayFrom;
    private boolean kitDevHasGoToAddTypePage;
    private boolean shareMode;
    private boolean supportShare;
    private String qrSession;
    private CodeExtra codeExtra;
    private int configFailedCount;
    private transient DeviceTempListInfo deviceList;
    private transient Object privateInfo;
    private transient VConInfo vconInfo;

    /** The device as the device list keeps it, to connect to it while it is set up. */
    public DeviceInfo covertToDeviceInfo() {
        DeviceInfo info = new DeviceInfo();
        info.setEseeid(eseeId);
        info.setNickname(deviceNick);
        info.setDevice_password(devicePassword);
        return info;
    }

    public String getEseeId() {
        return eseeId;
    }

    public void setEseeId(String eseeId) {
        this.eseeId = eseeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getDeviceUser() {
        return deviceUser;
    }

    public void setDeviceUser(String deviceUser) {
        this.deviceUser = deviceUser;
    }

    public String getDevicePassword() {
        return devicePassword;
    }

    public void setDevicePassword(String devicePassword) {
        this.devicePassword = devicePassword;
    }

    public String getPasswordNeedToSet() {
        return passwordNeedToSet;
    }

    public void setPasswordNeedToSet(String passwordNeedToSet) {
        this.passwordNeedToSet = passwordNeedToSet;
    }

    public String getDeviceNick() {
        return deviceNick;
    }

    public void setDeviceNick(String deviceNick) {
        this.deviceNick = deviceNick;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public String getCorseeVersion() {
        return corseeVersion;
    }

    public void setCorseeVersion(String corseeVersion) {
        this.corseeVersion = corseeVersion;
    }

    public DeviceSetupType getType() {
        return type;
    }

    public void setType(DeviceSetupType type) {
        this.type = type;
    }

    public int getAddDeviceWayFrom() {
        return addDeviceWayFrom;
    }

    public void setAddDeviceWayFrom(int addDeviceWayFrom) {
        this.addDeviceWayFrom = addDeviceWayFrom;
    }

    public void setKitDevHasGoToAddTypePage(boolean kitDevHasGoToAddTypePage) {
        this.kitDevHasGoToAddTypePage = kitDevHasGoToAddTypePage;
    }

    /** Whether the device is added as one shared with the account (its password stays). */
    public boolean shouldAddWithShareMode() {
        return shareMode;
    }

    /** Whether the device may be shared with family once it is added. */
    public boolean isSupportShare() {
        return supportShare;
    }

    public String getQrSession() {
        return qrSession;
    }

    public void setQrSession(String qrSession) {
        this.qrSession = qrSession;
    }

    /** How many times configuring the device's network has failed in this flow. */
    public int getConfigFailedCount() {
        return configFailedCount;
    }

    public CodeExtra getCodeExtra() {
        return codeExtra;
    }

    public void setCodeExtra(CodeExtra codeExtra) {
        this.codeExtra = codeExtra;
    }

    public DeviceTempListInfo getDeviceList() {
        return deviceList;
    }

    /** The list as a flow got it (a DeviceTempListInfo). */
    public void setDeviceList(DeviceListInfo deviceList) {
        this.deviceList = (DeviceTempListInfo) deviceList;
    }

    public Object getPrivateInfo() {
        return privateInfo;
    }

    public void setPrivateInfo(Object privateInfo) {
        this.privateInfo = privateInfo;
    }

    /** Whether the device's configuration says it takes a country code. */
    public boolean isSupportCountryCode() {
        return vconInfo != null && vconInfo.getCapabilitySet() != null && vconInfo.getCapabilitySet().isSpCountryCode();
    }

    public VConInfo getVconInfo() {
        return vconInfo;
    }

    public void setVconInfo(VConInfo vconInfo) {
        this.vconInfo = vconInfo;
    }
}
