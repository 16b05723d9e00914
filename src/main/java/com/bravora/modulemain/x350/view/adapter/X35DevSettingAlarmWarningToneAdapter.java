/*
 * Lists alarm warning tones with single selection. Type 0 rows show a checkbox that is visible
 * only when checked, and type 1 rows show a title with a next arrow. Both switch to white text and
 * camouflage assets when setShowCamouflageStyle(true) was called before binding. Backgrounds
 * depend only on position, and checkedItem moves the one check mark by clearing the row found by a
 * linear scan.
 */
package com.bravora.modulemain.x350.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bravora.commonutils.adapter.quick.BaseMultiItemQuickAdapter;
import com.bravora.commonutils.adapter.quick.BaseViewHolder;
import com.bravora.modulemain.R;
import com.bravora.modulemain.x350.bean.X35DevAlarmWarningTone;

/**
 * desc   : 设备设置 - 动检报警提示音adapter
 */
public class X35DevSettingAlarmWarningToneAdapter extends BaseMultiItemQuickAdapter<X35DevAlarmWarningTone, BaseViewHolder> {

    private boolean mShowCamouflageStyle;

    public X35DevSettingAlarmWarningToneAdapter() {
        // View type 0 is the selectable tone row and type 1 the row with a next arrow; items
        // report one of these through getItemType.
        this.addItemType(0, R.layout.x35_main_item_dev_setting_select_simple);
        this.addItemType(1, R.layout.x35_main_item_device_setting);
    }

    public void setShowCamouflageStyle(boolean showCamouflageStyle) {
        mShowCamouflageStyle = showCamouflageStyle;
    }

    @Override
    protected void convert(BaseViewHolder holder, X35DevAlarmWarningTone item) {
        int position = getItemPosition(item);
        switch (item.getItemType()) {
            case 0:
                holder.setText(R.id.tv_title, item.getName());
                CheckBox checkBox = holder.getView(R.id.item_checkbox);
                checkBox.setChecked(item.isChecked());
                checkBox.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
                // Camouflage changes are applied only when the flag is set; otherwise the layout's
                // own text color and checkbox background stay.
                if (mShowCamouflageStyle) {
                    holder.setTextColor(R.id.tv_title, holder.itemView.getResources().getColor(R.color.src_white));
                    checkBox.setBackgroundResource(R.drawable.x35_dev_setting_selector_checkbox_bg_camouflage);
                }

                break;
            case 1:
                holder.setText(R.id.tv_title, item.getName());
                if (mShowCamouflageStyle) {
                    holder.setTextColor(R.id.tv_title, holder.itemView.getResources().getColor(R.color.src_white));
                    ImageView mIvNextArrow = (ImageView) holder.getView(R.id.iv_next_arrow);
                    mIvNextArrow.setImageResource(R.mipmap.setting_camo_list_arrow);
                }
                break;
            default:
                break;
        }

        // Position alone picks the background. With three rows, positions 0, 1 and 2 get top,
        // middle and bottom.
        if (position == 0) {
            holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                    R.drawable.x35_dev_setting_item_bg_top_camouflage : R.drawable.x35_dev_setting_item_bg_top);
        } else if (position == data.size() - 1) {
            holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                    R.drawable.x35_dev_setting_item_bg_bottom_camouflage : R.drawable.x35_dev_setting_item_bg_bottom);
        } else {
            holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                    R.drawable.x35_dev_setting_item_middle_bg_camouflage : R.drawable.x35_dev_setting_item_middle_bg);
        }
    }

    /**
     * 选中某项
     */
    public void checkedItem(int position) {
        // Checking the row that is already checked returns early without redrawing anything.
        int lastCheckedPosition = getLastCheckedPosition();
        if (position == lastCheckedPosition) {
            return;
        }
        // -1 means no row was checked yet, so only the new row is updated. Otherwise both the old
        // and new rows are redrawn through notifyItemChanged.
        if (lastCheckedPosition != -1) {
            getItem(lastCheckedPosition).setChecked(false);
            notifyItemChanged(lastCheckedPosition);
        }
        getItem(position).setChecked(true);
        notifyItemChanged(position);
    }

    /**
     * Scans from the start and returns the first checked index. It returns -1 for an empty list or
     * when no row is checked.
     */
    private int getLastCheckedPosition() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }
}
