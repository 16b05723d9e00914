/*
 * Binds an alarm-volume dialog layout to four variables: an int progress, a progressStr text, and
 * two seek-bar listeners supplied by the caller. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits, then
 * pushes only the affected values into the seek bar and valueTv. On a full invalidation the seek
 * bar is given two fixed wrapper listeners; they call back into this class, which forwards each
 * event to whichever caller listener is stored at that moment.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

public class X35MainDialogAlarmVolumeBindingImpl extends X35MainDialogAlarmVolumeBinding implements com.bravora.modulemain.generated.callback.OnStopTrackingTouch.Listener, com.bravora.modulemain.generated.callback.OnProgressChanged.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array; slots 3 to 6 hold the title, audition, cancel and confirm views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.tv_audition, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mboldOnStopTrackingTouchSeekBar;
    /**
     * Wrapper installed on the seek bar for the life of the binding, so replacing the caller's
     * listener never requires reinstalling anything on the view.
     */
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mboldOnProgressChangedSeekBar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public X35MainDialogAlarmVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 2 are views tagged in the layout, and 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private X35MainDialogAlarmVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so the views keep no
        // leftover binding tags.
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.valueTv.setTag(null);
        setRootTag(root);
        // listeners
        mboldOnStopTrackingTouchSeekBar = new com.bravora.modulemain.generated.callback.OnStopTrackingTouch(this, 2);
        // Each wrapper is given this binding as its Listener together with a source id; both
        // callback methods below ignore that id.
        mboldOnProgressChangedSeekBar = new com.bravora.modulemain.generated.callback.OnProgressChanged(this, 1);
        // Schedules the first pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit that all three blocks in executeBindings test, so a full
                // invalidation rebinds progress, both listeners and the text, and it replaces the
                // all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidation has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can try another
        // binding.
        boolean variableSet = true;
        if (BR.progress == variableId) {
            // A null value fails here when it is unboxed to int, and a value of the wrong type
            // fails the cast.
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progress);
        // Only schedules a rebind; the views change on the next executeBindings, not inside this
        // call.
        super.requestRebind();
    }
    public void setOnProgressChanged(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged OnProgressChanged) {
        this.mOnProgressChanged = OnProgressChanged;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the wrapper reads
            // mOnProgressChanged at event time, so a new listener takes effect without touching
            // the view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onProgressChanged);
        super.requestRebind();
    }
    public void setOnStopTrackingTouch(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch OnStopTrackingTouch) {
        this.mOnStopTrackingTouch = OnStopTrackingTouch;
        synchronized(this) {
            // As with 0x2, bit 0x4 only marks the binding as pending; stop-tracking events read
            // the current field directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onStopTrackingTouch);
        super.requestRebind();
    }
    public void setProgressStr(@Nullable java.lang.String ProgressStr) {
        this.mProgressStr = ProgressStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progressStr);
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
            // Copies the flags and resets them under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = mProgress;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch = mOnStopTrackingTouch;
        java.lang.String progressStr = mProgressStr;
        // Matches either a progressStr change (0x8) or a full invalidation (0x10).
        long dirtyFlagsAny = dirtyFlags & 0x18L;

        // For example, after setProgressStr only, the flags are 0x8, so 0x8 & 0x11 is 0 and the
        // seek bar is left alone, while 0x8 & 0x18 is nonzero and the text updates.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Start-tracking and the inverse-binding listener are passed as null, so only
            // progress-change and stop-tracking events reach this binding.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar
                , (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)mboldOnStopTrackingTouchSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)mboldOnProgressChangedSeekBar, (androidx.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlagsAny) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTv, progressStr);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        // onStopTrackingTouch != null
        boolean onStopTrackingTouchJavaLangObjectNull = false;
        // onStopTrackingTouch
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch = mOnStopTrackingTouch;



        // The field is read once into a local, so a setter clearing it between the check and the
        // call cannot cause a null call; with no listener stored the event is dropped.
        onStopTrackingTouchJavaLangObjectNull = (onStopTrackingTouch) != (null);
        if (onStopTrackingTouchJavaLangObjectNull) {




            onStopTrackingTouch.onStopTrackingTouch(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        // onProgressChanged
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;
        // onProgressChanged != null
        boolean onProgressChangedJavaLangObjectNull = false;



        // Same pattern as stop-tracking: the value, user flag and seek bar are forwarded
        // unchanged, and nothing happens while no listener is set.
        onProgressChangedJavaLangObjectNull = (onProgressChanged) != (null);
        if (onProgressChangedJavaLangObjectNull) {




            onProgressChanged.onProgressChanged(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): onProgressChanged
        flag 2 (0x4L): onStopTrackingTouch
        flag 3 (0x8L): progressStr
        flag 4 (0x10L): null
    flag mapping end*/
}
