/*
 * Data binding implementation for a layout with thirteen id-tagged views plus the root, and no
 * variables or observable fields. mapBindings fills a 14-slot array in which index 0 is the root
 * and slots 1 to 13 come from sViewsWithIds; the constructor then hands those slots to the
 * superclass fields. Dirty flags track pending work: invalidateAll sets them, hasPendingBindings
 * reads them and executeBindings clears them, each under the instance lock.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvafen.device.R;

public class DeviceActivityAddIdBindingImpl extends DeviceActivityAddIdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot numbers have to stay within 1
        // to 13 to fit the size 14 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ac, 1);
        sViewsWithIds.put(R.id.X, 2);
        sViewsWithIds.put(R.id.j7, 3);
        sViewsWithIds.put(R.id.ec, 4);
        sViewsWithIds.put(R.id.L1, 5);
        sViewsWithIds.put(R.id.sd, 6);
        sViewsWithIds.put(R.id.X4, 7);
        sViewsWithIds.put(R.id.D1, 8);
        sViewsWithIds.put(R.id.v8, 9);
        sViewsWithIds.put(R.id.fa, 10);
        sViewsWithIds.put(R.id.qb, 11);
        sViewsWithIds.put(R.id.A6, 12);
        sViewsWithIds.put(R.id.v0, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeviceActivityAddIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeviceActivityAddIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in numeric order. Each cast has
        // to match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.bravora.commonutils.weight.JARecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then stores this binding on the root view so the binding can be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set here; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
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
        // Accepts every variable id and reports it as set, while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are bound, so running the bindings only marks the state clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
