/*
 * Binds the door-lock info layout: a LinearLayout root that includes a device-header layout and a
 * title-bar layout, each with its own child binding. setTitleBarName and setVm store a value, set
 * a dirty bit and request a rebind; executeBindings then copies the title into the title bar and
 * flushes both children. invalidateAll, hasPendingBindings and setLifecycleOwner forward to both
 * children, so the group rebinds and observes as one.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

/**
 * Binds the x35_main_activity_door_lock_info layout; its variables are stored for the code that reads them.
 */
public class X35MainActivityDoorLockInfoBindingImpl extends X35MainActivityDoorLockInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root, hosts both includes at binding slots 1 and 2 with matching layout
        // ids; 3 slots in total.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"x35_main_device_setting_header", "x35_main_dev_setting_layout_title_bar"}, new int[] {1, 2}, new int[] {R.layout.x35_main_device_setting_header, R.layout.x35_main_dev_setting_layout_title_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public X35MainActivityDoorLockInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 3 matches the root plus the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private X35MainActivityDoorLockInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bravora.modulemain.databinding.X35MainDeviceSettingHeaderBinding) bindings[1]
            , (com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding) bindings[2]
            );
        // Links each child to this binding so their rebinds run through this binding's
        // executeBindings.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and passes the 0x5 test in executeBindings, so the
                // title is pushed even if setTitleBarName was never called.
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; any pending child makes the whole group pending.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleBarName == variableId) {
            setTitleBarName((java.lang.CharSequence) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.bravora.modulemain.x350.model.X35DevSettingDoorLockInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBarName(@Nullable java.lang.CharSequence titleBarName) {
        // The field is written before the bit is set, so a rebind that sees bit 0x1 reads the new
        // title.
        this.mTitleBarName = titleBarName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleBarName);
        super.requestRebind();
    }

    public void setVm(@Nullable com.bravora.modulemain.x350.model.X35DevSettingDoorLockInfoVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x2 is outside the 0x5 mask, so a vm change alone writes nothing to views: 0x2 &
            // 0x5 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so LiveData they bind is observed on the same lifecycle.
        headerLayout.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setTitleBarName, flags are 0x1 and 0x1 & 0x5 = 0x1, so the title is set; after
        // invalidateAll, 0x4 & 0x5 = 0x4 also sets it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setTitle(mTitleBarName);
        }
        // Children run after the title is set, so the title bar applies it in this same pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarName
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
