/*
 * Shows a device's night vision modes as a two-column grid and lets the user pick one, passing
 * each pick to a view model and redrawing from its LiveData. onCreate inflates the layout,
 * registers the observers in bindViewModel and then builds the adapter in initView. The observers
 * can still use the adapter, because LiveData only delivers once the activity is started, which is
 * after onCreate returns. An item keyed "sensitivity" opens a bottom sheet for a high or low light
 * sensitivity level. Leaving by back or confirm finishes with RESULT_OK only when the view model
 * reports a change.
 */
package com.bravora.modulemain.x350.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.base.X35CommonActivity;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityNightModeBinding;
import com.bravora.modulemain.databinding.X35MainDialogLightSensLevelBinding;
import com.bravora.modulemain.x350.bean.X35DevNightMode;
import com.bravora.modulemain.x350.model.X35DevSettingNightModeVM;
import com.bravora.modulemain.x350.view.adapter.X35DevSettingNightModeAdapter;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class X35DevSettingNightModeActivity extends X35CommonActivity {

    private X35MainActivityNightModeBinding binding;
    private X35DevSettingNightModeVM viewModel;

    /**
     * The sheet binding and dialog are created on the first call to showSensitivityDialog and stay
     * null until then, so the sensitivity observer must check the binding before using it.
     */
    private X35MainDialogLightSensLevelBinding mSensLevelBinding;
    private X35BottomSheetDialog mSensLevelDialog;
    private X35DevSettingNightModeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.x35_main_activity_night_mode);
        bindViewModel();
        initView();
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(X35DevSettingNightModeVM.class);
        viewModel.initData(getIntent());
        // Only non-null event content replaces the adapter's list, so an event that yields null
        // leaves the grid as it is.
        viewModel.getItems().observe(this, event -> {
            List<X35DevNightMode> nightModeInfo = event.getContentInfNotHandled();
            if (nightModeInfo != null) {
                adapter.setList(nightModeInfo);
            }
        });
        // After highlighting the new position, the title of the checked item decides the
        // sensitivity link: if the title is in getHasLightSensLevelItems the level is bound,
        // otherwise it is unbound.
        viewModel.getCheckedPosition().observe(this, event -> {
            Integer position = event.getContentInfNotHandled();
            if (position != null) {
                adapter.checkedItem(position);
                if (viewModel.getHasLightSensLevelItems().contains(adapter.getItem(position).getTitle())) {
                    viewModel.bindLightSensLevel();
                } else {
                    viewModel.unBindLightSensLevel();
                }
            }
        });
        viewModel.getLoading().observe(this, loading -> {
            if (loading.isShow()) {
                showLoading(loading.getMsg());
            } else {
                dismissLoading();
            }
        });

        viewModel.getErrorMsg().observe(this, this::showErrorMsg);

        // The event payload is ignored and the level is read back from the view model. Level 1
        // paints the high row in the select color and the low row in plain text color; any other
        // value, such as 0, does the reverse.
        viewModel.getSensLevel().observe(this, event -> {
            if (mSensLevelBinding != null) {
                Integer lightSensLevel = viewModel.getLightSensLevel();
                mSensLevelBinding.setSensLevel(lightSensLevel);
                int selectColor = getResources().getColor(viewModel.isShowCamouflageStyle() ? R.color.src_camouflage : R.color.src_c1);
                mSensLevelBinding.sensLevelHighTv.setTextColor(lightSensLevel == 1 ? selectColor : getResources().getColor(R.color.src_text_c1));
                mSensLevelBinding.sensLevelLowTv.setTextColor(lightSensLevel == 1 ? getResources().getColor(R.color.src_text_c1) : selectColor);
            }
        });
    }

    private void initView() {
        // In camouflage style the layout extends under a transparent navigation bar. The flags are
        // OR-ed into the current visibility so that flags already set are kept. Contrast
        // enforcement is turned off from Q on so the bar stays transparent, and from O on the
        // light navigation bar flag is added.
        if (viewModel.isShowCamouflageStyle()) {
            int viewVis = getWindow().getDecorView().getSystemUiVisibility();
            viewVis |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarContrastEnforced(false);
            }
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                viewVis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(viewVis);
            binding.getRoot().setBackgroundResource(R.mipmap.setting_camo_img_bg);
            int textColor = getResources().getColor(R.color.src_white);
            binding.titleBar.tvTitle.setTextColor(textColor);
            binding.titleBar.ivTitleBack.setImageTintList(ColorStateList.valueOf(textColor));
        }
        binding.setTitleBarName(getString(SrcStringManager.SRC_preview_Night_vision_mode));
        binding.setTitleRightText(getString(SrcStringManager.SRC_confirm));
        ViewUtil.fixBackRtlLayout(binding.titleBar.ivTitleBack);
        // The back arrow and the confirm text both call handleBack, so confirm saves nothing here;
        // it only finishes and reports isModify() as the result.
        binding.titleBar.ivTitleBack.setOnClickListener(v -> handleBack());
        binding.titleBar.tvTitleRight.setText(SrcStringManager.SRC_confirm);
        binding.titleBar.tvTitleRight.setTextColor(viewModel.isShowCamouflageStyle() ? 0xff3ba55f : 0xff4d94ff);
        binding.titleBar.tvTitleRight.setOnClickListener(v -> handleBack());

        adapter = new X35DevSettingNightModeAdapter();
        if (viewModel.isShowCamouflageStyle()) adapter.setShowCamouflageStyle(true);
        // The lambda's adapter parameter hides the field, hence this.adapter. An item keyed
        // "sensitivity" opens the sheet and does not change the checked position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.equals("sensitivity", this.adapter.getItem(position).getKey())) {
                showSensitivityDialog();
            } else {
                viewModel.onItemClick(position);
            }
        });
        binding.rvContent.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // With a span count of 2, the item types 0, 1, 2, 1 lay out as one full row, then a pair
        // of types 1 and 2, then a lone half-width type 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 1 and 2 share a row; all other items span the full width
                return adapter.getItemViewType(position) == 1 || adapter.getItemViewType(position) == 2 ? 1 : 2;
            }
        });
        binding.rvContent.setLayoutManager(layoutManager);
        // Each item gets a bottom gap of the common_utils_divider_radius dimension, truncated to
        // whole pixels.
        binding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = (int) getResources().getDimension(R.dimen.common_utils_divider_radius);
            }
        });
    }

    /**
     * System back takes the same exit path as the title bar buttons.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Without a change the result is not set, so the caller gets the Activity default,
     * RESULT_CANCELED.
     */
    private void handleBack() {
        if (viewModel.isModify()) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * The binding and its click handlers are built only on the first call and reused after that.
     * Tapping high or low sends 1 or 0 to the view model without closing the sheet; the
     * getSensLevel observer then recolors the rows. Only cancel or an outside touch closes it.
     */
    private void showSensitivityDialog() {
        if (mSensLevelDialog == null) {
            mSensLevelBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.x35_main_dialog_light_sens_level, null, false);
            mSensLevelBinding.tvCancel.setOnClickListener(v -> {
                if (mSensLevelDialog != null) {
                    mSensLevelDialog.dismiss();
                }
            });

            mSensLevelBinding.sensHighLl.setOnClickListener(v -> {
                viewModel.changeSensLevel(1);
            });
            mSensLevelBinding.sensLowLl.setOnClickListener(v -> {
                viewModel.changeSensLevel(0);
            });
            if (viewModel.isShowCamouflageStyle()) {
                mSensLevelBinding.sensLevelHighSelectIv.setImageResource(R.mipmap.setting_camo_list_select_hig);
                mSensLevelBinding.sensLevelLowSelectIv.setImageResource(R.mipmap.setting_camo_list_select_hig);
            }
        }
        // The dialog wraps the binding's root view and is created once, so the same view and
        // handlers are shown on every open.
        if (mSensLevelDialog == null) {
            mSensLevelDialog = new X35BottomSheetDialog(this, mSensLevelBinding.getRoot(), false);
        }
        mSensLevelDialog.show();
        mSensLevelDialog.setCancelable(true);
        mSensLevelDialog.setCanceledOnTouchOutside(true);
        // Colors are set again on every open from the view model's current level, using the same
        // rule as the observer, so the sheet is correct even if the level changed while it was
        // hidden.
        Integer lightSensLevel = viewModel.getLightSensLevel();
        mSensLevelBinding.setSensLevel(lightSensLevel);
        int selectColor = getResources().getColor(viewModel.isShowCamouflageStyle() ? R.color.src_camouflage : R.color.src_c1);
        mSensLevelBinding.sensLevelHighTv.setTextColor(lightSensLevel == 1 ? selectColor : getResources().getColor(R.color.src_text_c1));
        mSensLevelBinding.sensLevelLowTv.setTextColor(lightSensLevel == 1 ? getResources().getColor(R.color.src_text_c1) : selectColor);
    }

    /**
     * In camouflage style the status bar becomes transparent with the non-dark theme over the
     * camouflage background. Nothing is changed if StatusBarUtils reports the status bar as not
     * enabled. Otherwise the base activity's setup applies.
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
