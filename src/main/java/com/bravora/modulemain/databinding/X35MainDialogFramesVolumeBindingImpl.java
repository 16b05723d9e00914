/*
 * Binds a seek bar dialog to three values: the progress, a label string and a progress-changed
 * listener. Setters mark bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock and updates seekBar and valueTv only where a relevant bit is set.
 * Unlike X35MainDialogFramesBrightnessBindingImpl, it shows the label exactly as given and does
 * not report stop-tracking events.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

public class X35MainDialogFramesVolumeBindingImpl extends X35MainDialogFramesVolumeBinding implements com.bravora.modulemain.generated.callback.OnProgressChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 of the bindings array hold the ID-only views; slots 0 to 2 hold the root,
        // seekBar and valueTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback92;

    public X35MainDialogFramesVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private X35MainDialogFramesVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.valueTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new com.bravora.modulemain.generated.callback.OnProgressChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone forces every update, since each test in executeBindings (0xa, 0x8,
                // 0x9) includes it.
                mDirtyFlags = 0x8L;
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
        if (BR.progressStr == variableId) {
            setProgressStr((java.lang.String) variable);
        }
        else if (BR.progress == variableId) {
            // A null or non-Integer value throws while unboxing.
            setProgress((int) variable);
        }
        else if (BR.onProgressChanged == variableId) {
            setOnProgressChanged((androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) variable);
        }
        else {
            // Unknown IDs, including a stop-tracking listener ID, are rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressStr(@Nullable String ProgressStr) {
        this.mProgressStr = ProgressStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progressStr);
        super.requestRebind();
    }
    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    public void setOnProgressChanged(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged OnProgressChanged) {
        // Bit 0x4 is not tested in executeBindings. The callback picks up the new listener because
        // it reads this field at event time.
        this.mOnProgressChanged = OnProgressChanged;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onProgressChanged);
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
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps bits set by concurrent setters for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String progressStr = mProgressStr;
        int progress = mProgress;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;
        // 0xa is progress (0x2) or full invalidation (0x8). For example, setProgress(60) alone
        // gives 0x2, which moves the bar to 60 and skips the label test at 0x9.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The stop-tracking, start-tracking and attribute-change slots are null, so only
            // progress changes reach a listener.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch  )null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged  )mCallback92, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Shown as given, with no suffix; a null progressStr is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTv, progressStr);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // onProgressChanged
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;
        // onProgressChanged != null
        boolean onProgressChangedJavaLangObjectNull = false;



        // Events are dropped while no listener is set.
        onProgressChangedJavaLangObjectNull = (onProgressChanged) != (null);
        if (onProgressChangedJavaLangObjectNull) {



            onProgressChanged.onProgressChanged(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressStr
        flag 1 (0x2L): progress
        flag 2 (0x4L): onProgressChanged
        flag 3 (0x8L): null
    flag mapping end*/
}
