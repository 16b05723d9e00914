/*
 * Exposes typed inflate and bind entry points for the record duration dialog layout, with no view
 * fields or variables. Overloads that lack a component argument look up the default component and
 * delegate. The overloads that take a component give the layout id to the library, which builds
 * the concrete binding class; that result is then cast here to this type.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the x35_main_dialog_dev_setting_record_duration layout.
 */
public abstract class X35MainDialogDevSettingRecordDurationBinding extends ViewDataBinding {

    protected X35MainDialogDevSettingRecordDurationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No views or variables are kept at this level, so only the base binding state is set up.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static X35MainDialogDevSettingRecordDurationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component on, so the overload that takes a component does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogDevSettingRecordDurationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainDialogDevSettingRecordDurationBinding>inflateInternal(inflater, R.layout.x35_main_dialog_dev_setting_record_duration, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDialogDevSettingRecordDurationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so this inflates a detached view that the caller must place in a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogDevSettingRecordDurationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X35MainDialogDevSettingRecordDurationBinding>inflateInternal(inflater, R.layout.x35_main_dialog_dev_setting_record_duration, null, false, component);
    }
    @NonNull
    public static X35MainDialogDevSettingRecordDurationBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating a new one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogDevSettingRecordDurationBinding bind(@NonNull View view, @Nullable Object component) {
        return (X35MainDialogDevSettingRecordDurationBinding)bind(component, view, R.layout.x35_main_dialog_dev_setting_record_duration);
    }
}
