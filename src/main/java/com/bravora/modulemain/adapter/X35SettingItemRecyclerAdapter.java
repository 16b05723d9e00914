package com.bravora.modulemain.adapter;

import android.content.Context;

/**
 * The settings list in the X35 style; the rows are those of SettingItemRecyclerAdapter.
 */
public class X35SettingItemRecyclerAdapter extends SettingItemRecyclerAdapter {

    public X35SettingItemRecyclerAdapter(Context context) {
        super(context);
    }
}
