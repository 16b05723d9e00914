/*
 * Chooses each row's layout from its item's type. Subclasses register type-to-layout pairs with
 * addItemType, getDefItemViewType reads the type from the item, and getLayoutId looks up the
 * layout that will be inflated for that type.
 */
package com.bravora.commonutils.adapter.quick;

import android.util.SparseIntArray;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows take their layout from their item type (addItemType).
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        // The single layout id is 0 because getLayoutId is overridden to use the registered
        // layouts.
        super(0, data);
    }

    public BaseMultiItemQuickAdapter() {
        this(null);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type that was never registered yields 0.
        return layouts.get(viewType);
    }
}
