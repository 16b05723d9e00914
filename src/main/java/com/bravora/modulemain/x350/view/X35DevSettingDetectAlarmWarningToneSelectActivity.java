/*
 * Alarm warning-tone picker with its own binding and view model rather than the common list base.
 * The view model drives the list, the checked row, loading, errors, launching the recorder and the
 * result. The activity relays taps, the confirm press and recorder results back to it. Saving
 * returns the result intent and closes the screen, while a renamed recording only sets a result
 * and stays open.
 */
package com.bravora.modulemain.x350.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravora.commonutils.base.X35CommonActivity;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBinding;
import com.bravora.modulemain.x350.bean.X35DevAlarmWarningTone;
import com.bravora.modulemain.x350.model.X35DevSettingDetectAlarmWarningToneSelectVM;
import com.bravora.modulemain.x350.view.adapter.X35DevSettingAlarmWarningToneAdapter;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class X35DevSettingDetectAlarmWarningToneSelectActivity extends X35CommonActivity {

    private X35MainActivityCommonListBinding binding;
    private X35DevSettingDetectAlarmWarningToneSelectVM viewModel;
    private X35DevSettingAlarmWarningToneAdapter adapter;

    /**
     * Registered as a field initializer, because registration must happen before the activity
     * starts. Every recorder result, whatever its code, goes to the view model.
     */
    private final ActivityResultLauncher<Intent> recordTone = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        viewModel.onRecordResult(result);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.x35_main_activity_common_list);

        // 绑定ViewModel
        bindViewModel();
        initView();
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(X35DevSettingDetectAlarmWarningToneSelectVM.class);

        viewModel.initData(getIntent());

        viewModel.getItems().observe(this, items -> {
            List<X35DevAlarmWarningTone> alarmWarningTones = items.getContentInfNotHandled();
            if (alarmWarningTones != null) {
                adapter.setList(alarmWarningTones);
            }
        });
        viewModel.getSaveSuccess().observe(this, intentEvent -> {
            Intent resultIntent = intentEvent.getContentInfNotHandled();
            if (resultIntent != null) {
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
        // Sets RESULT_OK with the new name but keeps the screen open. A later save replaces this
        // result with its own intent.
        viewModel.getChangedRecord().observe(this, stringEvent -> {
            String name = stringEvent.getContentInfNotHandled();
            if (name != null) {
                setResult(Activity.RESULT_OK, new Intent().putExtra("tone_name", name));
            }
        });
        viewModel.getGoRecordVoice().observe(this, intentEvent -> {
            Intent intent = intentEvent.getContentInfNotHandled();
            if (intent != null) {
                recordTone.launch(intent);
            }
        });

        // The view model decides which row is checked; a tap only reports its position.
        viewModel.getCheckedPosition().observe(this, integerEvent -> {
            Integer index = integerEvent.getContentInfNotHandled();
            if (index != null) {
                adapter.checkedItem(index);
            }
        });

        viewModel.getLoading().observe(this, loadingEvent -> {
            if (loadingEvent.isShow()) {
                showLoading(loadingEvent.getMsg());
            } else {
                dismissLoading();
            }
        });

        viewModel.getErrorMsg().observe(this, this::showErrorMsg);
    }

    private void initView() {
        binding.setTitleBarName(getString(SrcStringManager.SRC_devicesetting_select_a_tone));
        binding.setTitleRightText(getString(SrcStringManager.SRC_confirm));

        binding.titleBar.ivTitleBack.setOnClickListener(v -> finish());

        // 标题右侧文字
        binding.titleBar.tvTitleRight.setText(SrcStringManager.SRC_confirm);
        binding.titleBar.tvTitleRight.setTextColor(0xFF4D94FF);
        binding.titleBar.tvTitleRight.setOnClickListener(v -> {
            // 保存选择项
            viewModel.saveTone();
        });

        adapter = new X35DevSettingAlarmWarningToneAdapter();

        if (viewModel.isShowCamouflageStyle()) {
            adapter.setShowCamouflageStyle(true);
        }

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> viewModel.onItemClick(position));
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
        // Adds dp(12) of top padding and keeps the existing bottom padding. Left and right padding
        // are set to 0.
        binding.rvContent.setPadding(0, dp(12), 0, binding.rvContent.getPaddingBottom());

        // The navigation bar changes apply only when both camouflage and
        // ListConstants.X35_STYLE_ENABLED are on. The new flags are OR-ed onto the current
        // visibility so existing flags are kept. The contrast call needs API 29 and the light
        // navigation flag needs API 26.
        if (viewModel.isShowCamouflageStyle()) {
            if (ListConstants.X35_STYLE_ENABLED) {
                int systemBarFlags = getWindow().getDecorView().getSystemUiVisibility();
                systemBarFlags = systemBarFlags | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getWindow().setNavigationBarContrastEnforced(false);
                }
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    systemBarFlags = systemBarFlags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(systemBarFlags);
            }

            binding.getRoot().setBackgroundResource(R.mipmap.setting_camo_img_bg);
            binding.titleBar.tvTitle.setTextColor(getResources().getColor(R.color.src_white));
            binding.titleBar.tvTitleRight.setTextColor(getResources().getColor(R.color.src_camouflage_light));
            binding.titleBar.ivTitleBack.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    protected void initStatusBar() {
        // Depends on viewModel for the camouflage check, so it requires bindViewModel to have run
        // first.
        if (viewModel.isShowCamouflageStyle()) {
            if (!StatusBarUtils.isStatusBarEnable(this)) {
                return;
            }
            StatusBarUtils.setRootViewFitsSystemWindows(this, true);
            StatusBarUtils.setTranslucentStatus(this);
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_utils_transparent));
            StatusBarUtils.setStatusBarDarkTheme(this, false);
        } else {
            super.initStatusBar();
        }
    }
}
