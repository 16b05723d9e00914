/*
 * Keeps a seek bar dialog in step with four bound values: the progress, a label string, and
 * progress-changed and stop-tracking listeners. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values into seekBar and valueTv. Seek bar events go through
 * two fixed callback objects that call back into this class, which forwards them to whichever
 * listener is set at that moment. The label is shown with "%" appended.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

public class X35MainDialogFramesBrightnessBindingImpl extends X35MainDialogFramesBrightnessBinding implements com.bravora.modulemain.generated.callback.OnProgressChanged.Listener, com.bravora.modulemain.generated.callback.OnStopTrackingTouch.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ID-only views to slots 3 to 5 of the bindings array; slots 0 to 2 (root,
        // seekBar, valueTv) are located by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback90;
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback91;

    public X35MainDialogFramesBrightnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per view handed to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private X35MainDialogFramesBrightnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate the root, seekBar and valueTv are cleared once these views have
        // been mapped.
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.valueTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new com.bravora.modulemain.generated.callback.OnProgressChanged(this, 1);
        mCallback91 = new com.bravora.modulemain.generated.callback.OnStopTrackingTouch(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every test in executeBindings includes it (0x18, 0x11,
                // 0x10), so a full invalidation refreshes the progress, the label and the listener
                // registration.
                mDirtyFlags = 0x10L;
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
        if (BR.progress == variableId) {
            // Unboxes the Object, so a null value throws NullPointerException and a non-Integer
            // throws ClassCastException instead of being ignored.
            setProgress((int) variable);
        }
        else if (BR.onProgressChanged == variableId) {
            setOnProgressChanged((androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) variable);
        }
        else if (BR.onStopTrackingTouch == variableId) {
            setOnStopTrackingTouch((androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch) variable);
        }
        else if (BR.progressStr == variableId) {
            setProgressStr((java.lang.String) variable);
        }
        else {
            // Unknown IDs leave every field untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(int Progress) {
        // The field is written outside the lock and only the dirty bit is guarded; executeBindings
        // reads the field after taking the bits.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    public void setOnProgressChanged(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged OnProgressChanged) {
        // Bit 0x2 is never tested in executeBindings. The new listener takes effect because the
        // callback reads this field when an event arrives.
        this.mOnProgressChanged = OnProgressChanged;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onProgressChanged);
        super.requestRebind();
    }
    public void setOnStopTrackingTouch(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch OnStopTrackingTouch) {
        this.mOnStopTrackingTouch = OnStopTrackingTouch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onStopTrackingTouch);
        super.requestRebind();
    }
    public void setProgressStr(@Nullable String ProgressStr) {
        this.mProgressStr = ProgressStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progressStr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super call passes 0 local fields), so there is no
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during
            // binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = mProgress;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch = mOnStopTrackingTouch;
        java.lang.String progressStr = mProgressStr;
        java.lang.String progressStrJavaLangStringProgress = null;

        // Example: progressStr "75" becomes "75%", while a null progressStr becomes "null%"
        // through Java string concatenation.
        if ((dirtyFlags & 0x18L) != 0) {



                    // read progressStr + "%"
                    progressStrJavaLangStringProgress = (progressStr) + ("%");
        }
        // Example: after only setProgress(40), dirtyFlags is 0x1, so this test passes and the bar
        // moves to 40, while both 0x18 tests fail and the label is left untouched.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation. The start-tracking and attribute-change slots are
            // passed null, so only progress and stop-tracking events are reported.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch  )mCallback91, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged  )mCallback90, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTv, progressStrJavaLangStringProgress);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // onProgressChanged
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;
        // onProgressChanged != null
        boolean onProgressChangedJavaLangObjectNull = false;



        // The listener is read at event time, so events that arrive before setOnProgressChanged is
        // called, or after the listener is set to null, are dropped.
        onProgressChangedJavaLangObjectNull = (onProgressChanged) != (null);
        if (onProgressChangedJavaLangObjectNull) {



            onProgressChanged.onProgressChanged(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // onStopTrackingTouch != null
        boolean onStopTrackingTouchJavaLangObjectNull = false;
        // onStopTrackingTouch
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch = mOnStopTrackingTouch;



        // Stop-tracking events are dropped in the same way while no listener is set.
        onStopTrackingTouchJavaLangObjectNull = (onStopTrackingTouch) != (null);
        if (onStopTrackingTouchJavaLangObjectNull) {


            onStopTrackingTouch.onStopTrackingTouch(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): onProgressChanged
        flag 2 (0x4L): onStopTrackingTouch
        flag 3 (0x8L): progressStr
        flag 4 (0x10L): null
    flag mapping end*/
}
