/*
 * Binds one X35DevSettingHeaderInfo object to a device-settings header layout. It fills the name,
 * ID, model, firmware, signal, capacity and status texts, the avatar image, the visibility of
 * loading icons and tip panels, and the state of the network-type radio buttons. Setting the
 * object or any of its observable properties sets a bit in mDirtyFlags, and requestRebind later
 * leads to executeBindings. That method snapshots and clears the flags under the object lock,
 * reads the needed values from the data object, then writes only to views whose property bit, the
 * whole-object bit 0x1 or the full-invalidate bit 0x400000000 is set. With a null data object,
 * texts become null, checked states false, and every flag-driven view becomes GONE.
 */
package com.bravora.modulemain.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bravora.commonutils.mvvmbase.MyViewBindingAdapter;
import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;
import com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo;

/**
 * The view fields such as cbHeaderDev, and mData, are inherited from the parent binding. This
 * class fills them from the mapped view array and keeps the dirty-flag state that decides which of
 * them executeBindings touches.
 */
public class X35MainDeviceSettingHeaderBindingImpl extends X35MainDeviceSettingHeaderBinding {

    /**
     * Null means mapBindings is given no included-layout mapping to descend into for this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots in the
     * bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 24 to 34 are placed after slots 0 to 23, which hold the views that carry binding
        // expressions. mapBindings uses this table to put each id-only view at the index the
        // constructor later casts, for example header_info_layout at 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_info_layout, 24);
        sViewsWithIds.put(R.id.header_name_layout, 25);
        sViewsWithIds.put(R.id.header_id_layout, 26);
        sViewsWithIds.put(R.id.iv_dev_id_copy, 27);
        sViewsWithIds.put(R.id.header_fw_layout, 28);
        sViewsWithIds.put(R.id.iv_dev_firmware_version_copy, 29);
        sViewsWithIds.put(R.id.header_signal_weak_tv, 30);
        sViewsWithIds.put(R.id.header_signal_weak_iv, 31);
        sViewsWithIds.put(R.id.header_offline_data_tv, 32);
        sViewsWithIds.put(R.id.header_offline_data_iv, 33);
        sViewsWithIds.put(R.id.rg_network_type, 34);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header container that receives the status-dependent background drawable and the
     * camouflage-dependent background tint.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Panel whose visibility follows showStatus, together with the header background choice.
     */
    private final android.widget.RelativeLayout mboundView21;

