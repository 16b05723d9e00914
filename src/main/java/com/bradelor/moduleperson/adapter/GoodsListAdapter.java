/*
 * Shows goods as selectable tiles for single-choice selection. The choice is tracked by
 * selectedPosition together with the checked flag on each GoodsInfo. A full bind draws the label
 * and the enabled, checked or unchecked look. A bind with a payload only redraws the checked look.
 * Taps flip flags in the caller's list, request payload rebinds for just the affected tiles, and
 * then report the selected position to an optional listener.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemGoodsListBinding;
import com.bradelor.moduleperson.utils.CloudFormatUtils;
import com.dalvafen.http.pojo.cloud.GoodsInfo;
import com.bravora.modulesrc.AppStrings;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter {

    private static final int uncheckedBackground = R.drawable.goods_item_unchecked;
    private static final int checkedBackground  = R.drawable.goods_item_checked;
    private static final int disabledTextColor = R.color.goods_text_disabled;
    private static final int normalTextColor = R.color.goods_text_normal;
    private static final int checkedTextColor = R.color.goods_text_checked;

    private Context context;

    /**
     * Holds the adapter position of the tile last selected by a tap, and -1 until the first
     * selection. It is not derived from the checked flags the list starts with.
     */
    private int selectedPosition = -1;

    private List<GoodsInfo> goods;

    private OnGoodsClickListener listener;

    public GoodsListAdapter(Context context, List<GoodsInfo> goods) {
        this.context = context;
        this.goods = goods;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @NonNull
    @Override
    public ListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PersonItemGoodsListBinding binding = PersonItemGoodsListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ListHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListHolder listHolder = (ListHolder) holder;
        GoodsInfo goodsInfo = goods.get(position);
        // Label example: a formatted service period, then " - ", then a channel count of 4
        // directly followed by the channel string, with no space in between.
        listHolder.binding.textView.setText(CloudFormatUtils.formatService(context, goodsInfo.getService_ceil(), goodsInfo.getService_length()) + " - " + goodsInfo.getChannel_count() + context.getResources().getString(AppStrings.channel));
        // Disabled tiles get a disabled container, the unchecked background and the disabled text
        // colour whatever their checked flag is. An enabled tile's look follows isChecked.
        if (goodsInfo.isEnable()) {
            listHolder.binding.container.setEnabled(true);
            if (goodsInfo.isChecked()) {
                listHolder.binding.container.setBackground(context.getResources().getDrawable(checkedBackground));
                listHolder.binding.textView.setTextColor(context.getResources().getColor(checkedTextColor));
            } else {
                listHolder.binding.container.setBackground(context.getResources().getDrawable(uncheckedBackground));
                listHolder.binding.textView.setTextColor(context.getResources().getColor(normalTextColor));
            }
        } else {
            listHolder.binding.container.setEnabled(false);
            listHolder.binding.container.setBackground(context.getResources().getDrawable(uncheckedBackground));
            listHolder.binding.textView.setTextColor(context.getResources().getColor(disabledTextColor));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // With no payload this falls back to the full bind. With any payload, whose value is not
        // inspected, only the background and text colour are redrawn from isChecked, and the label
        // and enabled state are left as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ListHolder listHolder = (ListHolder) holder;
            if (goods.get(position).isChecked()) {
                listHolder.binding.container.setBackground(context.getResources().getDrawable(checkedBackground));
                listHolder.binding.textView.setTextColor(context.getResources().getColor(checkedTextColor));
            } else {
                listHolder.binding.container.setBackground(context.getResources().getDrawable(uncheckedBackground));
                listHolder.binding.textView.setTextColor(context.getResources().getColor(normalTextColor));
            }
        }
    }

    public class ListHolder extends RecyclerView.ViewHolder {

        public PersonItemGoodsListBinding binding;

        public ListHolder(@NonNull PersonItemGoodsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.container.setOnClickListener(this::onItemClick);

        }

        void onItemClick(final View view){
            // The guard skips taps on rows that have no adapter position, such as rows being
            // removed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // First selection: the tapped item's flag is flipped, which turns an unchecked item
            // on, that one tile is redrawn, and its position is remembered.
            if (selectedPosition == -1){ //未选条目都 -1
                goods.get(getAdapterPosition()).setChecked(!goods.get(getAdapterPosition()).isChecked());
                notifyItemChanged(getAdapterPosition(), "marlowe");
                selectedPosition = getAdapterPosition();
            }else if (selectedPosition != getAdapterPosition()){
                goods.get(selectedPosition).setChecked(!goods.get(selectedPosition).isChecked());
                notifyItemChanged(selectedPosition, "marlowe");
                goods.get(getAdapterPosition()).setChecked(!goods.get(getAdapterPosition()).isChecked());
                notifyItemChanged(getAdapterPosition(), "marlowe");
                selectedPosition = getAdapterPosition();
            }else {//点到同一条目
                return;
            }
            // At this point selectedPosition equals the tapped position.
            if (listener != null) listener.onGoodsSelected(view, selectedPosition);
        }
    }

    public interface OnGoodsClickListener{
        /**
         * 已选中的条目
         * @param view 被点击的条目view
         * @param position 选中的条目的位置
         */
        void onGoodsSelected(View view, int position);
    }

}
