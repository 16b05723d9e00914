/*
 * Implements the night-mode row binding. Setters store a title, subtitle or right-to-left flag,
 * mark one dirty bit and request a rebind; executeBindings later writes only the changed values to
 * the views. Title and subtitle go into their text views, and the flag rotates the next-arrow icon
 * by 180 degrees when true. No observable fields are used, so onFieldChange never marks anything.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;

public class X35MainItemDevSettingNightModeNormalBindingImpl extends X35MainItemDevSettingNightModeNormalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id alone; all four are found through their binding tags.
        sViewsWithIds = null;
    }

    public X35MainItemDevSettingNightModeNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, title at 1, subtitle at 2 and arrow at 3, matching the casts
        // passed to the base constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private X35MainItemDevSettingNightModeNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.ivNextArrow.setTag(null);
        this.rootLl.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x8, which every mask in executeBindings includes. The first pass
        // therefore writes all views even when every value is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids fall through to false. A value of the wrong type for a known id fails with
        // ClassCastException.
        if (BR.subTitle == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.rtlDirection == variableId) {
            setRtlDirection((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            // Each setter owns one bit: 0x1 for subtitle, 0x2 for title, 0x4 for rtlDirection.
            // Several setter calls before a rebind accumulate into a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subTitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setRtlDirection(@Nullable java.lang.Boolean RtlDirection) {
        this.mRtlDirection = RtlDirection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rtlDirection);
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
            // The flags are taken and cleared under the lock, so setters running meanwhile set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subTitle = mSubTitle;
        java.lang.String title = mTitle;
        java.lang.Boolean rtlDirection = mRtlDirection;
        boolean androidxDatabindingViewDataBindingSafeUnboxRtlDirection = false;
        int rtlDirection0180 = 0;

        // 0xc is the rtlDirection bit plus invalidate all. safeUnbox maps null to false, so an
        // unset flag gives 0 degrees.
        if ((dirtyFlags & 0xcL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(rtlDirection)
            androidxDatabindingViewDataBindingSafeUnboxRtlDirection = androidx.databinding.ViewDataBinding.safeUnbox(rtlDirection);

            // Bits 0x10 and 0x20 only record which branch of the ternary was taken and are not
            // read again in this method.
            if((dirtyFlags & 0xcL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxRtlDirection) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(rtlDirection) ? 180 : 0
            rtlDirection0180 = ((androidxDatabindingViewDataBindingSafeUnboxRtlDirection) ? (180) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // setRotation exists only from API 11, hence the guard; below that level the arrow
                // is never rotated.
                this.ivNextArrow.setRotation((float) rtlDirection0180);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Subtitle is written when its own bit or invalidate all is set (0x9), and title
            // likewise with 0xa.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, subTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): rtlDirection
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): rtlDirection ? 180 : 0 (false)
        flag 5 (0x20L): rtlDirection ? 180 : 0 (true)
    flag mapping end*/
}
