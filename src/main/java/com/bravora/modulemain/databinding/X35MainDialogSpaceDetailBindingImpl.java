/*
 * Binds a storage-detail dialog layout to an X35DevSettingStorageVM. Five observable fields of the
 * model drive a circular progress view, three texts, and the visibility, colour and icon of the
 * status views: used space, status, progress, status string and description. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, reads just the model fields whose bits are set, registers
 * listeners on them again, and writes the derived values to the views. The status value is matched
 * against fixed keywords to choose which views show and how they look.
 */
package com.bravora.modulemain.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;
import com.bravora.modulemain.x350.model.X35DevSettingStorageVM;

public class X35MainDialogSpaceDetailBindingImpl extends X35MainDialogSpaceDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_cancel is mapped by id. It has no binding expression, so it lands in slot 9 of
        // the bindings array and is handed straight to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundRoot;
    /**
     * Kept in this class rather than the base class; executeBindings sets its text and its text
     * colour.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView usedSpaceTv;

    public X35MainDialogSpaceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of view slots mapBindings fills: slots 0 to 8 are the bound views
        // and slot 9 is tv_cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private X35MainDialogSpaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding may listen on, matching local field
        // ids 0 to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.bravora.commonutils.weight.CirclePercentView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // The tags on the bound views only let mapBindings locate them, so each is reset to null.
        this.ivRightIcon.setTag(null);
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.usedSpaceTv = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.usedSpaceTv.setTag(null);
        this.noTfTv.setTag(null);
        this.processCpv.setTag(null);
        this.statusLl.setTag(null);
        this.statusTv.setTag(null);
        this.totalSpaceTv.setTag(null);
        this.tvDescriptionTip.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed in. Bit 0x40 alone makes every mask test
                // in executeBindings pass, because each mask includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is handled here. Any other id returns false so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.bravora.modulemain.x350.model.X35DevSettingStorageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.bravora.modulemain.x350.model.X35DevSettingStorageVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is part of every field mask, so a new or null model re-reads all five
            // fields and re-registers listeners on that model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings; ids
        // outside 0 to 4 fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUsedSpace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeModelStatusStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUsedSpace(androidx.databinding.ObservableField<java.lang.String> Model_usedSpace, int fieldId) {
        // Only whole-value notifications (BR._all, as sent by ObservableField.set) mark the field
        // dirty. Returning true asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(androidx.databinding.ObservableField<java.lang.String> Model_status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers, with bit 0x4. A progress change therefore reaches only
     * the 0x64 branches.
     */
    private boolean onChangeModelProgress(androidx.databinding.ObservableField<java.lang.Float> Model_progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusStr(androidx.databinding.ObservableField<java.lang.String> Model_statusStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDesc(androidx.databinding.ObservableField<java.lang.String> Model_desc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every branch below sees the same model even if setModel runs
        // meanwhile.
        X35DevSettingStorageVM model = mModel;
        ObservableField<java.lang.String> modelUsedSpace = null;
        ObservableField<java.lang.String> modelStatus = null;
        ObservableField<java.lang.Float> modelProgress = null;
        ObservableField<java.lang.String> modelStatusStr = null;
        ObservableField<java.lang.String> modelDesc = null;
        java.lang.String modelUsedSpaceGet = null;
        java.lang.String modelStatusGet = null;
        java.lang.Float modelProgressGet = null;
        java.lang.String modelStatusStrGet = null;
        java.lang.String modelDescGet = null;
        java.lang.String statusText = null;
        boolean statusForceFormat = false;
        boolean statusNoTfcard = false;
        boolean statusOk = false;
        boolean statusException = false;
        boolean statusAbnormal = false;
        boolean statusNoFormat = false;
        boolean modelIsShowCamouflageStyle = false;
        int modelProgressInt = 0;
        int noTfVisibility = 0;
        int statusVisibility = 0;
        int totalSpaceVisibility = 0;
        int descriptionTipVisibility = 0;
        int rightIconVisibility = 0;
        int statusTextColor = 0;
        int usedSpaceTextColor = 0;
        Drawable rightIconDrawable = null;

        // 0x7f is the union of the seven mapped flags. Each nested mask is one field's bit plus
        // 0x20 (model) and 0x40 (invalidate all).
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.usedSpace
                        modelUsedSpace = model.usedSpace;
                    }
                // Registering slot 0 attaches a listener to this field, or drops the old one when
                // the field or model changed. Later set calls then reach onChangeModelUsedSpace.
                updateRegistration(0, modelUsedSpace);


                if (modelUsedSpace != null) {
                    // read model.usedSpace.get()
                    modelUsedSpaceGet = modelUsedSpace.get();
                }
            }
            // Mask 0x6a includes statusStr (0x8) as well as status, because the shown status text
            // depends on both. A statusStr change still needs status to decide whether the string
            // is used at all.
            if ((dirtyFlags & 0x6aL) != 0) {
                    if (model != null) {
                        // read model.status
                        modelStatus = model.status;
                    }
                updateRegistration(1, modelStatus);


                if (modelStatus != null) {
                    // read model.status.get()
                    modelStatusGet = modelStatus.get();
                }
                // read "force_format".equals(model.status.get())
                statusForceFormat = "force_format".equals(modelStatusGet);
                // The bits OR-ed into the local dirtyFlags from here on are not model flags. They
                // only steer which later branches of this same pass evaluate; for example, a
                // status other than force_format sets 0x800 and enables the exception test below.
                if((dirtyFlags & 0x62L) != 0) {
                    if(statusForceFormat) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // When the status is not force_format, 0x2000 is set so statusStr is read below.
                // For force_format its value is never needed.
                if((dirtyFlags & 0x6aL) != 0) {
                    if(statusForceFormat) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Visibility, icon and colours depend only on status, so they are computed under
                // the narrower 0x62 mask.
                if((dirtyFlags & 0x62L) != 0) {
                    // read "no_tfcard".equals(model.status.get())
                    statusNoTfcard = "no_tfcard".equals(modelStatusGet);
                    // read "ok".equals(model.status.get())
                    statusOk = "ok".equals(modelStatusGet);
                    if(statusNoTfcard) {
                            dirtyFlags |= 0x1010000L;
                    }
                    else {
                            dirtyFlags |= 0x808000L;
                    }
                    // 0x150400000 contains 0x40000000, so only the ok state reads
                    // isShowCamouflageStyle below.
                    if(statusOk) {
                            dirtyFlags |= 0x150400000L;
                    }
                    else {
                            dirtyFlags |= 0xa8200000L;
                    }

                    // no_tfcard shows the no-card text and hides the status row and status text;
                    // every other value does the reverse.
                    noTfVisibility = ((statusNoTfcard) ? (View.VISIBLE) : (View.GONE));
                    statusVisibility = ((statusNoTfcard) ? (View.GONE) : (View.VISIBLE));
                    rightIconDrawable = AppCompatResources.getDrawable(ivRightIcon.getContext(),
                            ((statusOk) ? (R.drawable.right_arrow_icon) : (R.drawable.right_arrow_icon_red)));
                    // Total space shows only for ok. ok also gets the plain arrow and colour
                    // src_c9, while every other status gets the red arrow and src_text_c80.
                    totalSpaceVisibility = ((statusOk) ? (View.VISIBLE) : (View.GONE));
                    statusTextColor = getColorFromResource(statusTv,
                            ((statusOk) ? (R.color.src_c9) : (R.color.src_text_c80)));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (model != null) {
                        // read model.progress
                        modelProgress = model.progress;
                    }
                updateRegistration(2, modelProgress);


                if (modelProgress != null) {
                    // read model.progress.get()
                    modelProgressGet = modelProgress.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.progress.get())
                modelProgressInt = (int) ViewDataBinding.safeUnbox(modelProgressGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (model != null) {
                        // read model.desc
                        modelDesc = model.desc;
                    }
                updateRegistration(4, modelDesc);


                if (modelDesc != null) {
                    // read model.desc.get()
                    modelDescGet = modelDesc.get();
                }
            }
        }
        // Reached only when the status is ok, through the 0x150400000 bits set above. The
        // used-space colour is then src_camouflage or src_c1.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (model != null) {
                // read model.isShowCamouflageStyle()
                modelIsShowCamouflageStyle = model.isShowCamouflageStyle();
            }
            if(modelIsShowCamouflageStyle) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }

            // read model.isShowCamouflageStyle() ? @color/src_camouflage : @color/src_c1
            usedSpaceTextColor = getColorFromResource(usedSpaceTv,
                    ((modelIsShowCamouflageStyle) ? (R.color.src_camouflage) : (R.color.src_c1)));
        }
        // 0x800 is set only when the status is not force_format, so exception is tested only then.
        // Otherwise statusException stays false until it is forced true below.
        if ((dirtyFlags & 0x800L) != 0) {
            // read "exception".equals(model.status.get())
            statusException = "exception".equals(modelStatusGet);
        }
        // statusStr is registered on slot 3 and read only when the status is not force_format.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (model != null) {
                    // read model.statusStr
                    modelStatusStr = model.statusStr;
                }
            updateRegistration(3, modelStatusStr);


            if (modelStatusStr != null) {
                // read model.statusStr.get()
                modelStatusStrGet = modelStatusStr.get();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // "force_format" is treated like "exception" from here on
            if(statusForceFormat) {
                    statusException = true;
            }
            // Any status other than ok overrides the used-space colour with src_text_c19, which is
            // why the camouflage check above only matters for ok.
            if(!statusOk) {
                    // read @color/src_text_c19
                    usedSpaceTextColor = getColorFromResource(usedSpaceTv, R.color.src_text_c19);
            }
            if(statusException) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // For example, status force_format shows the tfCard_exception string, while status ok with
        // statusStr "Normal" shows "Normal". The text may be null when statusStr is unset.
        if ((dirtyFlags & 0x6aL) != 0) {
            // read "force_format".equals(model.status.get()) ? @string/tfCard_exception : model.statusStr.get()
            statusText = ((statusForceFormat) ? (statusTv.getResources().getString(R.string.tfCard_exception)) : (modelStatusStrGet));
        }
        // 0x80 is set above only when statusException is false, so abnormal is tested only for
        // statuses not already counted as exception.
        if ((dirtyFlags & 0x80L) != 0) {
            // read "abnormal".equals(model.status.get())
            statusAbnormal = "abnormal".equals(modelStatusGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // "force_format" and "exception" are treated like "abnormal" from here on
            if(statusException) {
                    statusAbnormal = true;
            }
            if(statusAbnormal) {
                    dirtyFlags |= 0x4040000L;
            }
            else {
                    dirtyFlags |= 0x2020000L;
            }

            // The description tip shows for abnormal, exception and force_format, since all three
            // chain into statusAbnormal.
            descriptionTipVisibility = ((statusAbnormal) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x20000 arrives with the not-abnormal branch (0x2020000), so no_format is tested only
        // when the status is outside the abnormal group.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read "no_format".equals(model.status.get())
            statusNoFormat = "no_format".equals(modelStatusGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // the right icon is shown for "no_format" and every abnormal state
            if(statusAbnormal) {
                    statusNoFormat = true;
            }
            if(statusNoFormat) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

            // The right icon is visible for no_format, abnormal, exception and force_format; ok,
            // no_tfcard and unmatched values hide it. For example, abnormal gives a visible tip, a
            // visible red arrow, and src_text_c80 status text.
            rightIconVisibility = ((statusNoFormat) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            // All status-derived view properties are written together, and only when status, the
            // model or a full invalidate is dirty. A change to another field leaves them
            // untouched.
            ImageViewBindingAdapter.setImageDrawable(this.ivRightIcon, rightIconDrawable);
            this.ivRightIcon.setVisibility(rightIconVisibility);
            this.usedSpaceTv.setTextColor(usedSpaceTextColor);
            this.noTfTv.setVisibility(noTfVisibility);
            this.statusLl.setVisibility(statusVisibility);
            this.statusTv.setTextColor(statusTextColor);
            this.statusTv.setVisibility(statusVisibility);
            this.totalSpaceTv.setVisibility(totalSpaceVisibility);
            this.tvDescriptionTip.setVisibility(descriptionTipVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Each text is pushed only when its own field bit, the model bit or invalidate all is
            // set. TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.usedSpaceTv, modelUsedSpaceGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Called with 0 when the model or its progress field is null.
            this.processCpv.setProgress(modelProgressInt);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            TextViewBindingAdapter.setText(this.statusTv, statusText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The description fills the total-space text view, which is only visible for the ok
            // status.
            TextViewBindingAdapter.setText(this.totalSpaceTv, modelDescGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.usedSpace
        flag 1 (0x2L): model.status
        flag 2 (0x4L): model.progress
        flag 3 (0x8L): model.statusStr
        flag 4 (0x10L): model.desc
        flag 5 (0x20L): model
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
