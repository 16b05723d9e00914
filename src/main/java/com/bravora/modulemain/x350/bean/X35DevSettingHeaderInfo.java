/*
 * Holds the values the device-settings header shows, as a data-binding observable. Each field
 * pairs with a @Bindable getter and a setter. Data binding generates a BR id from the getter's
 * property name. The setter stores the value and raises that id through notifyPropertyChanged, so
 * only bindings on that one property refresh. No setter compares old and new values or touches
 * another field. Callers fill the object piece by piece, and the order of the setter calls does
 * not matter, since no setter reads another field.
 */
package com.bravora.modulemain.x350.bean;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bravora.modulemain.BR;

/**
 * What the device-settings header shows of a device: name, picture, id, model, firmware, signal,
 * battery, state and network type. Each setter tells the bound header which value changed.
 */
public class X35DevSettingHeaderInfo extends BaseObservable {
    /**
     * Every field starts at its Java default: texts, drawables and the remind text as null, and
     * each flag as false.
     */
    private String devModelText;
    private String deviceBaseCapacityText;
    private String deviceBaseInfoText;
    private String deviceIDText;
    private String deviceImgUrl;
    private String deviceName;
    private String deviceSignalDesc;
    private String deviceStatusText;
    private String deviceStatusTitle;
    private String deviceVersionText;
    /**
     * Kept as a Drawable object, not a resource id; the getter returns the very instance the
     * setter received.
     */
    private Drawable errorDrawable;
    /**
     * A CharSequence, so styled text carrying spans can be stored as is; the other texts are plain
     * Strings.
     */
    private CharSequence networkRemind;
    /**
     * Three texts, one named for each network type; each has its own setter and is not derived
     * from any flag.
     */
    private String networkType4GTag;
    private String networkTypeAutoTag;
    private String networkTypeWifiTag;
    private Drawable placeDrawable;
    private boolean canEdit;
    private boolean hasNewVersion;
    /**
     * The three network-type flags are independent: setting one true leaves the other two
     * unchanged, so more than one may be true at once.
     */
    private boolean networkType4G;
    private boolean networkTypeAuto;
    private boolean networkTypeWiFi;
    /**
     * The loading flags are plain fields; no setter of a text or other value clears them.
     */
    private boolean showBatteryLoading;
    private boolean showCamouflageStyle;
    private boolean showCheckBox;
    private boolean showDevModel;
    private boolean showDeviceSignal;
    private boolean showOfflineBg;
    private boolean showOfflineDataTips;
    private boolean showSignalLoading;
    private boolean showSignalWeakTips;
    private boolean showStatus;
    /**
     * signalWeak and showSignalWeakTips are set apart; neither setter touches the other.
     */
    private boolean signalWeak;
    /**
     * This flag is independent of the three network-type flags; clearing it does not reset them.
     */
    private boolean supportSwitchNetworkType;

    @Bindable
    public String getDevModelText() {
        return devModelText;
    }

    public void setDevModelText(String devModelText) {
        this.devModelText = devModelText;
        // The id is raised even when the value is unchanged, so bindings on this property re-run
        // on every call; with no binding attached, it reaches no one.
        notifyPropertyChanged(BR.devModelText);
    }

    @Bindable
    public String getDeviceBaseCapacityText() {
        return deviceBaseCapacityText;
    }

    public void setDeviceBaseCapacityText(String deviceBaseCapacityText) {
        this.deviceBaseCapacityText = deviceBaseCapacityText;
        // Only this property's id is raised; bindings that read other properties are not
        // refreshed.
        notifyPropertyChanged(BR.deviceBaseCapacityText);
    }

    @Bindable
    public String getDeviceBaseInfoText() {
        return deviceBaseInfoText;
    }

    public void setDeviceBaseInfoText(String deviceBaseInfoText) {
        this.deviceBaseInfoText = deviceBaseInfoText;
        notifyPropertyChanged(BR.deviceBaseInfoText);
    }

    @Bindable
    public String getDeviceIDText() {
        return deviceIDText;
    }

