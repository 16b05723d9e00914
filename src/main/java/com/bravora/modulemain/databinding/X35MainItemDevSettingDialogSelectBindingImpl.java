/*
 * Fills a selectable dialog row from an X35BottomCheckDialogModel.Item whose seven shown fields
 * are observables. setItem stores the item and sets dirty bit 0. executeBindings then registers
 * each observable under local ids 0 to 6, copies titles, colours and texts into the views, and
 * derives visibilities. Observable callbacks come back through onFieldChange, which sends all
 * seven ids to onChangeItemField. Every read and write of mDirtyFlags after construction happens
 * inside synchronized(this).
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

/**
 * Binds the x35_main_item_dev_setting_dialog_select layout; its variables are stored for the code that reads them.
 */
public class X35MainItemDevSettingDialogSelectBindingImpl extends X35MainItemDevSettingDialogSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the binding array. Slot 0 is the root, so this table
        // covers slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.tv_right_text, 3);
        sViewsWithIds.put(R.id.iv_check, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public X35MainItemDevSettingDialogSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root LinearLayout plus the four views named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private X35MainItemDevSettingDialogSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields match the seven observables registered in executeBindings. Each cast
        // relies on the slot numbers from sViewsWithIds, for example slot 4 is iv_check and slot 1
        // is tv_title.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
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
                // Bit 1 is the full-rebind flag. The 0x3 mask in executeBindings accepts it as
                // well as bit 0 from setItem.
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
        // BR.item is the only variable id accepted. Any other id leaves the binding untouched and
        // returns false.
        if (BR.item == variableId) {
            setItem((com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item item) {
        // The item object itself is not registered here, only its fields during executeBindings.
        // Replacing the item therefore takes effect through dirty bit 0 alone.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the new item before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
            case 6 :
                return onChangeItemField(fieldId);
        }
        return false;
    }
    private boolean onChangeItemField(int fieldId) {
        // A change of any of the item's fields shown by the row rebinds the row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any fieldId other than BR._all ends here: no flag is set, and false reports that nothing
        // needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so every view in this pass is set from the same
        // item.
        com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item item = mItem;
        // For example, after construction and a setItem call the flags are 0x2 | 0x1 = 0x3, and
        // either bit passes. A null item skips the whole block, so the views keep their previous
        // values and the earlier registrations stay in place.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // Local field ids 0 to 6, as in onFieldChange.
            updateRegistration(0, item.title);
            updateRegistration(1, item.titleColor);
            updateRegistration(2, item.subtitleText);
            updateRegistration(3, item.rightText);
            updateRegistration(4, item.rightTextColor);
            updateRegistration(5, item.rightTextShow);
            updateRegistration(6, item.checkboxShow);
            this.tvTitle.setText(item.title.get());
            this.tvTitle.setTextColor(item.titleColor.get());
            this.tvSubtitle.setText(item.subtitleText.get());
            // An empty or null subtitle gives GONE, so the view takes no space, and any text makes
            // it VISIBLE.
            this.tvSubtitle.setVisibility(android.text.TextUtils.isEmpty(item.subtitleText.get()) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.tvRightText.setText(item.rightText.get());
            this.tvRightText.setTextColor(item.rightTextColor.get());
            // The right text collapses to GONE when hidden, but the check icon below uses
            // INVISIBLE and keeps its space in the row.
            this.tvRightText.setVisibility(item.rightTextShow.get() ? android.view.View.VISIBLE : android.view.View.GONE);
            this.ivCheck.setVisibility(item.checkboxShow.get() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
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
