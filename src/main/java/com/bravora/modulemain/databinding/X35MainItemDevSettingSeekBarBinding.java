/*
 * Declares the typed views and three bindable variables of a settings row built around a seek bar.
 * The setters are left abstract so the implementation can mark each one dirty and schedule a
 * rebind; the getters only return the stored references. Creation goes through the static
 * factories. Their component-less overloads pass DataBindingUtil's default component to the
 * overloads that call ViewDataBinding with this layout id.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * A settings seek bar (seconds) with its value over the thumb and its limits.
 */
public abstract class X35MainItemDevSettingSeekBarBinding extends ViewDataBinding {

    /**
     * The four views come from the array that mapBindings builds, in the order the implementation
     * passes them. minText and maxText are kept for callers; the binding pass does not write them.
     */
    @NonNull
    public final android.widget.TextView maxText;
    @NonNull
    public final android.widget.TextView minText;
    @NonNull
    public final android.widget.SeekBar seekBar;
    /**
     * The binding pass sets this to the item's progress with an "s" suffix; for example, 30 gives
     * "30s".
     */
    @NonNull
    public final android.widget.TextView valueTv;

    /**
     * Null until setItem is called; while it is null, the binding pass leaves the seek bar and the
     * value text as they are.
     */
    @Bindable
    protected com.bravora.modulemain.pojo.X35SettingItem mItem;
    /**
     * Both listener variables start null and go to the seek bar adapter together, so changing
     * either one reinstalls the listener for both.
     */
    @Bindable
    protected androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mOnProgressChanged;
    @Bindable
    protected androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mOnStopTrackingTouch;

    /**
     * The implementation passes one observable field, slot 0, which the item uses.
     */
    protected X35MainItemDevSettingSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView maxText
        , android.widget.TextView minText
        , android.widget.SeekBar seekBar
        , android.widget.TextView valueTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maxText = maxText;
        this.minText = minText;
        this.seekBar = seekBar;
        this.valueTv = valueTv;
    }

    public abstract void setItem(@Nullable com.bravora.modulemain.pojo.X35SettingItem item);

    /**
     * Returns the reference last given to setItem, or null if none was given.
     */
    @Nullable
    public com.bravora.modulemain.pojo.X35SettingItem getItem() {
        return mItem;
    }

    public abstract void setOnProgressChanged(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged);

    @Nullable
    public androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged getOnProgressChanged() {
        return mOnProgressChanged;
    }

    public abstract void setOnStopTrackingTouch(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch);

    @Nullable
    public androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch getOnStopTrackingTouch() {
        return mOnStopTrackingTouch;
    }

    @NonNull
    public static X35MainItemDevSettingSeekBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDevSettingSeekBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated layout to root; false uses root only for
        // layout parameters.
        return ViewDataBinding.<X35MainItemDevSettingSeekBarBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_seek_bar, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainItemDevSettingSeekBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDevSettingSeekBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X35MainItemDevSettingSeekBarBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_seek_bar, null, false, component);
    }
    @NonNull
    public static X35MainItemDevSettingSeekBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDevSettingSeekBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so view must be the root of this layout.
        return (X35MainItemDevSettingSeekBarBinding)bind(component, view, R.layout.x35_main_item_dev_setting_seek_bar);
    }
}
