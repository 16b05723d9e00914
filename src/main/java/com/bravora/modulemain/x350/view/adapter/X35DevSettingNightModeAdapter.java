/*
 * Binds night-mode setting rows, where each X35DevNightMode item's type picks one of seven
 * registered layouts and convert fills that layout from the item's title, subtitle, image, key and
 * checked flag. Two adapter-wide flags shape every bind. One is the right-to-left flag read once
 * in the constructor; the other is the camouflage flag set from outside, which switches colours,
 * tints and backgrounds. checkedItem keeps one selection by unchecking the first checked item,
 * checking the new one and rebinding both rows.
 */
package com.bravora.modulemain.x350.view.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;

import com.bravora.commonutils.adapter.quick.BaseMultiItemQuickAdapter;
import com.bravora.commonutils.adapter.quick.BaseViewHolder;
import com.bravora.modulemain.R;
import com.bravora.modulemain.x350.bean.X35DevNightMode;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

public class X35DevSettingNightModeAdapter extends BaseMultiItemQuickAdapter<X35DevNightMode, BaseViewHolder> {

    /**
     * Computed once in the constructor from the default locale and used only to mirror the type 4
     * arrow.
     */
    private boolean mRtlDirection;
    private boolean mShowCamouflageStyle;

    /**
     * Does not refresh the list; rows already on screen keep their look until convert runs for
     * them again.
     */
    public void setShowCamouflageStyle(boolean showCamouflageStyle) {
        mShowCamouflageStyle = showCamouflageStyle;
    }

