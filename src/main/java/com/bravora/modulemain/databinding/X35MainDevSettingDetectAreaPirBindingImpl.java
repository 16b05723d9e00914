/*
 * Concrete binding for the PIR detection area layout. It finds the views by id in a 9-slot array,
 * hands them to the parent constructor, and loads a fixed drawable into maskView during binding.
 * It declares no variables and observes no fields, so the only dirty bit is 0x1 from
 * invalidateAll, and executeBindings does work only after that has been called.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.R;

public class X35MainDevSettingDetectAreaPirBindingImpl extends X35MainDevSettingDetectAreaPirBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings stores each listed id's view at the given index of the 9-slot array; for
        // example, tv_title is at 2 and tv_description is at 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cv_content, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.display_container, 5);
        sViewsWithIds.put(R.id.display_view, 6);
        sViewsWithIds.put(R.id.thumb_iv, 7);
        sViewsWithIds.put(R.id.tv_description, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public X35MainDevSettingDetectAreaPirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private X35MainDevSettingDetectAreaPirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; maskView is read from slot 1 and the root LinearLayout
        // from slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (com.app.jagles.view.JAGLSurfaceView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.maskView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on maskView and the LinearLayout after lookup, so only the root keeps a
        // binding tag, set next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the one binding pass that loads the mask image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable is declared for this layout; the method returns true for every id and stores
        // nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification marks anything dirty, and this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock, so a concurrent invalidateAll sets 0x1
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, so the mask drawable is loaded after construction or after each
        // later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.bravora.commonutils.mvvmbase.MyViewBindingAdapter.loadImage(this.maskView, androidx.appcompat.content.res.AppCompatResources.getDrawable(maskView.getContext(), R.drawable.x35_setting_detect_pir_area), null, null);
        }
    }
}
