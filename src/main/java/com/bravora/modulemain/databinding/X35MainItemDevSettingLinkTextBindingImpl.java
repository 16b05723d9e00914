/*
 * Shows an X35SettingItem's spannable text in one TextView and sets whether that view is
 * clickable. setItem registers the item as observable slot 0, stores it and sets dirty bit 0. Any
 * later property change on the item arrives through onFieldChange and onChangeItem, which set the
 * same bit. executeBindings, run after requestRebind, copies both values when a flag is set and
 * the item is non-null.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

/**
 * Binds the x35_main_item_dev_setting_link_text layout; its variables are stored for the code that reads them.
 */
public class X35MainItemDevSettingLinkTextBindingImpl extends X35MainItemDevSettingLinkTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the binding array is item_link_tv, and slot 0 is the root.
        sViewsWithIds.put(R.id.item_link_tv, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public X35MainItemDevSettingLinkTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 slots: the root LinearLayout and the link TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private X35MainItemDevSettingLinkTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, id 0, which holds the observed item.
        super(bindingComponent, root, 1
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
                // Bit 1 forces a full bind even when no item change has been recorded.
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
        if (BR.item == variableId) {
            // A non-null value that is not an X35SettingItem throws ClassCastException here.
            setItem((com.bravora.modulemain.pojo.X35SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bravora.modulemain.pojo.X35SettingItem item) {
        // Registering first moves the listener from the old item to the new one, and passing null
        // only drops the old registration.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.bravora.modulemain.pojo.X35SettingItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.bravora.modulemain.pojo.X35SettingItem item, int fieldId) {
        // Every change of the row's item rebinds the row.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Returning true tells ViewDataBinding to rebind for this change, whatever fieldId was.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravora.modulemain.pojo.X35SettingItem item = mItem;
        // A null item leaves the text and clickability from the previous bind in place.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // Text and clickability come from the same item in the same pass, so the two stay
            // consistent.
            this.itemLinkTv.setText(item.getSpannableString());
            this.itemLinkTv.setClickable(item.isClickable());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