    /**
     * Each layout is keyed by its type number, so registering types 6 and 5 out of order makes no
     * difference.
     */
    public X35DevSettingNightModeAdapter() {
        addItemType(0,R.layout.x35_main_item_dev_setting_night_mode_img);
        addItemType(1,R.layout.x35_main_item_dev_setting_night_mode_text);
        addItemType(2,R.layout.x35_main_item_dev_setting_night_mode_text2);
        addItemType(3, R.layout.x35_main_item_dev_setting_night_mode_group);
        addItemType(4,R.layout.x35_main_item_dev_setting_night_mode_normal);
        addItemType(6,R.layout.x35_main_item_dev_setting_night_mode_check);
        addItemType(5,R.layout.x35_main_item_dev_setting_night_mode_only_img);

        mRtlDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    @SuppressLint("UnsafeResourceId")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, X35DevNightMode x35DevNightMode) {
        switch (x35DevNightMode.getItemType()){
            // Image option row: a checked item gets the accent title colour, whose value depends
            // on camouflage mode, plus a visible check mark. An unchecked item gets the fixed dark
            // colour and no mark. The recommend badge follows the item's own flag.
            case 0:
                holder.setText(R.id.tv_title,x35DevNightMode.getTitle());
                holder.setTextColor(R.id.tv_title, x35DevNightMode.isChecked() ? (mShowCamouflageStyle ? 0xFF277240 : 0xFF4D94FF) : 0xFF2A363E);
                holder.setText(R.id.tv_sub_title,x35DevNightMode.getSubTitle());
                holder.setImageResource(R.id.iv_img,x35DevNightMode.getImgId());
                holder.setVisible(R.id.tv_recommend,x35DevNightMode.isRecommendShow());
                holder.setVisible(R.id.iv_check, x35DevNightMode.isChecked());
                break;
            // Types 1 and 2 share one branch because both text layouts carry the same title and
            // check-mark views.
            case 1:
            case 2:
                holder.setText(R.id.tv_title,x35DevNightMode.getTitle());
                holder.setTextColor(R.id.tv_title,x35DevNightMode.isChecked()? (mShowCamouflageStyle ? 0xFF277240 : 0xFF4D94FF): 0xFF2A363E);
                holder.setVisible(R.id.iv_check,x35DevNightMode.isChecked());
                break;
            // Group header: only the title is bound, and it is recoloured in camouflage mode.
            case 3:
                holder.setText(R.id.tv_title,x35DevNightMode.getTitle());
                if (mShowCamouflageStyle) {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.src_camouflage_white_50));
                }
                break;
            case 4:
                holder.setText(R.id.tv_title,x35DevNightMode.getTitle());
                holder.setText(R.id.tv_sub_title,x35DevNightMode.getSubTitle());
                // Rotating 180 degrees mirrors the arrow in right-to-left locales; setting 0
                // otherwise also clears a rotation left on a recycled view.
                holder.getView(R.id.iv_next_arrow).setRotation(mRtlDirection ? 180 : 0f);
                // A background tint keeps the layout's drawable shape and changes only its colour;
                // both texts turn white.
                if (mShowCamouflageStyle) {
                    View root_ll = holder.getView(R.id.root_ll);
                    root_ll.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.src_camouflage_black_80)));

                    holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.src_white));
                    holder.setTextColor(R.id.tv_sub_title, mContext.getResources().getColor(R.color.src_white));
                }
                break;
            case 5:
                holder.setImageResource(R.id.iv_img, x35DevNightMode.getImgId());
                holder.setText(R.id.item_only_img_tv, x35DevNightMode.getBeforeV2Tips());
                // Tip group 1 holds three labels and is shown only for smart; group 2 has start
                // and end labels and serves the other keys, with night and light showing only the
                // start label. The key must not be null, since a switch on a null string throws
                // NullPointerException, and an unmatched key leaves the tip views untouched.
                switch (x35DevNightMode.getKey()) {
                    case "night":
                    case "light":
                        holder.setText(R.id.tip_start_2, mContext.getString(SrcStringManager.SRC_devicesetting_daytime_night));
                        holder.setGone(R.id.tip_type_1, true);
                        holder.setVisible(R.id.tip_type_2, true);
                        holder.setVisible(R.id.tip_start_2, true);
                        holder.setGone(R.id.tip_end_2, true);
                        break;
                    // ir and daylight bind identical texts and set the end label's horizontal bias
                    // to 0.59 by editing its ConstraintLayout params in place, so that label must
                    // sit in a ConstraintLayout or the cast fails; auto differs only in its texts
                    // and a bias of 0.62.
                    case "ir":
                        holder.setText(R.id.tip_start_2, mContext.getString(SrcStringManager.SRC_daytime));
                        holder.setText(R.id.tip_end_2, mContext.getString(SrcStringManager.SRC_devicesetting_night));
                        holder.setGone(R.id.tip_type_1, true);
                        ((ConstraintLayout.LayoutParams)holder.findView(R.id.tip_end_2).getLayoutParams()).horizontalBias = 0.59f;
                        holder.setVisible(R.id.tip_type_2, true);
                        holder.setVisible(R.id.tip_start_2, true);
                        holder.setVisible(R.id.tip_end_2, true);
                        break;
                    case "smart":
                        holder.setText(R.id.tip_start_1, mContext.getString(SrcStringManager.SRC_daytime));
                        holder.setText(R.id.tip_center_1, mContext.getString(SrcStringManager.SRC_devicesetting_no_one_night));
                        holder.setText(R.id.tip_end_1, mContext.getString(SrcStringManager.SRC_devicesetting_someone_night));
                        holder.setGone(R.id.tip_type_2, true);
                        holder.setVisible(R.id.tip_type_1, true);
                        break;
                    case "daylight":
                        holder.setText(R.id.tip_start_2, mContext.getString(SrcStringManager.SRC_daytime));
                        holder.setText(R.id.tip_end_2, mContext.getString(SrcStringManager.SRC_devicesetting_night));
                        holder.setGone(R.id.tip_type_1, true);
                        ((ConstraintLayout.LayoutParams)holder.findView(R.id.tip_end_2).getLayoutParams()).horizontalBias = 0.59f;
                        holder.setVisible(R.id.tip_type_2, true);
                        holder.setVisible(R.id.tip_start_2, true);
                        holder.setVisible(R.id.tip_end_2, true);
                        break;
                    case "auto":
                        holder.setText(R.id.tip_start_2, mContext.getString(SrcStringManager.SRC_preview_night_vision_off));
                        holder.setText(R.id.tip_end_2, mContext.getString(SrcStringManager.SRC_devicesetting_night_vision_on));
                        holder.setGone(R.id.tip_type_1, true);
                        ((ConstraintLayout.LayoutParams)holder.findView(R.id.tip_end_2).getLayoutParams()).horizontalBias = 0.62f;
                        holder.setVisible(R.id.tip_type_2, true);
                        holder.setVisible(R.id.tip_start_2, true);
                        holder.setVisible(R.id.tip_end_2, true);
                        break;
                    default:
                        break;
                }
                // All five tip labels are tinted whatever the key, so the hidden group is already
                // coloured if a recycled row later shows it; the root background is replaced here,
                // not tinted.
                if (mShowCamouflageStyle) {
                    int camoLightColor = mContext.getResources().getColor(R.color.src_camouflage);
                    holder.getView(R.id.tip_start_1).setBackgroundTintList(ColorStateList.valueOf(camoLightColor));
                    holder.getView(R.id.tip_center_1).setBackgroundTintList(ColorStateList.valueOf(camoLightColor));
                    holder.getView(R.id.tip_end_1).setBackgroundTintList(ColorStateList.valueOf(camoLightColor));
                    holder.getView(R.id.tip_start_2).setBackgroundTintList(ColorStateList.valueOf(camoLightColor));
                    holder.getView(R.id.tip_end_2).setBackgroundTintList(ColorStateList.valueOf(camoLightColor));
                    holder.getView(R.id.root_ll).setBackgroundResource(R.drawable.x35_dev_setting_header_top_bg_camouflage);
                }
                break;
            // Check-box row; the title colour has four outcomes, checked or not, each with a
            // camouflage and a default value.
            case 6:
                holder.setText(R.id.tv_title,x35DevNightMode.getTitle());
                holder.setTextColor(R.id.tv_title, x35DevNightMode.isChecked() ? (mShowCamouflageStyle ? 0xFF3BA55F : 0xFF4D94FF) : (mShowCamouflageStyle ? 0xFFFFFFFF : 0xFF2A363E));
                holder.setText(R.id.tv_sub_title,x35DevNightMode.getSubTitle());

                // The item's last-position flag hides the divider and, below, picks the rounded
                // bottom background; other rows get plain white.
                boolean isLastPosition = x35DevNightMode.isLastPosition();
                holder.setGone(R.id.divider_head, isLastPosition);

                int imgHighId = mShowCamouflageStyle ? R.mipmap.setting_camo_list_select_hig : R.mipmap.setting_selectbox_sel;
                int imgId = mShowCamouflageStyle ? R.mipmap.setting_camo_list_select_normal : R.mipmap.setting_selectbox;
                holder.setImageResource(R.id.iv_next_arrow, x35DevNightMode.isChecked() ? imgHighId : imgId);

                int bgId = isLastPosition ? R.drawable.x35_dev_setting_header_bottom_bg : R.color.src_white;
                holder.setBackgroundResource(R.id.item_root_ll, bgId);
                // The background chosen above is tinted rather than replaced, so the last row
                // keeps its rounded shape in camouflage mode.
                if (mShowCamouflageStyle) {
                    View item_root_ll = holder.getView(R.id.item_root_ll);
                    item_root_ll.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.src_camouflage_black_80)));

                    holder.setTextColor(R.id.tv_sub_title, mContext.getResources().getColor(R.color.src_white));
                    holder.setBackgroundColor(R.id.divider_head, mContext.getResources().getColor(R.color.src_camouflage_white_10));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Single selection by data index. Example: item 2 is checked and checkedItem(4) runs, so item
     * 2 is unchecked, item 4 is checked, and rows 2 and 4 rebind; calling checkedItem(4) again
     * returns at once. With nothing checked, only pos changes.
     */
    public void checkedItem(int pos){
        int lastCheckedPosition = getLastCheckedPosition();
        if(pos == lastCheckedPosition){
            return;
        }
        if(lastCheckedPosition != -1){
            getItem(lastCheckedPosition).setChecked(false);
            notifyItemChanged(lastCheckedPosition);
        }
        getItem(pos).setChecked(true);
        notifyItemChanged(pos);
    }

    /**
     * Linear scan returning the index of the first checked item, or -1 when none is checked or the
     * list is empty.
     */
    private int getLastCheckedPosition(){
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).isChecked()){
                return i;
            }
        }
        return -1;
    }
}
