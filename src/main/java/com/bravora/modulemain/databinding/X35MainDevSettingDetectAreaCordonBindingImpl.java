/*
 * Binds the cordon/area detection settings screen to an X35DevSettingDetectCordonAreaVM. Four
 * LiveData fields of that view model (customUIMode, mode, supportLineMode and customEnabled) drive
 * the titles, the visibility of the content groups and selection markers, the switch state, and
 * whether the area, cordon, select-all and clear controls respond to clicks. Changes set bits in
 * mDirtyFlags: 0x1, 0x2, 0x4 and 0x8 for those fields, 0x10 for a new vm, and 0x40 for a full
 * invalidation. Each change then requests a rebind, and executeBindings takes and clears the bits
 * under the lock and refreshes only the views whose masks match. Clicks and switch toggles come
 * back through numbered callbacks into the two _internalCallback methods, which forward to the vm
 * only when one is set.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bravora.commonutils.mvvmbase.MyViewBindingAdapter;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;
import com.bravora.modulemain.x350.model.X35DevSettingDetectCordonAreaVM;

/**
 * Implements both callback Listener interfaces, so every click or switch callback created in the
 * constructor reports back here with its numeric source id.
 */
public class X35MainDevSettingDetectAreaCordonBindingImpl extends X35MainDevSettingDetectAreaCordonBinding implements com.bravora.modulemain.generated.callback.OnClickListener.Listener, com.bravora.modulemain.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings stores each listed id's view at the given index of the bindings array, and
        // the constructor reads them back at those same indices; for example, cl_content is at 16
        // and cordon_guide_tip_iv is at 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 16);
        sViewsWithIds.put(R.id.title_tv, 17);
        sViewsWithIds.put(R.id.tv_area_des, 18);
        sViewsWithIds.put(R.id.tv_cordon_des, 19);
        sViewsWithIds.put(R.id.content_view_fl, 20);
        sViewsWithIds.put(R.id.display_view, 21);
        sViewsWithIds.put(R.id.grid_view, 22);
        sViewsWithIds.put(R.id.content_view_guide_rl, 23);
        sViewsWithIds.put(R.id.guide_iv, 24);
        sViewsWithIds.put(R.id.cordon_guide_tip_iv, 25);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x40 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Each listener carries the source id it was built with: 3 is ivCordon, 4 tvArea, 1 the
     * sbCustom switch, 5 tvCordon, 6 tvSelectAll, 7 tvClear and 2 ivArea; the callback methods
     * below switch on these ids.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final SwitchButton.OnCheckedChangeListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback10;

    public X35MainDevSettingDetectAreaCordonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, so indices 0 to 25 are the only valid slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private X35MainDevSettingDetectAreaCordonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, and it matches the ids 0 to 3 that
        // onFieldChange handles and that executeBindings registers.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.app.jagles.view.JAGLSurfaceView) bindings[21]
            , (com.bravora.commonutils.weight.JAGridView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.bravora.commonutils.weight.SwitchButton) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[13]
            );
        // Clears the tag on each bound view after lookup, so only the root keeps a binding tag,
        // set just below.
        this.groupContent.setTag(null);
        this.groupContent2.setTag(null);
        this.ivArea.setTag(null);
        this.ivAreaSelect.setTag(null);
        this.ivCordon.setTag(null);
        this.ivCordonSelect.setTag(null);
        this.sbCustom.setTag(null);
        this.scrollView.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.tvArea.setTag(null);
        this.tvClear.setTag(null);
        this.tvCordon.setTag(null);
        this.tvSelectAll.setTag(null);
        this.tvTitle.setTag(null);
        this.view01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.bravora.modulemain.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.bravora.modulemain.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.bravora.modulemain.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.bravora.modulemain.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback13 = new com.bravora.modulemain.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.bravora.modulemain.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.bravora.modulemain.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass, so the views reflect the vm, or its absence, as
        // soon as bindings execute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 instead of OR-ing it in; every mask tested in executeBindings
                // includes 0x40, so the next pass refreshes every view, including the drawables
                // and switch listener that only this bit triggers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested bindings exist, so pending work is exactly a non-zero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only variable this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (BR.vm == variableId) {
            setVm((com.bravora.modulemain.x350.model.X35DevSettingDetectCordonAreaVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bravora.modulemain.x350.model.X35DevSettingDetectCordonAreaVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 appears in every view mask except the 0x40-only one, so a new vm rebinds all
            // vm-derived views and re-registers all four LiveData observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateLiveDataRegistration in
        // executeBindings: 0 customUIMode, 1 mode, 2 supportLineMode, 3 customEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCustomUIMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSupportLineMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCustomEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCustomUIMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCustomUIMode, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other field id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMode(androidx.lifecycle.MutableLiveData<java.lang.String> VmMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupportLineMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSupportLineMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCustomEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCustomEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the dirty bits under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        X35DevSettingDetectCordonAreaVM vm = mVm;
        java.lang.String vmTitleLiveDataJavaLangStringVmCustomEnabled1 = null;
        java.lang.String vmTitleLiveDataJavaLangStringVmCustomUIMode = null;
        java.lang.String vmModeGetValue = null;
        MutableLiveData<java.lang.Boolean> vmCustomUIMode = null;
        MutableLiveData<java.lang.String> vmMode = null;
        MutableLiveData<java.lang.Boolean> vmSupportLineMode = null;
        MutableLiveData<java.lang.Boolean> vmCustomEnabled = null;
        boolean vmCustomUIModeGetValueBoolean = false;
        boolean vmSupportLineModeGetValueBoolean = false;
        boolean vmCustomEnabledGetValueBoolean = false;
        boolean vmModeGetValueEqualsLine = false;
        boolean vmModeGetValueEqualsRegion = false;
        boolean groupContentGone = false;
        int tvTitleAndroidViewGONEViewVISIBLEVmCustomUIModeViewGONEViewVISIBLE = 0;
        int tvTitleAndroidViewGONEViewVISIBLE = 0;
        int groupContent2Visibility = 0;
        int groupContentVisibility = 0;
        int ivAreaSelectAndroidViewGONEViewVISIBLE = 0;
        int ivCordonSelectAndroidViewGONEViewVISIBLE = 0;
        int ivAreaSelectVisibility = 0;
        int ivCordonSelectVisibility = 0;
        int tvSelectAllVisibility = 0;

        // 0x5f is the union of the four field bits, 0x10 and 0x40; if none of them is set, no vm
        // value is read in this block.
        if ((dirtyFlags & 0x5fL) != 0) {

            // 0x51 is 0x40, 0x10 and 0x1, so customUIMode is re-read on full invalidation, a new
            // vm, or its own change.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (vm != null) {
                        // read vm.customUIMode
                        vmCustomUIMode = vm.customUIMode;
                    }
                    // Registers slot 0 even when vm is null; passing null drops any observer left
                    // from an earlier vm.
                    updateLiveDataRegistration(0, vmCustomUIMode);

                    // read ViewDataBinding.safeUnbox(vm.customUIMode.getValue())
                    vmCustomUIModeGetValueBoolean = ViewDataBinding.safeUnbox(vmCustomUIMode != null ? vmCustomUIMode.getValue() : null);
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmCustomUIModeGetValueBoolean) {
                            // The high bits record which branch of the value was taken for the
                            // rest of this pass; only the locally held copy changes.
                            dirtyFlags |= 0x4001400L;
                    }
                    else {
                            dirtyFlags |= 0x2000A00L;
                    }
                }

                    // read vmCustomUIMode.getValue() ? View.VISIBLE : View.GONE
                    tvTitleAndroidViewGONEViewVISIBLEVmCustomUIModeViewGONEViewVISIBLE = ((vmCustomUIModeGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vmCustomUIMode.getValue() ? View.GONE : View.VISIBLE
                    tvTitleAndroidViewGONEViewVISIBLE = ((vmCustomUIModeGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if(vmCustomUIModeGetValueBoolean) {
                    // text1's title also follows customUIMode, switching between the
                    // detection-area-settings string and the detection-area string.
                    vmTitleLiveDataJavaLangStringVmCustomUIMode = text1.getResources().getString(R.string.deviceSetting_Custom_detection_area_settings);
                }
                else {
                    vmTitleLiveDataJavaLangStringVmCustomUIMode = text1.getResources().getString(R.string.deviceSetting_Custom_detection_area);
                }
            }

            // 0x52 is 0x40, 0x10 and the mode bit 0x2.
            if ((dirtyFlags & 0x52L) != 0) {
                if (vm != null) {
                    // read vm.mode
                    vmMode = vm.mode;
                }
                updateLiveDataRegistration(1, vmMode);

                if (vmMode != null) {
                    // read vm.mode.getValue()
                    vmModeGetValue = vmMode.getValue();
                }

                    // read "line".equals(vm.mode.getValue())
                    vmModeGetValueEqualsLine = "line".equals(vmModeGetValue);
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmModeGetValueEqualsLine) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1000000L) != 0) {
                    if(vmModeGetValueEqualsLine) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // tvClear reads the clear-cordon string when mode is "line" and the generic
                    // clear string for any other value, including null.
                    vmTitleLiveDataJavaLangStringVmCustomEnabled1 = tvClear.getResources().getString((vmModeGetValueEqualsLine ? R.string.devicesetting_Clear_cordon : R.string.clear));
            }

            // 0x54 is 0x40, 0x10 and the supportLineMode bit 0x4; a false or null value hides
            // groupContent2 with GONE.
            if ((dirtyFlags & 0x54L) != 0) {
                if (vm != null) {
                    // read vm.supportLineMode
                    vmSupportLineMode = vm.supportLineMode;
                }
                updateLiveDataRegistration(2, vmSupportLineMode);

                    // read ViewDataBinding.safeUnbox(vm.supportLineMode.getValue())
                    vmSupportLineModeGetValueBoolean = ViewDataBinding.safeUnbox(vmSupportLineMode != null ? vmSupportLineMode.getValue() : null);
                if((dirtyFlags & 0x54L) != 0) {
                    if(vmSupportLineModeGetValueBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read vmSupportLineMode.getValue() ? View.VISIBLE : View.GONE
                    groupContent2Visibility = ((vmSupportLineModeGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x5a is 0x40, 0x10, 0x8 and the mode bit 0x2, so a mode change alone also re-reads
            // customEnabled; that is needed because the marker visibility below combines both
            // values.
            if ((dirtyFlags & 0x5aL) != 0) {
                if (vm != null) {
                    // read vm.customEnabled
                    vmCustomEnabled = vm.customEnabled;
                }
                updateLiveDataRegistration(3, vmCustomEnabled);

                    // read ViewDataBinding.safeUnbox(vm.customEnabled.getValue())
                    vmCustomEnabledGetValueBoolean = ViewDataBinding.safeUnbox(vmCustomEnabled != null ? vmCustomEnabled.getValue() : null);
                if((dirtyFlags & 0x5aL) != 0) {
                    if(vmCustomEnabledGetValueBoolean) {
                            // The true branch sets 0x1000000 and 0x40000, which open the marker
                            // block below; the false branch sets none of the bits in 0x9040000.
                            dirtyFlags |= 0x1140000L;
                    }
                    else {
                            dirtyFlags |= 0x8A0000L;
                    }
                }

                    // read vmCustomEnabled.getValue() ? View.VISIBLE : View.GONE
                    groupContentVisibility = ((vmCustomEnabledGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // groupContentGone is simply the inverse of customEnabled, since
                    // groupContentVisibility is only ever VISIBLE or GONE.
                    groupContentGone = groupContentVisibility == android.view.View.GONE;
                if((dirtyFlags & 0x5aL) != 0) {
                    if(groupContentGone) {
                            // With customEnabled false, this bit is the only one set, and it lies
                            // outside 0x9040000, so the mode markers are not evaluated.
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }

        // the selection markers depend on the current mode
        if ((dirtyFlags & 0x9040000L) != 0) {
            // This block runs only on a pass where customEnabled was read as true; the resulting
            // marker values are used only when customEnabled is true, as the visibility choices
            // after this block show.
            if (vm != null) {
                // read vm.mode
                vmMode = vm.mode;
            }
            updateLiveDataRegistration(1, vmMode);

            if (vmMode != null) {
                // read vm.mode.getValue()
                vmModeGetValue = vmMode.getValue();
            }

            if ((dirtyFlags & 0x8040000L) != 0) {
                // read "region".equals(vm.mode.getValue())
                vmModeGetValueEqualsRegion = "region".equals(vmModeGetValue);
                if(vmModeGetValueEqualsRegion) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read vmModeGetValueEqualsRegion ? View.VISIBLE : View.INVISIBLE
                ivAreaSelectAndroidViewGONEViewVISIBLE = ((vmModeGetValueEqualsRegion) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            if ((dirtyFlags & 0x1000000L) != 0) {
                // read "line".equals(vm.mode.getValue())
                vmModeGetValueEqualsLine = "line".equals(vmModeGetValue);
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmModeGetValueEqualsLine) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if(vmModeGetValueEqualsLine) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                // read vmModeGetValueEqualsLine ? View.VISIBLE : View.INVISIBLE
                ivCordonSelectAndroidViewGONEViewVISIBLE = ((vmModeGetValueEqualsLine) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            // Worked case: with customEnabled true and mode "region", tvSelectAll and view01 are
            // VISIBLE, ivAreaSelect is VISIBLE and ivCordonSelect is INVISIBLE. With customEnabled
            // false, tvSelectAll and view01 are GONE and both markers are INVISIBLE.
            tvSelectAllVisibility = ((groupContentGone) ? (android.view.View.GONE) : (ivAreaSelectAndroidViewGONEViewVISIBLE));
            ivAreaSelectVisibility = ((vmCustomEnabledGetValueBoolean) ? (ivAreaSelectAndroidViewGONEViewVISIBLE) : (android.view.View.INVISIBLE));
            ivCordonSelectVisibility = ((vmCustomEnabledGetValueBoolean) ? (ivCordonSelectAndroidViewGONEViewVISIBLE) : (android.view.View.INVISIBLE));
        }

        // 0x58 is 0x40, 0x10 and the customEnabled bit 0x8; each listener stays attached, but the
        // clickable flag tracks customEnabled, so the controls respond only while it is true.
        if ((dirtyFlags & 0x58L) != 0) {
            this.groupContent.setVisibility(groupContentVisibility);
            ViewBindingAdapter.setOnClick(this.ivArea, mCallback10, vmCustomEnabledGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.ivCordon, mCallback11, vmCustomEnabledGetValueBoolean);
            // Setting the switch from the vm value keeps it in step when customEnabled changes
            // from outside.
            this.sbCustom.setChecked(vmCustomEnabledGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.tvArea, mCallback12, vmCustomEnabledGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.tvClear, mCallback15, vmCustomEnabledGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.tvCordon, mCallback13, vmCustomEnabledGetValueBoolean);
            ViewBindingAdapter.setOnClick(this.tvSelectAll, mCallback14, vmCustomEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // groupContent2 tracks supportLineMode alone, independent of customEnabled.
            this.groupContent2.setVisibility(groupContent2Visibility);
        }
        // Runs only on a full invalidation (0x40), so the fixed images and the switch listener are
        // applied after construction or invalidateAll, not on each value change.
        if ((dirtyFlags & 0x40L) != 0) {
            MyViewBindingAdapter.loadImage(this.ivArea, AppCompatResources.getDrawable(ivArea.getContext(), R.drawable.x35_setting_detect_img_area), null, null);
            MyViewBindingAdapter.loadImage(this.ivCordon, AppCompatResources.getDrawable(ivCordon.getContext(), R.drawable.x35_setting_detect_img_line), null, null);
            MyViewBindingAdapter.setSwitchButtonCheckedChangedListener(this.sbCustom, mCallback9);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            this.ivAreaSelect.setVisibility(ivAreaSelectVisibility);
            this.ivCordonSelect.setVisibility(ivCordonSelectVisibility);
            this.tvSelectAll.setVisibility(tvSelectAllVisibility);
            // view01 shares tvSelectAll's visibility, so the two always show and hide together.
            this.view01.setVisibility(tvSelectAllVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // text1, text2 and tvTitle change only when customUIMode, the vm or a full
            // invalidation is dirty.
            TextViewBindingAdapter.setText(this.text1, vmTitleLiveDataJavaLangStringVmCustomUIMode);
            this.text2.setVisibility(tvTitleAndroidViewGONEViewVISIBLEVmCustomUIModeViewGONEViewVISIBLE);
            this.tvTitle.setVisibility(tvTitleAndroidViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // tvClear's label is refreshed whenever mode, the vm or a full invalidation is dirty.
            TextViewBindingAdapter.setText(this.tvClear, vmTitleLiveDataJavaLangStringVmCustomEnabled1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bravora.modulemain.x350.model.X35DevSettingDetectCordonAreaVM vm = mVm;
        boolean vmJavaLangObjectNull = false;

        // mVm is read once into a local, so the null check and the call below use the same vm even
        // if setVm runs in between; with no vm, the click is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // Ids 2 and 4 (ivArea and tvArea) both call onClickArea, and ids 3 and 5 (ivCordon and
            // tvCordon) both call onClickCordon, so an image and its label act the same.
            switch(sourceId) {
                case 6: {
                    vm.onClickSelectAll();
                }
                break;
                case 5: {
                    vm.onClickCordon();
                }
                break;
                case 4: {
                    vm.onClickArea();
                }
                break;
                case 7: {
                    vm.onClickClear();
                }
                break;
                case 2: {
                    vm.onClickArea();
                }
                break;
                case 3: {
                    vm.onClickCordon();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , com.bravora.commonutils.weight.SwitchButton callbackArg_0, boolean callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        com.bravora.modulemain.x350.model.X35DevSettingDetectCordonAreaVM vm = mVm;
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // Passes the switch's two boolean arguments through in order; the SwitchButton
            // argument itself is not used.
            vm.onCustomCheckedChanged(callbackArg_1, callbackArg_2);
        }
    }
}
