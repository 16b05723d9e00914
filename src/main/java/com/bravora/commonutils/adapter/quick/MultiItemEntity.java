package com.bravora.commonutils.adapter.quick;

/**
 * A row of a BaseMultiItemQuickAdapter: its type picks the layout added with addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
