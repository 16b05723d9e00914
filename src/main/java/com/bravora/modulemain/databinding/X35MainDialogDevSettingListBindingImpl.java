/*
 * Fills the bottom check dialog's title, button captions and right-button visibility from a
 * X35BottomCheckDialogModel. setData stores the model and sets dirty bit 0x1, invalidateAll sets
 * bit 0x2, and each requests a rebind. executeBindings then takes and clears the bits; if either
 * is set and a model is present, it copies the model's values into the views. Nothing here
 * subscribes to the model's fields, so a later edit to them shows only after another setData or
 * invalidateAll.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

/**
 * Binds the x35_main_dialog_dev_setting_list layout; its variables are stored for the code that reads them.
 */
public class X35MainDialogDevSettingListBindingImpl extends X35MainDialogDevSettingListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids give the four child views fixed slots 1 to 4 in the mapped array. Slot 0 is
        // the root, hence the count 5 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_content, 2);
        sViewsWithIds.put(R.id.tv_btn_left, 3);
        sViewsWithIds.put(R.id.tv_btn_right, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public X35MainDialogDevSettingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private X35MainDialogDevSettingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 is the list, slots 3 and 4 are the
        // buttons, and slot 1 is the title, all matching the id table above.
        super(bindingComponent, root, 0
            , (com.bravora.commonutils.weight.JARecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. It falls inside the 0x3 mask in
                // executeBindings, so this call alone makes the next pass rewrite every view.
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
        // Only the data id is accepted and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.bravora.modulemain.x350.model.X35BottomCheckDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel data) {
        // The model is stored before the binding is marked dirty and a rebind is requested, so the
        // pass that request leads to reads this model.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            mDirtyFlags = 0;
        }
        com.bravora.modulemain.x350.model.X35BottomCheckDialogModel data = mData;
        // For example, after construction the flags are 0x2, and setData ORs in 0x1 to give 0x3.
        // Since 0x3 & 0x3 is nonzero, the texts are set when a model is present; a null model
        // leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            this.tvTitle.setText(data.title.get());
            this.tvBtnLeft.setText(data.leftBtnName.get());
            this.tvBtnRight.setText(data.rightBtnName.get());
            // A true rightBtnGone hides the right button with GONE, which also frees its space;
            // false shows it.
            this.tvBtnRight.setVisibility(data.rightBtnGone.get() ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
