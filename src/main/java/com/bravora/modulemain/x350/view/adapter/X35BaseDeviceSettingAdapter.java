/*
 * Base adapter for device settings rows that picks each row's background and margins from its view
 * type and its neighbours. This lets consecutive rows form one card with rounded ends. Rows of
 * types 1 and 6 are section breaks: they have no background, get a top margin, and close the card
 * around them. Section margins are converted from dp to pixels when the adapter attaches to a
 * RecyclerView. setShowCamouflageStyle switches every resource background to its camouflage
 * variant.
 */
package com.bravora.modulemain.x350.view.adapter;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.adapter.quick.BaseMultiItemQuickAdapter;
import com.bravora.commonutils.adapter.quick.BaseViewHolder;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;

import java.util.List;

/**
 * desc   : 设备设置 Adapter 基类；用于实现根据不同配置动态设置列表背景.
 */
public class X35BaseDeviceSettingAdapter extends BaseMultiItemQuickAdapter<X35SettingItem, BaseViewHolder> {

    /**
     * Top margin in pixels for a section header at the very first list position. It is set from
     * 8dp in onAttachedToRecyclerView and is zero until then.
     */
    private int firstSectionTop;
    /**
     * Top margin in pixels for every later section header, set from 20dp.
     */
    private int otherSectionTop;

    protected boolean mShowCamouflageStyle;

    public X35BaseDeviceSettingAdapter() {
        this(null);
    }

