/*
 * Shows a bottom-sheet help dialog with two description texts: the preset position text and the
 * guard position text. In each text, everything up to and including the first colon is drawn in an
 * accent colour. That colour, and the confirm button tint, switch to the camouflage colour when
 * the flag is set. Tapping outside does not close the dialog, and the confirm button dismisses it.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;

import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.PreviewPresetHelpPopBinding;
import com.bravora.modulesrc.SrcStringManager;

public class X35PresetHelpDialog extends X35BottomSheetDialog {

    private Context context;
    private PreviewPresetHelpPopBinding mBinding;
    private boolean mShowCamouflageStyle;

    /**
     * The context and style flag are stored before init() runs because init() reads both to load
     * strings and choose colours.
     */
    public X35PresetHelpDialog(Context context, boolean showCamouflageStyle) {
        super(context);
        this.context = context;
        this.mShowCamouflageStyle = showCamouflageStyle;

        init();
    }

    @Override
    protected View createDialogView(Context context) {
        mBinding = PreviewPresetHelpPopBinding.inflate(getLayoutInflater());
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    public void init() {
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        // A dim amount of zero leaves the screen behind the sheet undimmed.
        window.setDimAmount(0f);

        String presetHelpText1 = context.getString(SrcStringManager.SRC_preview_Preset_position_describe);
        String presetHelpText2 = context.getString(SrcStringManager.SRC_preview_Guard_position_describe);
        SpannableString spannableString1 = new SpannableString(presetHelpText1);
        SpannableString spannableString2 = new SpannableString(presetHelpText2);
        // The same colour decides both the text prefix span and, further down, whether the confirm
        // button is re-tinted.
        int color = context.getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage : R.color.src_c1);
        //设置预置位提示文本中':'前的字体颜色
        ForegroundColorSpan span2 = new ForegroundColorSpan(color);
        // The ASCII colon is tried first and the full-width colon second, so localized texts using
        // either form get the prefix colour.
        int index1 = presetHelpText1.indexOf(":");
        if (index1 == -1) {
            index1 = presetHelpText1.indexOf("：");
        }
        if (index1 != -1) {
            // The end is exclusive, so adding one colours the colon too; for "Preset: tap", the
            // colon at 6 makes the span cover 0 to 7.
            index1 = index1 + 1;
            spannableString1.setSpan(span2, 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int index2 = presetHelpText2.indexOf(":");
        if (index2 == -1) {
            index2 = presetHelpText2.indexOf("：");
        }
        if (index2 != -1) {
            index2 = index2 + 1;
            spannableString2.setSpan(span2, 0, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mBinding.presetTextTv1.setText(spannableString1);
        mBinding.presetTextTv2.setText(spannableString2);

        mBinding.confirmBtn.setOnClickListener(v -> onConfirmClicked());

        if (mShowCamouflageStyle) {
            mBinding.confirmBtn.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.src_camouflage)));
        }
    }

    public final void onConfirmClicked() {
        dismiss();
    }
}