    /**
     * mapBindings walks the root view and returns an array of 35 views, indexed as the private
     * constructor expects.
     */
    public X35MainDeviceSettingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields; only the data object is
     * observed, under local id 0. Each array slot is cast to the view type the parent constructor
     * expects at that position.
     */
    private X35MainDeviceSettingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.bravora.commonutils.weight.SwitchButton) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // mapBindings finds bound views through their tags, so each bound view's tag is cleared
        // once it has been mapped. The three network radio buttons get new tags from the data
        // object later in executeBindings.
        this.cbHeaderDev.setTag(null);
        this.headerOfflineDataTipsLayout.setTag(null);
        this.headerSignalWeakTipsLayout.setTag(null);
        this.ivCameraAvatar.setTag(null);
        this.ivDevBatteryLoading.setTag(null);
        this.ivDevSignalLoading.setTag(null);
        this.llDeviceOffline.setTag(null);
        this.llNetworkType.setTag(null);
        // The root and the two bound containers are not passed to the parent, so this class keeps
        // its own references to them for executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.rbNetwork4g.setTag(null);
        this.rbNetworkAuto.setTag(null);
        this.rbNetworkWifi.setTag(null);
        this.tvDevConnectStatus.setTag(null);
        this.tvDevFirmwareVersion.setTag(null);
        this.tvDevId.setTag(null);
        this.tvDevInfoAccent.setTag(null);
        this.tvDevInfoCapacity.setTag(null);
        this.tvDevInfoSignal.setTag(null);
        this.tvDevModel.setTag(null);
        this.tvDevName.setTag(null);
        this.tvDevType.setTag(null);
        this.tvNetworkRemind.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from its root
        // view.
        setRootTag(root);
        // Schedules the first full bind; until that pass runs, no view shows data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400000000 lies above the property bits 0x1 through 0x200000000 and appears in
                // every mask tested in executeBindings, so this single bit makes every view be
                // rewritten. The second word is cleared because the shown code only fills it with
                // values derived during a bind.
                mDirtyFlags = 0x400000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings rather than binding here, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both words are read under the same lock their writers use, so a flag set on another
        // thread is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.data belongs to this layout; any other id returns false, and the variable is
        // ignored.
        boolean variableSet = true;
        if (BR.data == variableId) {
            // An object of another type fails here with a ClassCastException.
            setData((com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(X35DevSettingHeaderInfo Data) {
        // Registers this binding as the listener on the new object under local field id 0, which
        // is how its property changes reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every read and write mask in executeBindings, so a replaced
            // object has all its properties read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // The rebind is scheduled after the flag is set, so the pass that runs sees the new bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, since the data object is the one observed field; any other id
        // returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeData((X35DevSettingHeaderInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(X35DevSettingHeaderInfo Data, int fieldId) {
        // BR._all signals that any property of the object may have changed, so it sets the same
        // whole-object bit as setData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showCamouflageStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.errorDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.deviceImgUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.placeDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showOfflineBg) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.canEdit) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.deviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showCheckBox) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.deviceBaseInfoText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.signalWeak) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.deviceSignalDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.showDeviceSignal) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.deviceBaseCapacityText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.showBatteryLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.showSignalLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.deviceIDText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.devModelText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.showDevModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.hasNewVersion) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.deviceVersionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.showSignalWeakTips) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.showOfflineDataTips) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.supportSwitchNetworkType) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.networkTypeAuto) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.networkTypeAutoTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.networkType4G) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.networkType4GTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.networkTypeWiFi) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.networkTypeWifiTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.networkRemind) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.deviceStatusTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.deviceStatusText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        // An unknown property id sets no bit and returns false, so the change causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one synchronized step. A property change that arrives
        // while views are being written then sets fresh bits and triggers another pass, instead of
        // being cleared by this one.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The data object is read once, so this whole pass uses one consistent object even if
        // setData replaces it meanwhile.
        X35DevSettingHeaderInfo data = mData;
        // Each local starts as null, false or 0 and keeps that value when its read is skipped. It
        // is only written to a view when the same mask matched, so a stale default never reaches a
        // view.
        String dataNetworkTypeWifiTag = null;
        String dataDeviceSignalDesc = null;
        String dataDeviceImgUrl = null;
        Drawable dataErrorDrawable = null;
        Drawable dataPlaceDrawable = null;
        String dataNetworkTypeAutoTag = null;
        int dataShowDevModelVisibility = 0;
        int dataShowCheckBoxVisibility = 0;
        int dataShowDeviceSignalVisibility = 0;
        int dataShowOfflineDataTipsVisibility = 0;
        boolean dataCanEdit = false;
        Drawable dataHasNewVersionDrawable = null;
        String dataDeviceName = null;
        String dataNetworkType4GTag = null;
        int dataSupportSwitchNetworkTypeVisibility = 0;
        String dataDeviceStatusTitle = null;
        int dataShowSignalLoadingVisibility = 0;
        String dataDeviceVersionText = null;
        String dataDeviceBaseCapacityText = null;
        int dataDeviceBaseCapacityVisibility = 0;
        boolean dataNetworkTypeAuto = false;
        String dataDeviceStatusText = null;
        int dataShowSignalWeakTipsVisibility = 0;
        Drawable dataSignalWeakDrawable = null;
        int dataShowCamouflageStyle = 0;
        int dataBackgroundTintColor = 0;
        String dataDevModelText = null;
        boolean dataNetworkType4G = false;
        String dataDeviceIDText = null;
        boolean dataNetworkTypeWiFi = false;
        String dataDeviceBaseInfoText = null;
        Drawable dataHeaderBackground = null;
        int dataShowStatusVisibility = 0;
        int dataShowOfflineBgVisibility = 0;
        int dataShowBatteryLoadingVisibility = 0;
        CharSequence dataNetworkRemind = null;
        int dataNetworkRemindVisibility = 0;

        // 0x7ffffffffL covers every property bit plus the invalidate bit. The higher bits of
        // dirtyFlags cannot be set yet, since the code below is what sets them.
        if ((dirtyFlags & 0x7ffffffffL) != 0) {

            // Each mask is the invalidate bit, one property bit and the whole-object bit ORed
            // together. For example, 0x440000001 = 0x400000000 + 0x40000000 (networkTypeWifiTag) +
            // 0x1.
            if ((dirtyFlags & 0x440000001L) != 0 && data != null) {
                dataNetworkTypeWifiTag = data.getNetworkTypeWifiTag();
            }
            if ((dirtyFlags & 0x400001001L) != 0 && data != null) {
                dataDeviceSignalDesc = data.getDeviceSignalDesc();
            }
            // 0x39 combines errorDrawable 0x8, deviceImgUrl 0x10, placeDrawable 0x20 and the
            // object bit 0x1. All three are fetched together because the image loader below takes
            // all three whenever any one changes.
            if ((dirtyFlags & 0x400000039L) != 0 && data != null) {
                dataPlaceDrawable = data.getPlaceDrawable();
                dataDeviceImgUrl = data.getDeviceImgUrl();
                dataErrorDrawable = data.getErrorDrawable();
            }
            if ((dirtyFlags & 0x404000001L) != 0 && data != null) {
                dataNetworkTypeAutoTag = data.getNetworkTypeAutoTag();
            }

            // Visibility 0 is View.VISIBLE and 8 is View.GONE. The bits above 0x400000000 ORed in
            // here record which branch a condition took; in this method only 0x1000000000000 is
            // read back, to pick the rename icon.
            if ((dirtyFlags & 0x400080001L) != 0) {
                boolean dataShowDevModel = data != null && data.isShowDevModel();
                dirtyFlags |= dataShowDevModel ? 0x400000000000L : 0x200000000000L;
                dataShowDevModelVisibility = dataShowDevModel ? 0 : 8;
            }

            if ((dirtyFlags & 0x400000201L) != 0) {
                boolean dataShowCheckBox = data != null && data.isShowCheckBox();
                // The second flag word records branch choices the same way; its bit 0x10 is the
                // one read later.
                dirtyFlags_1 |= dataShowCheckBox ? 0x40L : 0x20L;
                dataShowCheckBoxVisibility = dataShowCheckBox ? 0 : 8;
            }

            if ((dirtyFlags & 0x400002001L) != 0) {
                boolean dataShowDeviceSignal = data != null && data.isShowDeviceSignal();
                dirtyFlags |= dataShowDeviceSignal ? 0x100000000000000L : 0x80000000000000L;
                dataShowDeviceSignalVisibility = dataShowDeviceSignal ? 0 : 8;
            }

            if ((dirtyFlags & 0x400800001L) != 0) {
                boolean dataShowOfflineDataTips = data != null && data.isShowOfflineDataTips();
                dirtyFlags_1 |= dataShowOfflineDataTips ? 0x1000L : 0x800L;
                dataShowOfflineDataTipsVisibility = dataShowOfflineDataTips ? 0 : 8;
            }

            // Mask 0x85 joins canEdit 0x80 with showCamouflageStyle 0x4. canEdit is therefore
            // re-read whenever the camouflage style changes, because the rename icon depends on
            // both.
            if ((dirtyFlags & 0x400000085L) != 0) {
                if (data != null) {
                    dataCanEdit = data.isCanEdit();
                }
                // 0x10 in the second flag word marks that the rename icon must be resolved
                if (dataCanEdit) {
                        dirtyFlags_1 |= 0x10L;
                }
                else {
                        // Records the non-editable branch; only the editable bit 0x10 is tested
                        // afterwards.
                        dirtyFlags_1 |= 0x8L;
                }
            }

            if ((dirtyFlags & 0x400100001L) != 0) {
                // A null object counts as having no new version, so the red dot is not shown.
                boolean dataHasNewVersion = data != null && data.isHasNewVersion();
                if (dataHasNewVersion) {
                        dirtyFlags_1 |= 0x1L;
                }
                else {
                        dirtyFlags |= 0x8000000000000000L;
                }
                // Null removes any end drawable previously set on the firmware text.
                dataHasNewVersionDrawable = dataHasNewVersion ? AppCompatResources.getDrawable(tvDevFirmwareVersion.getContext(), R.drawable.x35_dev_setting_red_dot) : null;
            }

            if ((dirtyFlags & 0x400000101L) != 0 && data != null) {
                dataDeviceName = data.getDeviceName();
            }
            if ((dirtyFlags & 0x410000001L) != 0 && data != null) {
                dataNetworkType4GTag = data.getNetworkType4GTag();
            }

            if ((dirtyFlags & 0x401000001L) != 0) {
                boolean dataSupportSwitchNetworkType = data != null && data.isSupportSwitchNetworkType();
                dirtyFlags |= dataSupportSwitchNetworkType ? 0x40000000000000L : 0x20000000000000L;
                dataSupportSwitchNetworkTypeVisibility = dataSupportSwitchNetworkType ? 0 : 8;
            }

            // Bit 0x100000000 is deviceStatusTitle, which is shown in tvDevType.
            if ((dirtyFlags & 0x500000001L) != 0 && data != null) {
                dataDeviceStatusTitle = data.getDeviceStatusTitle();
            }

            if ((dirtyFlags & 0x400010001L) != 0) {
                boolean dataShowSignalLoading = data != null && data.isShowSignalLoading();
                dirtyFlags_1 |= dataShowSignalLoading ? 0x400L : 0x200L;
                dataShowSignalLoadingVisibility = dataShowSignalLoading ? 0 : 8;
            }

            if ((dirtyFlags & 0x400200001L) != 0 && data != null) {
                dataDeviceVersionText = data.getDeviceVersionText();
            }

            if ((dirtyFlags & 0x400004001L) != 0) {
                if (data != null) {
                    dataDeviceBaseCapacityText = data.getDeviceBaseCapacityText();
                }
                // TextUtils.isEmpty is true for both null and the empty string. So a null or ""
                // capacity text hides tvDevInfoCapacity (8), while any one-character string shows
                // it (0).
                boolean dataDeviceBaseCapacityEmpty = TextUtils.isEmpty(dataDeviceBaseCapacityText);
                dirtyFlags |= dataDeviceBaseCapacityEmpty ? 0x4000000000000L : 0x2000000000000L;
                dataDeviceBaseCapacityVisibility = dataDeviceBaseCapacityEmpty ? 8 : 0;
            }

            if ((dirtyFlags & 0x402000001L) != 0) {
                if (data != null) {
                    // With a null object this stays false, so the Auto radio button is unchecked.
                    dataNetworkTypeAuto = data.isNetworkTypeAuto();
                }
                dirtyFlags |= dataNetworkTypeAuto ? 0x10000000000L : 0x8000000000L;
            }

            // Bit 0x200000000 is deviceStatusText, which is shown in tvDevConnectStatus.
            if ((dirtyFlags & 0x600000001L) != 0 && data != null) {
                dataDeviceStatusText = data.getDeviceStatusText();
            }

            if ((dirtyFlags & 0x400400001L) != 0) {
                boolean dataShowSignalWeakTips = data != null && data.isShowSignalWeakTips();
                dirtyFlags |= dataShowSignalWeakTips ? 0x4000000000L : 0x2000000000L;
                dataShowSignalWeakTipsVisibility = dataShowSignalWeakTips ? 0 : 8;
            }

            if ((dirtyFlags & 0x400000801L) != 0) {
                boolean dataSignalWeak = data != null && data.isSignalWeak();
                dirtyFlags |= dataSignalWeak ? 0x10000000000000L : 0x8000000000000L;
                // A red dot marks a weak signal at the end of the signal text; otherwise null
                // clears it.
                dataSignalWeakDrawable = dataSignalWeak ? AppCompatResources.getDrawable(tvDevInfoSignal.getContext(), R.drawable.x35_dev_setting_red_dot) : null;
            }

            if ((dirtyFlags & 0x400000005L) != 0) {
                if (data != null) {
                    // The style is kept as 1 or 0 so the rename-icon code below can test it the
                    // same way.
                    dataShowCamouflageStyle = data.isShowCamouflageStyle() ? 1 : 0;
                }
                // Runs only when canEdit was found true earlier in this pass, because the block
                // that sets 0x10 comes before this one. Bit 0x1000000000000 then marks that the
                // camouflage rename icon is needed.
                if ((dirtyFlags_1 & 0x10L) != 0) {
                    if (dataShowCamouflageStyle != 0) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                if (dataShowCamouflageStyle != 0) {
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000000L;
                }
                // Camouflage style tints the header with src_camouflage_black_80; otherwise,
                // including for a null object, the tint is white.
                dataBackgroundTintColor = dataShowCamouflageStyle != 0 ? getColorFromResource(mboundView1, R.color.src_camouflage_black_80) : getColorFromResource(mboundView1, android.R.color.white);
            }

            if ((dirtyFlags & 0x400040001L) != 0 && data != null) {
                dataDevModelText = data.getDevModelText();
            }

            if ((dirtyFlags & 0x408000001L) != 0) {
                if (data != null) {
                    dataNetworkType4G = data.isNetworkType4G();
                }
                dirtyFlags |= dataNetworkType4G ? 0x1000000000L : 0x800000000L;
            }

            if ((dirtyFlags & 0x400020001L) != 0 && data != null) {
                dataDeviceIDText = data.getDeviceIDText();
            }

            if ((dirtyFlags & 0x420000001L) != 0) {
                if (data != null) {
                    dataNetworkTypeWiFi = data.isNetworkTypeWiFi();
                }
                dirtyFlags_1 |= dataNetworkTypeWiFi ? 0x100L : 0x80L;
            }

            if ((dirtyFlags & 0x400000401L) != 0 && data != null) {
                dataDeviceBaseInfoText = data.getDeviceBaseInfoText();
            }

            if ((dirtyFlags & 0x400000003L) != 0) {
                boolean dataShowStatus = data != null && data.isShowStatus();
                dirtyFlags |= dataShowStatus ? 0x400000000000000L : 0x200000000000000L;
                dataShowStatusVisibility = dataShowStatus ? 0 : 8;
                // showStatus picks one of two header background drawables and, with the same bit,
                // toggles the status panel mboundView21.
                dataHeaderBackground = AppCompatResources.getDrawable(mboundView1.getContext(), dataShowStatus ? R.drawable.x35_dev_setting_header_top_bg : R.drawable.x35_dev_setting_header_top_bg_rectangle);
            }

            if ((dirtyFlags & 0x400000041L) != 0) {
                boolean dataShowOfflineBg = data != null && data.isShowOfflineBg();
                dirtyFlags |= dataShowOfflineBg ? 0x100000000000L : 0x80000000000L;
                dataShowOfflineBgVisibility = dataShowOfflineBg ? 0 : 8;
            }

            if ((dirtyFlags & 0x400008001L) != 0) {
                boolean dataShowBatteryLoading = data != null && data.isShowBatteryLoading();
                dirtyFlags |= dataShowBatteryLoading ? 0x1000000000000000L : 0x800000000000000L;
                dataShowBatteryLoadingVisibility = dataShowBatteryLoading ? 0 : 8;
            }

            if ((dirtyFlags & 0x480000001L) != 0) {
                if (data != null) {
                    dataNetworkRemind = data.getNetworkRemind();
                }
                // Only null hides the reminder. Unlike the capacity text, an empty reminder still
                // leaves tvNetworkRemind VISIBLE.
                boolean dataNetworkRemindNull = dataNetworkRemind == null;
                dirtyFlags_1 |= dataNetworkRemindNull ? 0x4L : 0x2L;
                dataNetworkRemindVisibility = dataNetworkRemindNull ? 8 : 0;
            }
        }

        // When only canEdit changed (bit 0x80), the camouflage block above did not run, because
        // its mask 0x400000005 lacks 0x80. The style is therefore read here so the icon choice is
        // still correct.
        long renameIconFlag = dirtyFlags_1 & 0x10L;
        if (renameIconFlag != 0) {
            if (data != null) {
                dataShowCamouflageStyle = data.isShowCamouflageStyle() ? 1 : 0;
            }
            if (dataShowCamouflageStyle != 0) {
                    dirtyFlags |= 0x1000000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000000L;
            }
            // The tint branch is recorded again only when the tint mask is dirty; the tint color
            // itself was already computed above.
            if ((dirtyFlags & 0x400000005L) != 0) {
                if (dataShowCamouflageStyle != 0) {
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000000L;
                }
            }
        }

        Drawable dataRenameDrawable;
        // The outcome works like a small table. Editable with camouflage gives the camouflage
        // mipmap from the shared resource module; editable without camouflage gives
        // x35_setting_ic_rename; not editable gives null. For example, canEdit true and style 1
        // set 0x10 and 0x1000000000000, so the mipmap loads here and the plain icon below is
        // skipped.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            dataRenameDrawable = ContextCompat.getDrawable(getRoot().getContext(), com.bravora.modulesrc.R.mipmap.setting_camo_ic_rename);
        }
        else {
            dataRenameDrawable = null;
        }
        // The plain rename icon overwrites the earlier result only when editing is allowed and the
        // camouflage style is off.
        if (renameIconFlag != 0) {
            if (dataShowCamouflageStyle == 0) {
                dataRenameDrawable = AppCompatResources.getDrawable(tvDevName.getContext(), R.drawable.x35_setting_ic_rename);
            }
        }
        else {
            // Without the editable bit, no rename icon is shown, whatever the camouflage style.
            dataRenameDrawable = null;
        }

        long devNameDrawableFlag = dirtyFlags & 0x400000085L;
        // The icon goes on the name only when the canEdit, camouflage or object bit is dirty and
        // editing is allowed. A false canEdit writes null, which removes an icon left from an
        // earlier pass.
        Drawable dataDevNameDrawableEnd = devNameDrawableFlag != 0 && dataCanEdit ? dataRenameDrawable : null;

        if ((dirtyFlags & 0x400000201L) != 0) {
            // From here on, each view is written under the same mask that guarded the read of its
            // value above.
            this.cbHeaderDev.setVisibility(dataShowCheckBoxVisibility);
        }
        if ((dirtyFlags & 0x400800001L) != 0) {
            this.headerOfflineDataTipsLayout.setVisibility(dataShowOfflineDataTipsVisibility);
        }
        if ((dirtyFlags & 0x400400001L) != 0) {
            this.headerSignalWeakTipsLayout.setVisibility(dataShowSignalWeakTipsVisibility);
        }
        if ((dirtyFlags & 0x400000039L) != 0) {
            // The external adapter receives the URL together with the placeholder and error
            // drawables, so the three are always updated as a set.
            MyViewBindingAdapter.loadImage(this.ivCameraAvatar, dataDeviceImgUrl, dataPlaceDrawable, dataErrorDrawable);
        }
        if ((dirtyFlags & 0x400008001L) != 0) {
            this.ivDevBatteryLoading.setVisibility(dataShowBatteryLoadingVisibility);
        }
        if ((dirtyFlags & 0x400010001L) != 0) {
            this.ivDevSignalLoading.setVisibility(dataShowSignalLoadingVisibility);
        }
        if ((dirtyFlags & 0x400000041L) != 0) {
            this.llDeviceOffline.setVisibility(dataShowOfflineBgVisibility);
        }
        if ((dirtyFlags & 0x401000001L) != 0) {
            this.llNetworkType.setVisibility(dataSupportSwitchNetworkTypeVisibility);
        }
        if ((dirtyFlags & 0x400000003L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, dataHeaderBackground);
            // The background and the status panel share the showStatus bit and so always change
            // together.
            this.mboundView21.setVisibility(dataShowStatusVisibility);
        }
        if ((dirtyFlags & 0x400000005L) != 0) {
            // setBackgroundTintList exists only from API 21; on older devices the tint is skipped
            // and only the background drawable applies.
            if(getBuildSdkInt() >= 21) {
                this.mboundView1.setBackgroundTintList(Converters.convertColorToColorStateList(dataBackgroundTintColor));
            }
        }
        if ((dirtyFlags & 0x408000001L) != 0) {
            // The checked state and the tag of each radio button have separate masks, so a
            // tag-only change never re-checks a button.
            CompoundButtonBindingAdapter.setChecked(this.rbNetwork4g, dataNetworkType4G);
        }
        if ((dirtyFlags & 0x410000001L) != 0) {
            // The tag set from the data object replaces the null tag left by the constructor.
            this.rbNetwork4g.setTag(dataNetworkType4GTag);
        }
        if ((dirtyFlags & 0x402000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbNetworkAuto, dataNetworkTypeAuto);
        }
        if ((dirtyFlags & 0x404000001L) != 0) {
            this.rbNetworkAuto.setTag(dataNetworkTypeAutoTag);
        }
        if ((dirtyFlags & 0x420000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbNetworkWifi, dataNetworkTypeWiFi);
        }
        if ((dirtyFlags & 0x440000001L) != 0) {
            this.rbNetworkWifi.setTag(dataNetworkTypeWifiTag);
        }
        if ((dirtyFlags & 0x600000001L) != 0) {
            // The status text goes into tvDevConnectStatus, while the status title goes into
            // tvDevType further down.
            TextViewBindingAdapter.setText(this.tvDevConnectStatus, dataDeviceStatusText);
        }
        if ((dirtyFlags & 0x400100001L) != 0) {
            // The firmware view gets its drawable and its text under different bits, hasNewVersion
            // and deviceVersionText.
            TextViewBindingAdapter.setDrawableEnd(this.tvDevFirmwareVersion, dataHasNewVersionDrawable);
        }
        if ((dirtyFlags & 0x400200001L) != 0) {
            TextViewBindingAdapter.setText(this.tvDevFirmwareVersion, dataDeviceVersionText);
        }
        if ((dirtyFlags & 0x400020001L) != 0) {
            TextViewBindingAdapter.setText(this.tvDevId, dataDeviceIDText);
        }
        if ((dirtyFlags & 0x400000401L) != 0) {
            TextViewBindingAdapter.setText(this.tvDevInfoAccent, dataDeviceBaseInfoText);
        }
        if ((dirtyFlags & 0x400004001L) != 0) {
            // Text and visibility come from the same property, so an empty capacity both clears
            // and hides the view.
            TextViewBindingAdapter.setText(this.tvDevInfoCapacity, dataDeviceBaseCapacityText);
            this.tvDevInfoCapacity.setVisibility(dataDeviceBaseCapacityVisibility);
        }
        if ((dirtyFlags & 0x400000801L) != 0) {
            // tvDevInfoSignal receives three independent writes: the red dot from signalWeak, the
            // text from deviceSignalDesc and the visibility from showDeviceSignal.
            TextViewBindingAdapter.setDrawableEnd(this.tvDevInfoSignal, dataSignalWeakDrawable);
        }
        if ((dirtyFlags & 0x400001001L) != 0) {
            TextViewBindingAdapter.setText(this.tvDevInfoSignal, dataDeviceSignalDesc);
        }
        if ((dirtyFlags & 0x400002001L) != 0) {
            this.tvDevInfoSignal.setVisibility(dataShowDeviceSignalVisibility);
        }
        if ((dirtyFlags & 0x400040001L) != 0) {
            TextViewBindingAdapter.setText(this.tvDevModel, dataDevModelText);
        }
        if ((dirtyFlags & 0x400080001L) != 0) {
            this.tvDevModel.setVisibility(dataShowDevModelVisibility);
        }
        if (devNameDrawableFlag != 0) {
            // Uses the combined canEdit/camouflage mask computed above, not a single property bit.
            TextViewBindingAdapter.setDrawableEnd(this.tvDevName, dataDevNameDrawableEnd);
        }
        if ((dirtyFlags & 0x400000101L) != 0) {
            TextViewBindingAdapter.setText(this.tvDevName, dataDeviceName);
        }
        if ((dirtyFlags & 0x500000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvDevType, dataDeviceStatusTitle);
        }
        if ((dirtyFlags & 0x480000001L) != 0) {
            // Text and visibility share the networkRemind bit, so a null reminder both clears and
            // hides the view.
            TextViewBindingAdapter.setText(this.tvNetworkRemind, dataNetworkRemind);
            this.tvNetworkRemind.setVisibility(dataNetworkRemindVisibility);
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * These all-ones starting values are replaced by invalidateAll in the constructor, before the
     * first bind runs.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
}
