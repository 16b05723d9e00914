package com.bravora.commonutils.mvvmbase;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.bravora.commonutils.base.X35CommonActivity;

/**
 * Base of the MVVM screens: onCreate shows the data-binding layout of getLayoutId as binding,
 * takes the view model from bindViewModel and, when there is one, lets the screen observe it in
 * bindViewModelEvent.
 */
public abstract class BaseMVVMActivity<VM extends ViewModel, VB extends ViewDataBinding> extends X35CommonActivity {

    protected VB binding;

    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = bindViewModel();
        if (viewModel != null) {
            bindViewModelEvent(viewModel);
        }
    }

    protected abstract int getLayoutId();

    /**
     * The screen's view model, or null for a screen without one.
     */
    protected abstract VM bindViewModel();

    protected void bindViewModelEvent(VM viewModel) {
    }
}
