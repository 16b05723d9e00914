package com.bravora.commonutils.mvvmbasev2;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.bravora.commonutils.base.X35CommonActivity;

/**
 * Base of the data-binding screens: onCreate shows the layout of getLayoutId as binding, hands
 * the intent's extras to initParams, asks bindViewModel for the view model, then runs initView
 * and initData.
 */
public abstract class BaseDataBindingActivity<VB extends ViewDataBinding> extends X35CommonActivity {

    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        Bundle extras = getIntent().getExtras();
        initParams(extras != null ? extras : new Bundle());
        bindViewModel(savedInstanceState);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initParams(Bundle bundle);

    protected abstract ViewModel bindViewModel(Bundle savedViewInstanceState);

    protected abstract void initView();

    protected abstract void initData();
}
