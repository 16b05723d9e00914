package com.bravora.commonutils.adapter.quick;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A tap on a row of a BaseQuickAdapter; position is the row's index in the adapter's data.
 */
public interface OnItemClickListener {

    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
