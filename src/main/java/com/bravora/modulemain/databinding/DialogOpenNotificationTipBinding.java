/*
 * Abstract binding for the dialog_open_notification_tip layout, with no view fields of its own.
 * The non-deprecated inflate and bind methods supply DataBindingUtil's default component and defer
 * to the deprecated overloads. Those overloads pass R.layout.dialog_open_notification_tip to
 * ViewDataBinding, which creates the concrete binding registered for that layout.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the dialog_open_notification_tip layout.
 */
public abstract class DialogOpenNotificationTipBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; the local field count tells the base class how many
     * observable fields the subclass listens to.
     */
    protected DialogOpenNotificationTipBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogOpenNotificationTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOpenNotificationTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into root and added to it only when attachToRoot is true.
        return ViewDataBinding.<DialogOpenNotificationTipBinding>inflateInternal(inflater, R.layout.dialog_open_notification_tip, root, attachToRoot, component);
    }
    @NonNull
    public static DialogOpenNotificationTipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOpenNotificationTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller adds getRoot() to a hierarchy.
        return ViewDataBinding.<DialogOpenNotificationTipBinding>inflateInternal(inflater, R.layout.dialog_open_notification_tip, null, false, component);
    }
    @NonNull
    public static DialogOpenNotificationTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOpenNotificationTipBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from this layout; any other layout yields a binding of
        // another class and the cast fails.
        return (DialogOpenNotificationTipBinding)bind(component, view, R.layout.dialog_open_notification_tip);
    }
}
