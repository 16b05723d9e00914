/*
 * Concrete binding for the privacy area row. The constructor maps four ids into view fields, and
 * the setters record what changed as bits in one dirty word: title 0x1, info 0x2 and
 * invalidate-all 0x4. executeBindings takes and clears that word under the object lock and writes
 * the stored title into privacyMaskTitleTv when the title or invalidate-all bit is set. Values are
 * stored directly and nothing is registered for change notifications, so only the setters or
 * invalidateAll lead to a rebind.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

/**
 * Binds the x35_main_item_privacy_area layout; its variables are stored for the code that reads them.
 */
public class X35MainItemPrivacyAreaBindingImpl extends X35MainItemPrivacyAreaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 4 in the bindings array follow the order title, edit, save, delete; 0 is
        // the root.
        sViewsWithIds.put(R.id.privacy_mask_title_tv, 1);
        sViewsWithIds.put(R.id.privacy_mask_edit_tv, 2);
        sViewsWithIds.put(R.id.privacy_mask_save_tv, 3);
        sViewsWithIds.put(R.id.privacy_mask_delete_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public X35MainItemPrivacyAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private X35MainItemPrivacyAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order delete, edit, save, title, which is why the
        // indexes run 4, 2, 3, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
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
                // Overwrites the all-ones start value with only the invalidate-all bit. That bit
                // passes the 0x5 mask, so the first pass writes the title, or null if none was
                // set.
                mDirtyFlags = 0x4L;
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
        // Other ids return false; a non-null value of the wrong type fails the cast.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.info == variableId) {
            setInfo((com.bravora.modulemain.pojo.PrivacyMaskInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String title) {
        // Stored directly, with no registration. A String cannot change in place, so calling
        // setTitle again is the only way to change the text.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setInfo(@Nullable com.bravora.modulemain.pojo.PrivacyMaskInfo info) {
        // Marks bit 0x2 and notifies observers of the binding, then schedules a pass.
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change notification is handled here.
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
        // Example: after setTitle, 0x1 & 0x5 = 0x1, so the text is rewritten; after only setInfo,
        // 0x2 & 0x5 = 0, so nothing is written.
        if ((dirtyFlags & 0x5L) != 0) {
            this.privacyMaskTitleTv.setText(mTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
