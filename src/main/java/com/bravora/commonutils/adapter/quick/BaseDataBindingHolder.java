package com.bravora.commonutils.adapter.quick;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A row whose layout is a data-binding layout; dataBinding is bound to the row's view.
 */
public class BaseDataBindingHolder<BD extends ViewDataBinding> extends BaseViewHolder {

    public final BD dataBinding;

    public BaseDataBindingHolder(@NonNull View view) {
        super(view);
        dataBinding = DataBindingUtil.bind(view);
    }
}
