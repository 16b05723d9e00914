/*
 * Fills a settings row that has a switch from an X35SettingItem. setItem stores the item and puts
 * a change listener on it, and both setItem and that listener mark a dirty bit and request a
 * rebind. executeBindings then copies the title, subtitle, right text, help-icon visibility,
 * switch state, enabled flag and row alpha into the views. mDirtyFlags is the shared state; it is
 * read and cleared under the object's lock, so a flag set between the read and the clear is not
 * lost. The constructor needs mapBindings to run first, because every view field comes from its
 * array.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

/**
 * Binds the x35_main_item_device_setting_checkbox layout; its variables are stored for the code that reads them.
 */
public class X35MainItemDeviceSettingCheckboxBindingImpl extends X35MainItemDeviceSettingCheckboxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.tv_right_text, 3);
        sViewsWithIds.put(R.id.cb_right, 4);
        sViewsWithIds.put(R.id.iv_help, 5);
        sViewsWithIds.put(R.id.iv_triangle, 6);
        sViewsWithIds.put(R.id.title_container, 7);
        sViewsWithIds.put(R.id.tips_tv, 8);
        sViewsWithIds.put(R.id.close_iv, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public X35MainItemDeviceSettingCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 10 views, indexed by the
        // slots in sViewsWithIds, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private X35MainItemDeviceSettingCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves id 0 for the item, matching updateRegistration(0,
        // ...) and case 0 in onFieldChange. Slots are taken out of id order to fit the superclass
        // parameter order: for example, slot 4 (cb_right) goes first as cbRight, and slot 9
        // (close_iv) goes second as closeIv.
        super(bindingComponent, root, 1
            , (com.bravora.commonutils.weight.SwitchButton) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag the inflated root carried; setRootTag then records this binding on
        // the root, so DataBindingUtil.getBinding can return it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces every flag with 0x2 rather than OR-ing, because that one full-refresh bit already
     * passes the 0x3 test in executeBindings. For example, a pending 0x1 becomes 0x2, and the row
     * still rebinds from mItem.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the all-ones value the field starts with,
     * so a new binding reports pending work until its first executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes only BR.item and returns false for any other id, so the caller learns the variable
     * isn't in this layout. A non-null value of another type fails the cast with
     * ClassCastException, while null is accepted and clears the item.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.bravora.modulemain.pojo.X35SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener from the old item to the new one before the
     * field is written. Then bit 0x1 is set under the lock, observers of BR.item are told, and a
     * rebind is requested; the views are not written in this call.
     */
    public void setItem(@Nullable com.bravora.modulemain.pojo.X35SettingItem item) {
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Called for changes on registered variables. localFieldId 0 is the item; any other id returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.bravora.modulemain.pojo.X35SettingItem) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId is ignored, so a change to any single property of the item sets the same bit 0x1 as
     * replacing the item. Returning true lets the base class request the rebind.
     */
    private boolean onChangeItem(com.bravora.modulemain.pojo.X35SettingItem item, int fieldId) {
        // Every change of the row's item rebinds the row.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a setItem that arrives afterwards sets a
     * fresh bit and gets its own pass. The 0x3 mask accepts either the item bit or the
     * full-refresh bit. With a null item nothing is written, and the views keep what they last
     * showed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravora.modulemain.pojo.X35SettingItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.tvTitle.setText(item.getTitle());
            this.tvSubtitle.setText(item.getSubtitle());
            // TextUtils.isEmpty is true for null and for a zero-length string. So a null or empty
            // subtitle hides the view with GONE, which takes no space, while any other text shows
            // it.
            this.tvSubtitle.setVisibility(android.text.TextUtils.isEmpty(item.getSubtitle()) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.tvRightText.setText(item.getRightText());
            // The help icon follows the bubble text the same way: with no bubble text, there is no
            // icon.
            this.ivHelp.setVisibility(android.text.TextUtils.isEmpty(item.getBubbleText()) ? android.view.View.GONE : android.view.View.VISIBLE);
            // The switch and the item are compared first. For example, switch on and item off
            // leads to one toggle(false) call, while both on leads to none.
            if (this.cbRight.isChecked() != item.isChecked()) {
                this.cbRight.toggle(false);
            }
            this.cbRight.setEnabled(item.isCheckable());
            // The alpha is set on the root FrameLayout, so it dims every child of the row at once.
            this.mboundView0.setAlpha(item.getAlpha());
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
