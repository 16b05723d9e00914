/*
 * Wires the detection-area LinearLayout root to its included title bar and to two view stubs.
 * mapBindings fills four slots: 0 for the root, 1 for the title-bar binding, 2 for the cordon stub
 * and 3 for the pir stub. The private constructor wraps the stubs in ViewStubProxy objects and
 * links each child back to this binding. Because of that link, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to the title bar, and executeBindings also
 * reaches any stub that has been inflated. The binding's own state is a single dirty bit, and it
 * has no variables.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.R;

/**
 * Binds the x35_main_dev_setting_detect_area layout; it has no variables.
 */
public class X35MainDevSettingDetectAreaBindingImpl extends X35MainDevSettingDetectAreaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The include lives under the root at index 0, and its binding is placed in slot 1 of the
        // mapped array.
        sIncludes.setIncludes(0, new String[] {"x35_main_dev_setting_layout_title_bar"}, new int[] {1}, new int[] {R.layout.x35_main_dev_setting_layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the indices read in the private constructor: 2 for the
        // cordon stub and 3 for the pir stub.
        sViewsWithIds.put(R.id.view_stub_cordon, 2);
        sViewsWithIds.put(R.id.view_stub_pir, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public X35MainDevSettingDetectAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private X35MainDevSettingDetectAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        // Registering as containing binding lets each proxy, when its stub inflates, create the
        // nested binding with this binding's component.
        this.viewStubCordon.setContainingBinding(this);
        this.viewStubPir.setContainingBinding(this);
        // Makes this the parent of the title-bar binding, so rebind requests from it are routed
        // through this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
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
        // The copied dirtyFlags are not used; children are rebound whatever the flags, and a stub
        // is skipped while getBinding() still returns null.
        executeBindingsOn(includeTitle);
        if (viewStubCordon.getBinding() != null) {
            executeBindingsOn(viewStubCordon.getBinding());
        }
        if (viewStubPir.getBinding() != null) {
            executeBindingsOn(viewStubPir.getBinding());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
