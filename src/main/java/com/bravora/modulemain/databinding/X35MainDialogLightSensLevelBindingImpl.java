/*
 * Maps the light-sensitivity level layout to its root LinearLayout and eight id-tagged views, and
 * accepts one variable, sensLevel. The static table gives each id its slot in the array that
 * mapBindings fills. The private constructor passes slots 1 to 8 to the base constructor in that
 * order. setVariable routes BR.sensLevel to setSensLevel, which stores the value, raises flag
 * 0x1L, notifies observers and requests a rebind. executeBindings only consumes the flags.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

/**
 * Binds the x35_main_dialog_light_sens_level layout; its variables are stored for the code that reads them.
 */
public class X35MainDialogLightSensLevelBindingImpl extends X35MainDialogLightSensLevelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the cast order in the private constructor. For example,
        // R.id.title_tv is given slot 7, so bindings[7] is cast to AppCompatTextView as the
        // seventh view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sens_high_ll, 1);
        sViewsWithIds.put(R.id.sens_level_high_select_iv, 2);
        sViewsWithIds.put(R.id.sens_level_high_tv, 3);
        sViewsWithIds.put(R.id.sens_level_low_select_iv, 4);
        sViewsWithIds.put(R.id.sens_level_low_tv, 5);
        sViewsWithIds.put(R.id.sens_low_ll, 6);
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public X35MainDialogLightSensLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: the root at 0 plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private X35MainDialogLightSensLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Slot 0 is the root, which is the only view not named in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1L sensLevel bit is replaced by the
                // 0x2L full-rebind bit. Either value is non-zero, so hasPendingBindings still
                // reports true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sensLevel == variableId) {
            // The cast lets null through but throws ClassCastException for a value that is not an
            // Integer.
            setSensLevel((java.lang.Integer) variable);
        }
        else {
            // False tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSensLevel(@Nullable java.lang.Integer sensLevel) {
        this.mSensLevel = sensLevel;
        synchronized(this) {
            // The OR keeps other pending bits. For example, after the constructor has left 0x2L,
            // this yields 0x3L.
            mDirtyFlags |= 0x1L;
        }
        // Registered property-change callbacks hear about BR.sensLevel before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.sensLevel);
        super.requestRebind();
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
            // Both bits are cleared, but no view property is set from sensLevel in this pass.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sensLevel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
