/*
 * Hosts the privacy area settings screen on the shared MVVM base activity and leaves the area
 * editing to the view model. The view model gets the binding through initView and is told about
 * resume, pause and destroy. The activity handles leaving the screen and deleting areas. Back asks
 * whether to save when there are unsaved changes, and the title confirm saves and closes. A delete
 * request from the view model opens a confirmation dialog before deleteRect runs. Camouflage style
 * recolors the title, texts and add button.
 */
package com.bravora.modulemain.x350.view;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.mvvmbase.BaseMVVMActivity;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivitySettingPrivacyAreaBinding;
import com.bravora.modulemain.x350.model.X35DevSettingPrivacyAreaVM;
import com.bravora.modulesrc.SrcStringManager;

public class X35DevSettingPrivacyAreaActivity extends BaseMVVMActivity<X35DevSettingPrivacyAreaVM, X35MainActivitySettingPrivacyAreaBinding> {

    /**
     * Both dialogs are created the first time they are needed and then reused.
     */
    private CommonTipDialog mDeleteTipDialog;
    private CommonTipDialog mConfirmSaveTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setTitleBarName(getSourceString(SrcStringManager.SRC_deviceSetting_Privacy_area));
        binding.setRightTextName(getSourceString(SrcStringManager.SRC_confirm));

        binding.titleBar.ivTitleBack.setOnClickListener(this::onClickBack);
        // The confirm text starts hidden but keeps its save listener, so it saves as soon as it is
        // made visible.
        binding.titleBar.tvTitleRight.setVisibility(View.GONE);
        binding.titleBar.tvTitleRight.setOnClickListener(this::onClickSave);
        binding.privacyAddBtn.setOnClickListener(v -> viewModel.onClickAdd());
        // The intent is loaded into the view model before initData gives it the binding.
        viewModel.initData(getIntent());
        initData(viewModel);

        if (viewModel.isShowCamouflageStyle()) {
            binding.getRoot().setBackgroundResource(R.mipmap.setting_camo_img_bg);
            int textColor = getResources().getColor(R.color.src_white);
            binding.titleBar.ivTitleBack.setImageTintList(ColorStateList.valueOf(textColor));
            binding.titleBar.tvTitle.setTextColor(textColor);
            binding.privacyDescriptionTv.setTextColor(textColor);
            binding.titleBar.tvTitleRight.setTextColor(getResources().getColor(R.color.src_camouflage));
            binding.descTv.setTextColor(getResources().getColor(R.color.src_camouflage_white_50));
            binding.privacyAddBtn.setBackgroundResource(R.mipmap.setting_camo_ic_add);
        }
    }

    @Override
    protected void bindViewModelEvent(X35DevSettingPrivacyAreaVM viewModel) {
        super.bindViewModelEvent(viewModel);
        // Each delete event carries the position of the area to remove and opens the delete dialog
        // for it.
        viewModel.getDeleteDialog().observe(this, delete -> showDeleteTipDialog(delete.getPosition()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x35_main_activity_setting_privacy_area;
    }

    /**
     * If the base class already holds a view model it is returned. Otherwise ViewModelProvider
     * supplies one that is scoped to this activity and kept across configuration changes.
     */
    @Override
    protected X35DevSettingPrivacyAreaVM bindViewModel() {
        if (viewModel != null) {
            return viewModel;
        }
        return new ViewModelProvider(this).get(X35DevSettingPrivacyAreaVM.class);
    }

    /**
     * The binding is handed to the view model, which works on the views directly.
     */
    protected void initData(X35DevSettingPrivacyAreaVM model) {
        model.initView(binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view model is told before super.onDestroy, while the activity and its binding are
        // still intact.
        viewModel.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // System back reuses the title bar path; the view argument is not used.
        onClickBack(null);
    }

    /**
     * After 180 ms on the current thread's looper, the prompt appears only when hasRestore() is
     * true and isNotChange() is false. For example, restored data with one area edited opens the
     * save dialog, and any other case finishes without saving.
     */
    void onClickBack(View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 有更改时点击回退弹出提示
                if (viewModel.hasRestore() && !viewModel.isNotChange()) {
                    showConfirmSaveTipDialog();
                } else {
                    finish();
                }
            }
        }, 180);
    }

    /**
     * Save runs without any change check and always finishes afterwards.
     */
    void onClickSave(View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.saveData();
                finish();
            }
        }, 180);
    }

    /**
     * On the first call the dialog is shown before its texts are set, and the isShowing check
     * below stops a second show. The listener is replaced on every call, so confirm deletes the
     * latest position: a request for 2 after an earlier one for 0 deletes 2. Cancel and dismiss do
     * nothing.
     */
    private void showDeleteTipDialog(final int position) {
        if (mDeleteTipDialog == null) {
            mDeleteTipDialog = new CommonTipDialog(this);
            mDeleteTipDialog.show();
            mDeleteTipDialog.mCancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
            mDeleteTipDialog.mConfirmBtn.setText(getSourceString(SrcStringManager.SRC_delete));
            mDeleteTipDialog.mContentTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_delete_area));
            mDeleteTipDialog.mConfirmBtn.setTextColor(getApplication().getResources().getColor(R.color.src_c29));
        }

        mDeleteTipDialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View view) {
                // 真实删除
                viewModel.deleteRect(position);
            }

            @Override
            public void cancel(View view) {
            }

            @Override
            public void dismiss(boolean byButton) {
            }
        });
        if (!mDeleteTipDialog.isShowing()) {
            mDeleteTipDialog.show();
        }
    }

    /**
     * Confirm saves and finishes, while cancel finishes without saving, so either button leaves
     * the screen. Closing the dialog any other way keeps the user on the screen.
     */
    private void showConfirmSaveTipDialog() {
        if (mConfirmSaveTipDialog == null) {
            mConfirmSaveTipDialog = new CommonTipDialog(this);
            mConfirmSaveTipDialog.show();
            mConfirmSaveTipDialog.mCancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
            mConfirmSaveTipDialog.mConfirmBtn.setText(getSourceString(SrcStringManager.SRC_me_photo_album_save));
            mConfirmSaveTipDialog.mContentTv.setText(getSourceString(SrcStringManager.SRC_saved_privacy_zone));
            mConfirmSaveTipDialog.mConfirmBtn.setTextColor(getApplication().getResources().getColor(R.color.src_c1));
        }

        mConfirmSaveTipDialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View view) {
                // 保存
                viewModel.saveData();
                finish();
            }

            @Override
            public void cancel(View view) {
                finish();
            }

            @Override
            public void dismiss(boolean byButton) {
            }
        });
        if (!mConfirmSaveTipDialog.isShowing()) {
            mConfirmSaveTipDialog.show();
        }
    }

    /**
     * Uses the same camouflage status bar setup as the night mode screen, with the same early
     * return when the status bar is not enabled.
     */
    @Override
    protected void initStatusBar() {
        if (viewModel.isShowCamouflageStyle()) {
            if (!StatusBarUtils.isStatusBarEnable(this)) {
                return;
            }
            // 让布局适应系统样式，并且导航栏的View不会被占位
            StatusBarUtils.setRootViewFitsSystemWindows(this, true);
            // 设置透明状态栏
            StatusBarUtils.setTranslucentStatus(this);
            // 状态栏设置颜色
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_utils_transparent));
            // 根据状态栏的颜色，设置为亮色模式
            StatusBarUtils.setStatusBarDarkTheme(this, false);
        } else {
            super.initStatusBar();
        }
    }
}
