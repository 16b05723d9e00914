package com.bravora.modulemain.x350.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * Storage of a device's card as the space-detail dialog shows it: used space, status, the used
 * share (0..1) with its text, and a description.
 */
public class X35DevSettingStorageVM extends ViewModel {
    public final ObservableField<String> usedSpace = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<Float> progress = new ObservableField<>(0f);
    public final ObservableField<String> statusStr = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    private boolean showCamouflageStyle;

    public boolean isShowCamouflageStyle() {
        return showCamouflageStyle;
    }

    public void setShowCamouflageStyle(boolean showCamouflageStyle) {
        this.showCamouflageStyle = showCamouflageStyle;
    }
}
