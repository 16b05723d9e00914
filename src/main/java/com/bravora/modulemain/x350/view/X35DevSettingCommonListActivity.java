/*
 * Abstract base for device-setting list screens. onCreate first checks that the device named by
 * the "uid_key" extra still exists and that the screen was not restored under a different locale;
 * it finishes early if either check fails. Otherwise it applies the camouflage look, binds the
 * adapter to the view model's LiveData, then calls the view model's initData with the intent, and
 * finally the subclass initData. The view model class is found by reflection on the subclass's
 * generic type argument.
 */
package com.bravora.modulemain.x350.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.mvvmbase.BaseMVVMActivity;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBinding;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BaseSettingCommonListVM;
import com.bravora.modulemain.x350.view.adapter.X35DevSettingDataBindingAdapter;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Locale;

/**
 * A concrete subclass must name its view model type directly in its extends clause, because
 * getTypeArgument reads it from there.
 */
public abstract class X35DevSettingCommonListActivity<VM extends X35BaseSettingCommonListVM> extends BaseMVVMActivity<VM, X35MainActivityCommonListBinding> {

    /**
     * Set from the device in onCreate before bindListAdapter, which copies it into the adapter.
     * initStatusBar also reads it.
     */
    private boolean mShowCamouflageStyle;
    protected X35DevSettingDataBindingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String uid = getIntent().getStringExtra("uid_key");
        // If no device matches the uid, the screen returns to the main activity with CLEAR_TOP and
        // stops before any view model work.
        DeviceWrapper device = DeviceListManager.getDefault().findDevice(uid);
        if (device == null) {
            RouterUtil.build("/ModuleMain/X35MainActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this);
            finish();
            return;
        }

        // savedInstanceState is non-null only on recreation. Because && binds tighter than ||, the
        // screen finishes when either saved value is non-empty and differs from the current
        // locale. For example, saved "en" with current "fr" finishes it.
        if (savedInstanceState != null) {
            String currentUseLanguage = getResources().getConfiguration().locale.getLanguage();
            String currentUseDisplayName = getResources().getConfiguration().locale.getDisplayName();

            String language = savedInstanceState.getString("LANGUAGE");
            String displayName = savedInstanceState.getString("DISPLAY_NAME");
            if (!TextUtils.isEmpty(language) && !language.equals(currentUseLanguage)
                    || !TextUtils.isEmpty(displayName) && !displayName.equals(currentUseDisplayName)) {
                // 如果列表更换了语言，该界面之前已创建，将其销毁
                finish();
                return;
            }
        }

        mShowCamouflageStyle = device.isShowCamouflageStyleDevice();
        // 伪装样式，修改控件样式
        if (mShowCamouflageStyle) {
            binding.getRoot().setBackgroundResource(R.mipmap.setting_camo_img_bg);
            binding.titleBar.tvTitle.setTextColor(getResources().getColor(R.color.src_white));
            binding.titleBar.tvTitleRight.setTextColor(getResources().getColor(R.color.src_camouflage_light));
            binding.titleBar.ivTitleBack.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
        }

        // 初始化标题
        binding.setTitleBarName(getTitleBarName());
        // 通用返回键逻辑
        binding.titleBar.ivTitleBack.setOnClickListener(v -> {
            finish();
        });
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // RTL布局，返回按钮需要翻转180度
            binding.titleBar.ivTitleBack.setRotation(180);
        }

        // 绑定列表适配器
        bindListAdapter();
        // 初始化并获取ViewModel相关实例
        viewModel.initData(getIntent());
        // 初始化列表数据来源
        initData(viewModel);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the locale language and display name that onCreate compares on recreation.
        super.onSaveInstanceState(outState);
        String language = getResources().getConfiguration().locale.getLanguage();
        String displayName = getResources().getConfiguration().locale.getDisplayName();

        outState.putString("LANGUAGE", language);
        outState.putString("DISPLAY_NAME", displayName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x35_main_activity_common_list;
    }

    protected abstract String getTitleBarName();

    protected abstract void initData(VM viewModel);

    /**
     * Observers are attached here, before viewModel.initData runs in onCreate. Whole lists replace
     * the data, a pair of index and item updates one row, and added or removed items edit getData
     * directly.
     */
    protected void bindListAdapter() {
        mAdapter = new X35DevSettingDataBindingAdapter();

        if (mShowCamouflageStyle) {
            mAdapter.setShowCamouflageStyle(true);
        }
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(mAdapter);

        // bindViewModel can return null when the type argument cannot be resolved. In that case
        // the list stays empty and unobserved.
        if (viewModel != null) {
            viewModel.getSettingItems().observe(this, items -> {
                List<X35SettingItem> contentInfNotHandled = items.getContentInfNotHandled();
                if (contentInfNotHandled != null) {
                    mAdapter.setList(contentInfNotHandled);
                }
            });

            // 列表某下标项变更
            viewModel.getItemChanged().observe(this, integerModelPair ->
                    mAdapter.setData(integerModelPair.first, integerModelPair.second));

            // 列表追加子项
            viewModel.getAddItems().observe(this, integerListPair -> {
                // Inserts the list at index first. An index beyond the current size throws.
                // Editing getData directly bypasses the adapter's own notifications, hence the
                // full refresh below.
                mAdapter.getData().addAll(integerListPair.first, integerListPair.second);
                mAdapter.notifyDataSetChanged();
            });

            // 设置中的加载框与失败提示
            viewModel.getLoading().observe(this, loading -> {
                if (loading.isShow()) {
                    // The loading dialog carries an operation and code. The user's choice comes
                    // back through onBaseLoadingDialogOperation.
                    showLoading(loading.getMsg(), false, true, loading.getOperation(), loading.getOperationCode());
                } else {
                    dismissLoading();
                }
            });
            viewModel.getErrorMsg().observe(this, this::showErrorMsg);

            // 列表删除项
            viewModel.getRemoveItemsCount().observe(this, integerListPair -> {
                // Rows are removed by equality with the items in second, and first is not used
                // here.
                mAdapter.getData().removeAll(integerListPair.second);
                mAdapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    protected void onBaseLoadingDialogOperation(int dialogOperationCode) {
        // Forwards the dialog's operation code to the view model. The view model is null-checked
        // for the same reason as in bindListAdapter.
        super.onBaseLoadingDialogOperation(dialogOperationCode);
        if (viewModel != null) {
            viewModel.performLoadingOperation(dialogOperationCode);
        }
    }

    @Override
    protected VM bindViewModel() {
        // Reuses an existing instance. Otherwise it is taken from ViewModelProvider, so it lives
        // in the activity's store.
        if (viewModel != null) {
            return viewModel;
        } else {
            Class<VM> classVM = getTypeArgument();
            if (classVM == null) {
                return null;
            }
            return new ViewModelProvider(this).get(classVM);
        }
    }

    private Class<VM> getTypeArgument() {
        try {
            // For example, X35DevSettingAntiFlickerActivity yields X35DevSettingAntiFlickerVM. If
            // the direct superclass is not parameterized, or its argument is a type variable, the
            // cast throws and the method returns null.
            Class argument = (Class<?>) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            if (argument != null && X35BaseSettingCommonListVM.class.isAssignableFrom(argument)) {
                return argument;
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    @Override
    protected void initStatusBar() {
        // With camouflage on, the status bar is made translucent and transparent with dark theme
        // off, unless it is disabled. Without camouflage, the base setup runs.
        if (mShowCamouflageStyle) {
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

    protected boolean isShowCamouflageStyle() {
        return mShowCamouflageStyle;
    }
}
