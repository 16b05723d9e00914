/*
 * Implements the privacy-area binding: it maps the inflated layout into an eight-slot array, fills
 * the typed fields from it, and keeps a bit mask of which values changed. Setting rightTextName or
 * titleBarName stores the value, sets its bit and asks for a rebind. executeBindings then clears
 * the mask under a lock, copies only the flagged values into the nested title bar binding, and
 * runs that binding's own pending work. The title bar is also an observed field, and the lifecycle
 * owner and invalidation are forwarded to it.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;

public class X35MainActivitySettingPrivacyAreaBindingImpl extends X35MainActivitySettingPrivacyAreaBinding {

    /**
     * Eight slots: slot 0 is the root, and its included title bar layout goes into slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"x35_main_dev_setting_layout_title_bar"},
            new int[] {1},
            new int[] {com.bravora.modulemain.R.layout.x35_main_dev_setting_layout_title_bar});
        // Maps the other view ids to slots 2 to 7 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravora.modulemain.R.id.desc_tv, 2);
        sViewsWithIds.put(com.bravora.modulemain.R.id.display_container_fl, 3);
        sViewsWithIds.put(com.bravora.modulemain.R.id.display_glv, 4);
        sViewsWithIds.put(com.bravora.modulemain.R.id.privacy_description_tv, 5);
        sViewsWithIds.put(com.bravora.modulemain.R.id.rv_content, 6);
        sViewsWithIds.put(com.bravora.modulemain.R.id.privacy_add_btn, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public X35MainActivitySettingPrivacyAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private X35MainActivitySettingPrivacyAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with the title bar as field 0 in
        // onFieldChange. Slot order differs from parameter order: privacyAddBtn sits in slot 7 but
        // is passed fourth.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.app.jagles.view.JAGLSurfaceView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout gave the root view.
        this.rootLayout.setTag(null);
        // Links the nested title bar binding to this one as its container.
        setContainedBinding(this.titleBar);
        // Stores this binding in the root view's tag so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet both masks in executeBindings (0xc and 0xa) include 0x8,
                // so the first pass pushes both texts, which are null if never set.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the nested title bar has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value that is not a CharSequence, given
        // for a known id, throws ClassCastException.
        if (BR.rightTextName == variableId) {
            setRightTextName((java.lang.CharSequence) variable);
        }
        else if (BR.titleBarName == variableId) {
            setTitleBarName((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRightTextName(@Nullable java.lang.CharSequence RightTextName) {
        this.mRightTextName = RightTextName;
        synchronized(this) {
            // Bit 1. For example, after only this setter the mask is 0x2: 0x2 & 0xa is nonzero, so
            // setRightText runs, while 0x2 & 0xc is 0, so the title is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightTextName);
        // Only schedules a pass; the title bar text changes when executeBindings runs.
        super.requestRebind();
    }
    public void setTitleBarName(@Nullable java.lang.CharSequence TitleBarName) {
        this.mTitleBarName = TitleBarName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleBarName);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change sets bit 0 and returns true; neither mask in executeBindings
        // includes 0x1, so this bit alone pushes no text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so a setter running during the pass
            // sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence rightTextName = mRightTextName;
        java.lang.CharSequence titleBarName = mTitleBarName;
        // 0xc covers bits 2 and 3: a new title or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBar.setTitle(titleBarName);
        }
        // 0xa covers bits 1 and 3: new right text or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBar.setRightText(rightTextName);
        }
        // Runs the title bar's own pending bindings after the values are handed to it, so they
        // show in this same pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): rightTextName
        flag 2 (0x4L): titleBarName
        flag 3 (0x8L): null
    flag mapping end*/
}