    public X35BaseDeviceSettingAdapter(List<X35SettingItem> data) {
        super(data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Converted with the current display metrics. For example, at density 2.0, 8dp gives 16px
        // and 20dp gives 40px.
        firstSectionTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                mContext.getResources().getDisplayMetrics());
        otherSectionTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                mContext.getResources().getDisplayMetrics());
    }

    public void setShowCamouflageStyle(boolean show_camouflage_style) {
        mShowCamouflageStyle = show_camouflage_style;
    }

    @Override
    protected void convert(BaseViewHolder holder, X35SettingItem item) {
        setItemBackground(holder, item);
    }

    protected void setItemBackground(BaseViewHolder holder, X35SettingItem item) {
        // position indexes data directly through data.get below. When it is -1, nextIndex is also
        // -1, so no next item is read.
        int position = getHolderPosition(holder);
        switch (holder.getItemViewType()) {
            // items with a custom background color; without one they use the regular backgrounds below
            case 8:
                // -1 means no custom color, and the row falls through to the regular backgrounds.
                // Any other value is resolved as a color resource id.
                if (item.getImgItemBgColor() != -1) {
                    int color = mContext.getResources().getColor(item.getImgItemBgColor());
                    ShapeDrawable topShapeDrawable = getTopShapeDrawable(color);
                    ShapeDrawable bottomShapeDrawable = getBottomShapeDrawable(color);
                    ShapeDrawable roundShapeDrawable = getRoundShapeDrawable(color);
                    ShapeDrawable otherShapeDrawable = getAngleShapeDrawable(color);

                    // Neighbour rule: a row alone between section breaks or list ends is fully
                    // rounded, the first row of a run is top-rounded, the last is bottom-rounded,
                    // and middle rows are square. For example, with [header, A, B, header], A at 1
                    // gets the top shape and B at 2 gets the bottom shape.
                    int previousIndex = position - 1;
                    int nextIndex = (position == -1) ? -1 : position + 1;
                    X35SettingItem previousItem = previousIndex < 0 ? null : data.get(previousIndex);
                    X35SettingItem nextItem = (nextIndex == -1 || nextIndex >= data.size()) ? null : data.get(nextIndex);
                    if (position == 0 || isItemExcludeBackground(previousItem)) {
                        if (nextIndex == data.size() || isItemExcludeBackground(nextItem)) {
                            holder.itemView.setBackground(roundShapeDrawable);
                        } else {
                            holder.itemView.setBackground(topShapeDrawable);
                        }
                    } else {
                        if (nextIndex == data.size() || isItemExcludeBackground(nextItem)) {
                            holder.itemView.setBackground(bottomShapeDrawable);
                        } else {
                            holder.itemView.setBackground(otherShapeDrawable);
                        }
                    }
                    break;
                }
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 9:
            case 10:
                // Same neighbour rule as above, using drawable resources. At position -1 both
                // neighbours are null and position is not 0, so the middle background is chosen.
                int previousIndex = position - 1;
                int nextIndex = (position == -1) ? -1 : position + 1;
                X35SettingItem previousItem = previousIndex < 0 ? null : data.get(previousIndex);
                X35SettingItem nextItem = (nextIndex == -1 || nextIndex >= data.size()) ? null : data.get(nextIndex);
                if (position == 0 || isItemExcludeBackground(previousItem)) {
                    if (nextIndex == data.size() || isItemExcludeBackground(nextItem)) {
                        // A lone type-2 row gets its own single-row drawable instead of the
                        // general one.
                        if (item.getItemType() == 2) {
                            holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                                    R.drawable.x35_dev_setting_item_switch_only_one_bg_camouflage : R.drawable.x35_dev_setting_item_switch_only_one_bg);
                        } else {
                            holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                                    R.drawable.x35_dev_setting_item_only_one_bg_camouflage : R.drawable.x35_dev_setting_item_only_one_bg);
                        }
                    } else {
                        holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                                R.drawable.x35_dev_setting_item_bg_top_camouflage : R.drawable.x35_dev_setting_item_bg_top);
                    }
                } else {
                    if (nextIndex == data.size() || isItemExcludeBackground(nextItem)) {
                        holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                                R.drawable.x35_dev_setting_item_bg_bottom_camouflage : R.drawable.x35_dev_setting_item_bg_bottom);
                    } else {
                        holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                                R.drawable.x35_dev_setting_item_middle_bg_camouflage : R.drawable.x35_dev_setting_item_middle_bg);
                    }
                }
                break;
            // Types 11 and 12 always draw as standalone cards, whatever their neighbours are; 12
            // uses the no-padding variant.
            case 11:
                holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                        R.drawable.x35_dev_setting_item_only_one_bg_camouflage : R.drawable.x35_dev_setting_item_only_one_bg);
                break;
            case 12:
                holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                        R.drawable.x35_dev_setting_item_only_one_bg_no_padding_camouflage : R.drawable.x35_dev_setting_item_only_one_bg_no_padding);
                break;
            // section headers
            case 1:
            case 6:
                holder.itemView.setBackground(null);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                X35SettingItem previous = position - 1 >= 0 ? data.get(position - 1) : null;
                // For a type-6 header right after another type-6 header, the margin is the
                // difference between the two values. At density 2.0 that is 40 - 16 = 24px.
                if (previous != null &&
                        (previous.getItemType() == 6
                                && item.getItemType() == 6)) {
                    lp.topMargin = otherSectionTop - firstSectionTop;
                } else {
                    // getHeaderLayoutCount is added so only the first row of the whole list,
                    // counting header views, gets the smaller margin. Data position 0 with one
                    // header view therefore gets otherSectionTop.
                    lp.topMargin = ((position + getHeaderLayoutCount()) == 0 ? firstSectionTop : otherSectionTop);
                }

                holder.itemView.setLayoutParams(lp);
                break;
            case 7:
                holder.itemView.setBackgroundResource(mShowCamouflageStyle ?
                        R.drawable.x35_dev_setting_item_only_one_bg_no_padding_camouflage : R.drawable.x35_dev_setting_item_only_one_bg_no_padding);
                // lp is the variable declared in the case 1 block, because all cases of a switch
                // share one scope. Type 7 gets a bottom margin using the same first-row rule.
                lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                lp.bottomMargin = ((position + getHeaderLayoutCount()) == 0 ? firstSectionTop : otherSectionTop);
                holder.itemView.setLayoutParams(lp);
                break;
        }
    }

    /**
     * Types 1 and 6 break a card, but null does not, which is why list ends are tested separately
     * with position == 0 and nextIndex == data.size().
     */
    protected boolean isItemExcludeBackground(X35SettingItem item) {
        if (item != null && (item.getItemType() == 1
                || item.getItemType() == 6)) {
            return true;
        }
        return false;
    }

    /**
     * The radii are four x/y pairs in RoundRectShape order: top-left, top-right, bottom-right,
     * bottom-left. Here only the top two corners are rounded, at 6dp.
     */
    protected ShapeDrawable getTopShapeDrawable(int color) {
        float radius = DisplayUtil.dp2px(mContext, 6);
        return getShapeDrawable(new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, color);
    }

    protected ShapeDrawable getBottomShapeDrawable(int color) {
        float radius = DisplayUtil.dp2px(mContext, 6);
        return getShapeDrawable(new float[]{0, 0, 0, 0, radius, radius, radius, radius}, color);
    }

    protected ShapeDrawable getRoundShapeDrawable(int color) {
        float radius = DisplayUtil.dp2px(mContext, 6);
        return getShapeDrawable(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, color);
    }

    /**
     * Square corners for middle rows. It uses the same 30dp top and bottom padding as the rounded
     * shapes, so every custom-color row gets the same padding.
     */
    protected ShapeDrawable getAngleShapeDrawable(int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(new RectShape());
        shapeDrawable.getPaint().setColor(color);
        int padding = (int) DisplayUtil.dp2px(mContext, 30);
        shapeDrawable.setPadding(0, padding, 0, padding);
        return shapeDrawable;
    }

    /**
     * Returns a new drawable on each call, with the given color and 30dp padding above and below
     * but none at the sides.
     */
    protected ShapeDrawable getShapeDrawable(float[] radius, int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(new RoundRectShape(radius, null, null));
        shapeDrawable.getPaint().setColor(color);
        int padding = (int) DisplayUtil.dp2px(mContext, 30);
        shapeDrawable.setPadding(0, padding, 0, padding);
        return shapeDrawable;
    }
}
