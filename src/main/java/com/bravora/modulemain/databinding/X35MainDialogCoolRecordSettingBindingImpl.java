/*
 * Binds a dialog layout that shows six option texts and has cancel and confirm click targets. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears those bits and updates only the text views whose bit, or the
 * full-invalidation bit 0x100, is set. Clicks travel through two fixed callbacks that are
 * installed once; each one is routed by its source id to whichever cancel or confirm listener is
 * stored when the click happens.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

/**
 * Implements the click Listener interface so that both fixed callbacks created in the constructor
 * can route their clicks back into _internalCallbackOnClick.
 */
public class X35MainDialogCoolRecordSettingBindingImpl extends X35MainDialogCoolRecordSettingBinding implements com.bravora.modulemain.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the seek bar is located by resource id, in slot 9; every other bound view is found by
     * its layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 carries source id 1 and mCallback2 source id 2; _internalCallbackOnClick relies
     * on these ids to choose cancel or confirm.
     */
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public X35MainDialogCoolRecordSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 8 come from layout tags and slot 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private X35MainDialogCoolRecordSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 becomes tvConfirm, which the base class exposes publicly, while slots 1 to 7 stay
        // private to this class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each tagged view has its tag cleared after mapping; the seek bar is not cleared here
        // because it was found by id rather than by tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.bravora.modulemain.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.bravora.modulemain.generated.callback.OnClickListener(this, 2);
        // Starts with a full pass so all six texts and both click callbacks are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is tested by every block in executeBindings, so a full invalidation
                // rewrites all six texts and reattaches both callbacks.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidation has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id; a value of the wrong type fails its cast.
        boolean variableSet = true;
        // Variable ids are compared in a fixed order, and the first one that matches decides which
        // setter runs.
        if (BR.option2 == variableId) {
            setOption2((java.lang.CharSequence) variable);
        }
        else if (BR.option1 == variableId) {
            setOption1((java.lang.CharSequence) variable);
        }
        else if (BR.option4 == variableId) {
            setOption4((java.lang.CharSequence) variable);
        }
        else if (BR.onClickCancel == variableId) {
            setOnClickCancel((android.view.View.OnClickListener) variable);
        }
        else if (BR.option3 == variableId) {
            setOption3((java.lang.CharSequence) variable);
        }
        else if (BR.option6 == variableId) {
            setOption6((java.lang.CharSequence) variable);
        }
        else if (BR.option5 == variableId) {
            setOption5((java.lang.CharSequence) variable);
        }
        else if (BR.onClickConfirm == variableId) {
            setOnClickConfirm((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption2(@Nullable java.lang.CharSequence Option2) {
        this.mOption2 = Option2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.option2);
        // Only schedules a rebind; the text view updates on the next executeBindings.
        super.requestRebind();
    }
    public void setOption1(@Nullable java.lang.CharSequence Option1) {
        this.mOption1 = Option1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option1);
        super.requestRebind();
    }
    public void setOption4(@Nullable java.lang.CharSequence Option4) {
        this.mOption4 = Option4;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.option4);
        super.requestRebind();
    }
    public void setOnClickCancel(@Nullable android.view.View.OnClickListener OnClickCancel) {
        this.mOnClickCancel = OnClickCancel;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings, because the cancel callback reads
            // mOnClickCancel at click time, so a new listener takes effect without rebinding the
            // view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickCancel);
        super.requestRebind();
    }
    public void setOption3(@Nullable java.lang.CharSequence Option3) {
        this.mOption3 = Option3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.option3);
        super.requestRebind();
    }
    public void setOption6(@Nullable java.lang.CharSequence Option6) {
        this.mOption6 = Option6;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.option6);
        super.requestRebind();
    }
    public void setOption5(@Nullable java.lang.CharSequence Option5) {
        this.mOption5 = Option5;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.option5);
        super.requestRebind();
    }
    public void setOnClickConfirm(@Nullable android.view.View.OnClickListener OnClickConfirm) {
        this.mOnClickConfirm = OnClickConfirm;
        synchronized(this) {
            // Like 0x8, bit 0x80 only marks the binding pending; confirm clicks read
            // mOnClickConfirm directly.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClickConfirm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence option2 = mOption2;
        java.lang.CharSequence option1 = mOption1;
        java.lang.CharSequence option4 = mOption4;
        android.view.View.OnClickListener onClickCancel = mOnClickCancel;
        java.lang.CharSequence option3 = mOption3;
        java.lang.CharSequence option6 = mOption6;
        java.lang.CharSequence option5 = mOption5;
        android.view.View.OnClickListener onClickConfirm = mOnClickConfirm;
        // Each mask pairs one option's bit with 0x100; for example, setOption3 sets 0x10, and 0x10
        // & 0x110 is nonzero, while the masks 0x101, 0x102, 0x104, 0x120 and 0x140 all give 0, so
        // only mboundView3 is rewritten.
        long dirtyFlagsAny = dirtyFlags & 0x101L;
        long dirtyFlagsAny1 = (dirtyFlags & 0x104L);
        long dirtyFlagsAny2 = (dirtyFlags & 0x110L);
        long dirtyFlagsAny3 = (dirtyFlags & 0x120L);
        long dirtyFlagsAny4 = (dirtyFlags & 0x140L);

        // option1's bit is 0x2, so its mask is 0x102; the options' bits are not in numeric order,
        // and each mask must be taken from its setter.
        if ((dirtyFlags & 0x102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, option1);
        }
        if ((dirtyFlagsAny) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, option2);
        }
        if ((dirtyFlagsAny2) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, option3);
        }
        if ((dirtyFlagsAny1) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, option4);
        }
        if ((dirtyFlagsAny4) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, option5);
        }
        if ((dirtyFlagsAny3) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, option6);
        }
        // Only a full invalidation reinstalls the click callbacks; they never need rebinding
        // afterwards because they delegate to the current fields.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView7.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 means cancel and 2 means confirm; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClickCancel
                android.view.View.OnClickListener onClickCancel = mOnClickCancel;
                // onClickCancel != null
                boolean onClickCancelJavaLangObjectNull = false;



                // The listener is read once into a local, so a concurrent setter cannot null it
                // between the check and the call; with no listener set, the click is ignored.
                onClickCancelJavaLangObjectNull = (onClickCancel) != (null);
                if (onClickCancelJavaLangObjectNull) {




                    onClickCancel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickConfirm
                android.view.View.OnClickListener onClickConfirm = mOnClickConfirm;
                // onClickConfirm != null
                boolean onClickConfirmJavaLangObjectNull = false;



                // Same pattern for confirm: the clicked view is passed to the stored listener, and
                // nothing happens when none is set.
                onClickConfirmJavaLangObjectNull = (onClickConfirm) != (null);
                if (onClickConfirmJavaLangObjectNull) {




                    onClickConfirm.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): option2
        flag 1 (0x2L): option1
        flag 2 (0x4L): option4
        flag 3 (0x8L): onClickCancel
        flag 4 (0x10L): option3
        flag 5 (0x20L): option6
        flag 6 (0x40L): option5
        flag 7 (0x80L): onClickConfirm
        flag 8 (0x100L): null
    flag mapping end*/
}
