package com.bravora.commonutils.mvvmbase;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bravora.commonutils.weight.SwitchButton;
import com.bumptech.glide.Glide;

/**
 * Binding adapters of the app's layouts.
 */
public class MyViewBindingAdapter {

    /**
     * Loads a picture (url, file, drawable or resource) with Glide, with optional placeholder and
     * error pictures.
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error"}, requireAll = false)
    public static void loadImage(ImageView view, Object source, Drawable placeholder, Drawable error) {
        Glide.with(view.getContext()).load(source).placeholder(placeholder).error(error).into(view);
    }

    @BindingAdapter("onCheckedChanged")
    public static void setSwitchButtonCheckedChangedListener(SwitchButton view, SwitchButton.OnCheckedChangeListener listener) {
        view.setOnCheckedChangeListener(listener);
    }
}
