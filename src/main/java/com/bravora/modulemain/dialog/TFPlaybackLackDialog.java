/*
 * Shows a non-draggable bottom sheet with a tips line, several description texts and one action
 * button, plus a close button. Callers configure it through setTips and setActionButton before it
 * is first shown, because initView copies those stored values into the views only once, inside
 * onCreate. setDeviceRecordMode and fitLandUI act on the views directly and only have an effect
 * once the binding exists. Tapping the action button notifies the IActionListener and then
 * dismisses; the close button only dismisses.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.DialogTfPlaybackLackBinding;

public class TFPlaybackLackDialog extends X35BottomSheetDialog {

    private DialogTfPlaybackLackBinding mBinding;

    private boolean tipsShow;
    private String tipsText;
    private String actionButtonText;
    private int actionButtonTextColor;
    private int actionButtonBackground;

    private IActionListener mListener;

    public TFPlaybackLackDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads mBinding, so it depends on createDialogView having inflated the layout
        // during super.onCreate.
        initView();
        getBehavior().setDraggable(false);
    }

    @Override
    protected View createDialogView(Context context) {
        mBinding = DialogTfPlaybackLackBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.dialogPlaybackActionTv.setText(actionButtonText);
        // actionButtonTextColor is a color resource id resolved here, not a packed color value, so
        // setActionButton must have supplied a valid id before the dialog is shown.
        mBinding.dialogPlaybackActionTv.setTextColor(getContext().getResources().getColor(actionButtonTextColor));
        mBinding.dialogPlaybackActionTv.setBackgroundResource(actionButtonBackground);

        mBinding.dialogPlaybackTipsTv.setText(tipsText);
        mBinding.dialogPlaybackTipsTv.setVisibility(tipsShow ? View.VISIBLE : View.GONE);

        mBinding.closeBtn.setOnClickListener(view -> dismiss());
        mBinding.dialogPlaybackActionTv.setOnClickListener(view -> {
            // The listener is optional; with none set, the button still closes the dialog.
            if (null != mListener) {
                mListener.onActionClick();
            }

            dismiss();
        });
    }

    /**
     * Only stores the values, so a call after the first show leaves the visible tips unchanged.
     */
    public TFPlaybackLackDialog setTips(boolean tipsShow, String tipsText) {
        this.tipsShow = tipsShow;
        this.tipsText = tipsText;
        return this;
    }

    /**
     * textColor and bgRes are resource ids; all three values are applied once, when the dialog is
     * created.
     */
    public TFPlaybackLackDialog setActionButton(String text, int textColor, int bgRes) {
        actionButtonText = text;
        actionButtonTextColor = textColor;
        actionButtonBackground = bgRes;
        return this;
    }

    /**
     * Swaps every description line and the tips line between the device-storage and card-storage
     * string sets. It overwrites any tips text given to setTips, and does nothing before the view
     * is inflated.
     */
    public void setDeviceRecordMode(boolean isDeviceRecord) {
        if (mBinding != null) {
            mBinding.dialogPlaybackDesc1Tv.setText(getContext().getString(isDeviceRecord ?
                    R.string.playback_not_detected_storage_device_help_1 :
                    R.string.playback_not_detected_storage_card_help_1));
            mBinding.dialogPlaybackDesc2Tv.setText(getContext().getString(isDeviceRecord ?
                    R.string.playback_not_detected_storage_device_help_2 :
                    R.string.playback_not_detected_storage_card_help_2));
            mBinding.dialogPlaybackDesc3Tv.setText(getContext().getString(isDeviceRecord ?
                    R.string.playback_not_detected_storage_device_help_3 :
                    R.string.playback_not_detected_storage_card_help_3));
            mBinding.dialogPlaybackDesc4Tv.setText(getContext().getString(isDeviceRecord ?
                    R.string.playback_not_detected_storage_device_help_4 :
                    R.string.playback_not_detected_storage_card_help_4));
            mBinding.dialogPlaybackTipsTv.setText(getContext().getString(isDeviceRecord ?
                    R.string.playback_not_detected_storage_device_help_tip :
                    R.string.playback_not_detected_storage_card_help_tip));
        }
    }

    public void setListener(IActionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Shrinks the description scroll area to 110dp and gives the action button 8dp top and bottom
     * margins for landscape. Any exception, such as a null binding before inflation or a failed
     * cast, is swallowed and leaves the layout as it was.
     */
    public void fitLandUI(){
        try {
            ViewGroup.LayoutParams layoutParams = mBinding.dialogPlaybackDescSv.getLayoutParams();
            layoutParams.height = (int) DisplayUtil.dp2px(getContext(),110);
            mBinding.dialogPlaybackDescSv.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams buttonLayoutParams = (ViewGroup.MarginLayoutParams) mBinding.dialogPlaybackActionTv.getLayoutParams();
            buttonLayoutParams.topMargin = (int) DisplayUtil.dp2px(getContext(),8);
            buttonLayoutParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(),8);
            mBinding.dialogPlaybackActionTv.setLayoutParams(buttonLayoutParams);

        }catch(Exception e){

        }

    }

    public interface IActionListener{

        void onActionClick();

    }
}
