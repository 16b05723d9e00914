/*
 * Entry points for the viewholder_manager_record_item layout. The inflate overloads hand its
 * layout id to ViewDataBinding.inflateInternal, and the bind overloads hand an existing view to
 * ViewDataBinding's bind. Both return the binding object for that layout. The shorter overloads
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the Deprecated overloads that take
 * a component.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the viewholder_manager_record_item layout.
 */
public abstract class ViewholderManagerRecordItemBinding extends ViewDataBinding {

    /**
     * _localFieldCount counts observed fields. The subclass shown passes 0.
     */
    protected ViewholderManagerRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewholderManagerRecordItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot passes through unchanged, so a true value needs a non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderManagerRecordItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderManagerRecordItemBinding>inflateInternal(inflater, R.layout.viewholder_manager_record_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderManagerRecordItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderManagerRecordItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give back the root unattached.
        return ViewDataBinding.<ViewholderManagerRecordItemBinding>inflateInternal(inflater, R.layout.viewholder_manager_record_item, null, false, component);
    }
    @NonNull
    public static ViewholderManagerRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderManagerRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of viewholder_manager_record_item.
        return (ViewholderManagerRecordItemBinding)bind(component, view, R.layout.viewholder_manager_record_item);
    }
}
