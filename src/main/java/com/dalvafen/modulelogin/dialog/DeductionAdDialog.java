/*
 * Shows a centered, full-width, non-cancelable prompt offering to watch a reward video, and
 * reports each button tap through AdFreeClickTracker. The constructor inflates the binding and
 * then wires the listeners. Close and cancel only dismiss and log, while confirm starts the reward
 * ad through the RewardVideoDeductionHelper singleton and leaves the dialog open.
 */
package com.dalvafen.modulelogin.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.http.log.ad.data.AdFreeClickTracker;
import com.dalvafen.modulelogin.ad.helper.RewardVideoDeductionHelper;
import com.dalvafen.modulelogin.databinding.DialogDeductionAdPopupBinding;
import com.bravora.commonutils.R;
import com.bravora.commonutils.dialog.CommonDialog;

public class DeductionAdDialog extends CommonDialog {

    /**
     * Inflated once in the constructor; the listeners in initEvent need it non-null, so initEvent
     * must run after inflation.
     */
    DialogDeductionAdPopupBinding binding;

    /**
     * @param context 上下文
     */
    public DeductionAdDialog(Context context) {
        super(context);
        binding = DialogDeductionAdPopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initEvent();
    }

    private void initView() {

    }

    private void initEvent() {
        binding.closeIv.setOnClickListener(v -> {
            dismiss();
            AdFreeClickTracker.create().setAdClickType("弹窗提示-关闭弹窗").upload();
        });
        binding.cancelSl.setOnClickListener(v -> {
            dismiss();
            AdFreeClickTracker.create().setAdClickType("弹窗提示-取消").upload();
        });
        binding.confirmSl.setOnClickListener(v -> {
            // The helper needs an Activity; when the dialog was built with another Context, the
            // tap does nothing, not even the tracking upload.
            if (mContext instanceof Activity) {
                RewardVideoDeductionHelper.getInstance().loadingRewardAd((Activity) mContext, false, AdScene.POPUP_WINDOW_DEDUCTION_REWARD);
                AdFreeClickTracker.create().setAdClickType("弹窗提示-观看").upload();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        // Back press cannot dismiss the dialog, so only the close and cancel buttons close it.
        setCancelable(false);

        Window window = getWindow();
        if (null == window) {
            return;
        }

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height, together with center gravity, give a horizontally
        // stretched card in the middle of the screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);

    }
}