    /**
     * No setter checks its argument: null or empty text is stored and passed to the bindings as
     * given.
     */
    public void setDeviceIDText(String deviceIDText) {
        this.deviceIDText = deviceIDText;
        notifyPropertyChanged(BR.deviceIDText);
    }

    @Bindable
    public String getDeviceImgUrl() {
        return deviceImgUrl;
    }

    /**
     * Stores the address text only; loading the picture is left to whatever binds to it.
     */
    public void setDeviceImgUrl(String deviceImgUrl) {
        this.deviceImgUrl = deviceImgUrl;
        notifyPropertyChanged(BR.deviceImgUrl);
    }

    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(BR.deviceName);
    }

    @Bindable
    public String getDeviceSignalDesc() {
        return deviceSignalDesc;
    }

    public void setDeviceSignalDesc(String deviceSignalDesc) {
        this.deviceSignalDesc = deviceSignalDesc;
        notifyPropertyChanged(BR.deviceSignalDesc);
    }

    /**
     * The status text and its title are separate properties, and setting one does not raise the
     * other's id.
     */
    @Bindable
    public String getDeviceStatusText() {
        return deviceStatusText;
    }

    public void setDeviceStatusText(String deviceStatusText) {
        this.deviceStatusText = deviceStatusText;
        notifyPropertyChanged(BR.deviceStatusText);
    }

    @Bindable
    public String getDeviceStatusTitle() {
        return deviceStatusTitle;
    }

    public void setDeviceStatusTitle(String deviceStatusTitle) {
        this.deviceStatusTitle = deviceStatusTitle;
        notifyPropertyChanged(BR.deviceStatusTitle);
    }

    @Bindable
    public String getDeviceVersionText() {
        return deviceVersionText;
    }

    public void setDeviceVersionText(String deviceVersionText) {
        this.deviceVersionText = deviceVersionText;
        notifyPropertyChanged(BR.deviceVersionText);
    }

    /**
     * The BR id comes from the getter's name, not the field's, so renaming only the field leaves
     * the bindings working.
     */
    @Bindable
    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    /**
     * Holds the reference, not a copy; changing the Drawable afterwards changes what the getter
     * returns.
     */
    public void setErrorDrawable(Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
        notifyPropertyChanged(BR.errorDrawable);
    }

    @Bindable
    public CharSequence getNetworkRemind() {
        return networkRemind;
    }

    public void setNetworkRemind(CharSequence networkRemind) {
        this.networkRemind = networkRemind;
        notifyPropertyChanged(BR.networkRemind);
    }

    @Bindable
    public String getNetworkType4GTag() {
        return networkType4GTag;
    }

    public void setNetworkType4GTag(String networkType4GTag) {
        this.networkType4GTag = networkType4GTag;
        notifyPropertyChanged(BR.networkType4GTag);
    }

    @Bindable
    public String getNetworkTypeAutoTag() {
        return networkTypeAutoTag;
    }

    public void setNetworkTypeAutoTag(String networkTypeAutoTag) {
        this.networkTypeAutoTag = networkTypeAutoTag;
        notifyPropertyChanged(BR.networkTypeAutoTag);
    }

    @Bindable
    public String getNetworkTypeWifiTag() {
        return networkTypeWifiTag;
    }

    public void setNetworkTypeWifiTag(String networkTypeWifiTag) {
        this.networkTypeWifiTag = networkTypeWifiTag;
        notifyPropertyChanged(BR.networkTypeWifiTag);
    }

    @Bindable
    public Drawable getPlaceDrawable() {
        return placeDrawable;
    }

    public void setPlaceDrawable(Drawable placeDrawable) {
        this.placeDrawable = placeDrawable;
        notifyPropertyChanged(BR.placeDrawable);
    }

    /**
     * For an is-prefixed getter the property name drops the prefix, so isCanEdit yields BR.canEdit
     * and isHasNewVersion yields BR.hasNewVersion.
     */
    @Bindable
    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        notifyPropertyChanged(BR.canEdit);
    }

    @Bindable
    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
        notifyPropertyChanged(BR.hasNewVersion);
    }

    @Bindable
    public boolean isNetworkType4G() {
        return networkType4G;
    }

    public void setNetworkType4G(boolean networkType4G) {
        this.networkType4G = networkType4G;
        notifyPropertyChanged(BR.networkType4G);
    }

    @Bindable
    public boolean isNetworkTypeAuto() {
        return networkTypeAuto;
    }

    public void setNetworkTypeAuto(boolean networkTypeAuto) {
        this.networkTypeAuto = networkTypeAuto;
        notifyPropertyChanged(BR.networkTypeAuto);
    }

    @Bindable
    public boolean isNetworkTypeWiFi() {
        return networkTypeWiFi;
    }

    public void setNetworkTypeWiFi(boolean networkTypeWiFi) {
        this.networkTypeWiFi = networkTypeWiFi;
        notifyPropertyChanged(BR.networkTypeWiFi);
    }

    @Bindable
    public boolean isShowBatteryLoading() {
        return showBatteryLoading;
    }

    public void setShowBatteryLoading(boolean showBatteryLoading) {
        this.showBatteryLoading = showBatteryLoading;
        notifyPropertyChanged(BR.showBatteryLoading);
    }

    @Bindable
    public boolean isShowCamouflageStyle() {
        return showCamouflageStyle;
    }

    /**
     * Stored like any other flag; no other property here depends on it.
     */
    public void setShowCamouflageStyle(boolean showCamouflageStyle) {
        this.showCamouflageStyle = showCamouflageStyle;
        notifyPropertyChanged(BR.showCamouflageStyle);
    }

    @Bindable
    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        notifyPropertyChanged(BR.showCheckBox);
    }

    @Bindable
    public boolean isShowDevModel() {
        return showDevModel;
    }

    /**
     * Whether the model row shows is separate from its text; hiding it keeps devModelText as it
     * was.
     */
    public void setShowDevModel(boolean showDevModel) {
        this.showDevModel = showDevModel;
        notifyPropertyChanged(BR.showDevModel);
    }

    @Bindable
    public boolean isShowDeviceSignal() {
        return showDeviceSignal;
    }

    public void setShowDeviceSignal(boolean showDeviceSignal) {
        this.showDeviceSignal = showDeviceSignal;
        notifyPropertyChanged(BR.showDeviceSignal);
    }

    @Bindable
    public boolean isShowOfflineBg() {
        return showOfflineBg;
    }

    /**
     * The offline background and the offline data tips are two flags; each setter raises only its
     * own id.
     */
    public void setShowOfflineBg(boolean showOfflineBg) {
        this.showOfflineBg = showOfflineBg;
        notifyPropertyChanged(BR.showOfflineBg);
    }

    @Bindable
    public boolean isShowOfflineDataTips() {
        return showOfflineDataTips;
    }

    public void setShowOfflineDataTips(boolean showOfflineDataTips) {
        this.showOfflineDataTips = showOfflineDataTips;
        notifyPropertyChanged(BR.showOfflineDataTips);
    }

    @Bindable
    public boolean isShowSignalLoading() {
        return showSignalLoading;
    }

    public void setShowSignalLoading(boolean showSignalLoading) {
        this.showSignalLoading = showSignalLoading;
        notifyPropertyChanged(BR.showSignalLoading);
    }

    @Bindable
    public boolean isShowSignalWeakTips() {
        return showSignalWeakTips;
    }

    public void setShowSignalWeakTips(boolean showSignalWeakTips) {
        this.showSignalWeakTips = showSignalWeakTips;
        notifyPropertyChanged(BR.showSignalWeakTips);
    }

    @Bindable
    public boolean isShowStatus() {
        return showStatus;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
        notifyPropertyChanged(BR.showStatus);
    }

    @Bindable
    public boolean isSignalWeak() {
        return signalWeak;
    }

    public void setSignalWeak(boolean signalWeak) {
        this.signalWeak = signalWeak;
        notifyPropertyChanged(BR.signalWeak);
    }

    @Bindable
    public boolean isSupportSwitchNetworkType() {
        return supportSwitchNetworkType;
    }

    public void setSupportSwitchNetworkType(boolean supportSwitchNetworkType) {
        this.supportSwitchNetworkType = supportSwitchNetworkType;
        notifyPropertyChanged(BR.supportSwitchNetworkType);
    }
}
