package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Binding for item_select_common: a row of a single-select list.
 */
public final class ItemSelectCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemSelectTv1;

    @NonNull
    public final ImageView itemSelectIv;

    private ItemSelectCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSelectTv1, @NonNull ImageView itemSelectIv) {
        this.rootView = rootView;
        this.itemSelectTv1 = itemSelectTv1;
        this.itemSelectIv = itemSelectIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_select_tv1;
            TextView itemSelectTv1 = rootView.findViewById(id);
            if (itemSelectTv1 == null) {
                break missingId;
            }

            id = R.id.item_select_iv;
            ImageView itemSelectIv = rootView.findViewById(id);
            if (itemSelectIv == null) {
                break missingId;
            }

            return new ItemSelectCommonBinding((LinearLayout) rootView, itemSelectTv1, itemSelectIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
