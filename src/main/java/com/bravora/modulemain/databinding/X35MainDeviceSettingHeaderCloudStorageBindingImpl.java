/*
 * Implements the cloud-storage header binding with dirty-bit tracking. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies listeners and requests a rebind; executeBindings
 * later takes and clears those bits and updates only the affected views. Text values go straight
 * to text views. hasBought sets the download row's visibility and chooses the status text color.
 * cloudCanTransfer shows or hides the transfer panel. isShowCamouflageStyle switches five text
 * colors between two resource sets. The constructor calls invalidateAll so the first pass applies
 * every value, and every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.bravora.modulemain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

public class X35MainDeviceSettingHeaderCloudStorageBindingImpl extends X35MainDeviceSettingHeaderCloudStorageBinding {

    /**
     * No included layouts are merged into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to slots 9, 10 and 11 of the array that mapBindings fills; the
        // private constructor turns those slots into ivCameraAvatar, ivNextArrow and
        // ivNextArrowTransfer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_camera_avatar, 9);
        sViewsWithIds.put(R.id.iv_next_arrow, 10);
        sViewsWithIds.put(R.id.iv_next_arrow_transfer, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without public fields: slot 1 shows the device name, slot 2 the device id and slot 3
     * the storage status, while slot 7 only receives a text color.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    /**
     * Bits: 0x1 devName, 0x2 hasBought, 0x4 storageStatus, 0x8 devId, 0x10 isShowCamouflageStyle,
     * 0x20 btnAction, 0x40 cloudCanTransfer, 0x80 time, 0x100 everything. Higher bits are set only
     * on the local copy inside executeBindings. The initial -1 is replaced by 0x100 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public X35MainDeviceSettingHeaderCloudStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, slots 0 to 11, matching the indices read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private X35MainDeviceSettingHeaderCloudStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, which matches onFieldChange
        // returning false; slots 9, 10, 11, 6, 8, 5 and 4 fill the public view fields in that
        // order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.lihang.ShadowLayout) bindings[8]
            , (com.bravora.commonutils.weight.ScrollTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout; each captured view's tag is set to null once it is
        // stored.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlCloudVideoDownload.setTag(null);
        this.transferCloudSl.setTag(null);
        this.tvCloudService.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so the next pass
                // recomputes and applies every value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x100 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter; an unknown id changes nothing and returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.devName == variableId) {
            setDevName((java.lang.CharSequence) variable);
        }
        else if (BR.hasBought == variableId) {
            setHasBought((java.lang.Boolean) variable);
        }
        else if (BR.storageStatus == variableId) {
            setStorageStatus((java.lang.CharSequence) variable);
        }
        else if (BR.devId == variableId) {
            setDevId((java.lang.CharSequence) variable);
        }
        else if (BR.isShowCamouflageStyle == variableId) {
            setIsShowCamouflageStyle((java.lang.Boolean) variable);
        }
        else if (BR.btnAction == variableId) {
            setBtnAction((java.lang.CharSequence) variable);
        }
        else if (BR.cloudCanTransfer == variableId) {
            setCloudCanTransfer((java.lang.Boolean) variable);
        }
        else if (BR.time == variableId) {
            setTime((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The same steps appear in all eight setters: store, set this variable's bit under the lock,
     * notify the BR id, then request a rebind. Bits from several setter calls accumulate in
     * mDirtyFlags until a pass clears them.
     */
    public void setDevName(@Nullable java.lang.CharSequence DevName) {
        this.mDevName = DevName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.devName);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives the download row's visibility and, together with the style flag, the status
     * text color.
     */
    public void setHasBought(@Nullable java.lang.Boolean HasBought) {
        this.mHasBought = HasBought;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasBought);
        super.requestRebind();
    }
    public void setStorageStatus(@Nullable java.lang.CharSequence StorageStatus) {
        this.mStorageStatus = StorageStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.storageStatus);
        super.requestRebind();
    }
    public void setDevId(@Nullable java.lang.CharSequence DevId) {
        this.mDevId = DevId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.devId);
        super.requestRebind();
    }
    /**
     * Bit 0x10 recolors five text views, so changing only the style also reruns the hasBought
     * branch to get the status color.
     */
    public void setIsShowCamouflageStyle(@Nullable java.lang.Boolean IsShowCamouflageStyle) {
        this.mIsShowCamouflageStyle = IsShowCamouflageStyle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowCamouflageStyle);
        super.requestRebind();
    }
    public void setBtnAction(@Nullable java.lang.CharSequence BtnAction) {
        this.mBtnAction = BtnAction;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.btnAction);
        super.requestRebind();
    }
    public void setCloudCanTransfer(@Nullable java.lang.Boolean CloudCanTransfer) {
        this.mCloudCanTransfer = CloudCanTransfer;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.cloudCanTransfer);
        super.requestRebind();
    }
    public void setTime(@Nullable java.lang.CharSequence Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits in one locked step means a setter called during this pass
        // marks bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals; values set after this point are applied on the next
        // pass.
        java.lang.CharSequence devName = mDevName;
        java.lang.Boolean hasBought = mHasBought;
        java.lang.CharSequence storageStatus = mStorageStatus;
        java.lang.CharSequence devId = mDevId;
        java.lang.Boolean isShowCamouflageStyle = mIsShowCamouflageStyle;
        java.lang.CharSequence btnAction = mBtnAction;
        java.lang.Boolean cloudCanTransfer = mCloudCanTransfer;
        java.lang.CharSequence time = mTime;
        boolean hasBoughtValue = false;
        int hasBoughtVisibility = 0;
        int devNameColor = 0;
        int devIdColor = 0;
        int mboundView7Color = 0;
        int timeColor = 0;
        int transferVisibility = 0;
        int boughtStatusColor = 0;
        int notBoughtStatusColor = 0;

        if ((dirtyFlags & 0x112L) != 0) {
            // The branch runs when hasBought, the style or everything is dirty, because both
            // inputs decide the status color; safeUnbox turns null into false, so an unset
            // hasBought counts as not bought.
            hasBoughtValue = ViewDataBinding.safeUnbox(hasBought);
            // 0x40000: bought, 0x20000: not bought
            if (hasBoughtValue) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
            if ((dirtyFlags & 0x102L) != 0) {
                dirtyFlags |= hasBoughtValue ? 0x400000L : 0x200000L;
            }
            // the download entry is shown only after the service was bought
            hasBoughtVisibility = ((dirtyFlags & 0x102L) != 0 && !hasBoughtValue) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x110L) != 0) {
            boolean camouflage = ViewDataBinding.safeUnbox(isShowCamouflageStyle);
            if (camouflage) {
                dirtyFlags |= 0x15400L;
            }
            else {
                dirtyFlags |= 0xaa00L;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                dirtyFlags |= camouflage ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= camouflage ? 0x4000000L : 0x2000000L;
            }
            // Each of the four colors picks a camouflage or a normal color resource; a null style
            // unboxes to false and selects the normal set.
            timeColor = getColorFromResource(tvTime, camouflage ? R.color.src_camouflage_white_50 : R.color.src_text_c40);
            devIdColor = camouflage ? getColorFromResource(mboundView2, R.color.src_camouflage_white_50) : getColorFromResource(mboundView2, R.color.src_text_c83);
            mboundView7Color = getColorFromResource(mboundView7, camouflage ? R.color.src_white : R.color.src_text_c40);
            devNameColor = camouflage ? getColorFromResource(mboundView1, R.color.src_white) : getColorFromResource(mboundView1, R.color.src_text_c40);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // A null cloudCanTransfer unboxes to false, so the transfer panel stays hidden until
            // true is set.
            boolean canTransfer = ViewDataBinding.safeUnbox(cloudCanTransfer);
            dirtyFlags |= canTransfer ? 0x1000000L : 0x800000L;
            transferVisibility = canTransfer ? View.VISIBLE : View.GONE;
        }
        // 0x40000 and 0x20000 are set only in the hasBought branch, since the masks 0x15400 and
        // 0xaa00 contain neither, so status colors are computed only after that branch ran.
        if ((dirtyFlags & 0x60000L) != 0) {
            boolean camouflage = ViewDataBinding.safeUnbox(isShowCamouflageStyle);
            if ((dirtyFlags & 0x110L) != 0) {
                if (camouflage) {
                    dirtyFlags |= 0x15400L;
                }
                else {
                    dirtyFlags |= 0xaa00L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                dirtyFlags |= camouflage ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= camouflage ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                // Example: bought and not camouflaged gives src_c76; not bought and camouflaged
                // gives src_camouflage_white_50.
                boughtStatusColor = camouflage ? getColorFromResource(mboundView3, R.color.src_camouflage_c76) : getColorFromResource(mboundView3, R.color.src_c76);
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                notBoughtStatusColor = getColorFromResource(mboundView3, camouflage ? R.color.src_camouflage_white_50 : R.color.src_text_c3);
            }
        }
        // Chooses the color for the current bought state; outside mask 0x112 it stays 0 and is
        // never applied.
        int storageStatusColor = ((dirtyFlags & 0x112L) != 0) ? (hasBoughtValue ? boughtStatusColor : notBoughtStatusColor) : 0;

        // Each update below runs only when its variable's bit or 0x100 is set; for example,
        // setting only storageStatus (0x4) rewrites the status text but leaves its color.
        if ((dirtyFlags & 0x110L) != 0) {
            this.mboundView1.setTextColor(devNameColor);
            this.mboundView2.setTextColor(devIdColor);
            this.mboundView7.setTextColor(mboundView7Color);
            this.tvTime.setTextColor(timeColor);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, devName);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, devId);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            this.mboundView3.setTextColor(storageStatusColor);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, storageStatus);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.rlCloudVideoDownload.setVisibility(hasBoughtVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.transferCloudSl.setVisibility(transferVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.tvCloudService, btnAction);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
