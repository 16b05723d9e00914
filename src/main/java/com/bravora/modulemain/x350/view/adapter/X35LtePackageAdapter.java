/*
 * Reuses the parent's row binding for LTE package items, then adds a fixed bottom gap to every row
 * and overrides the parent's background hook so that only type 0 rows get a rounded card
 * background.
 */
package com.bravora.modulemain.x350.view.adapter;

import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.adapter.quick.BaseViewHolder;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;

public class X35LtePackageAdapter extends X35DevSettingDataBindingAdapter {

    @Override
    protected void convert(BaseViewHolder viewHolder, X35SettingItem item) {
        super.convert(viewHolder, item);
        // 手动设置 margin 8.5dp
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        // 8.5dp becomes 8.5 times the screen density in pixels, truncated by the cast: 17 px at
        // density 2.0, 25 px at 3.0.
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.5f, mContext.getResources().getDisplayMetrics());
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    protected void setItemBackground(BaseViewHolder viewHolder, X35SettingItem item) {
        if (item.getItemType() == 0) {
            viewHolder.itemView.setBackgroundResource(mShowCamouflageStyle ? R.drawable.x35_dev_setting_item_only_one_bg_camouflage : R.drawable.x35_dev_setting_item_only_one_bg);
        } else {
            viewHolder.itemView.setBackground(null);
        }
    }
}
