/*
 * Shows the alert messages' chosen filters as a row of chips, each one the filter's text followed
 * by " ×". A tap on a chip removes that filter from the adapter's list and animates its removal
 * before the listener hears of it. The listener gets the index the chip had and the removed
 * filter, so the caller can clear the same choice elsewhere.
 */
package com.bravora.modulemain.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.utils.DensityUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.FilterTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen filters of the alert messages as a row of chips; tapping a chip drops it from the
 * row and tells the listener which one it was.
 */
public class FilterTypeAdapter extends RecyclerView.Adapter<FilterTypeAdapter.ChipHolder> {

    private final List<FilterTypeInfo> data = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * Returns a copy, so a caller that edits the result leaves the chips unchanged.
     */
    public List<FilterTypeInfo> getData() {
        return new ArrayList<>(data);
    }

    public void setData(List<FilterTypeInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        int padding = (int) DensityUtil.dp2px(parent.getContext(), 6);
        chip.setPadding(padding, padding, padding, padding);
        chip.setTextColor(parent.getContext().getResources().getColor(R.color.filter_text_checked));
        return new ChipHolder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).getDesc() + " ×");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ChipHolder extends RecyclerView.ViewHolder {
        ChipHolder(@NonNull TextView itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // Asks for the position at tap time. A chip that is already leaving the list
                // reports a negative position, and the tap is ignored so that remove is never
                // called with -1.
                int position = getBindingAdapterPosition();
                if (position < 0) {
                    return;
                }
                // Removes the item before notifying and calling the listener. With chips A, B, C,
                // a tap on B removes index 1, the row shows A, C, and the listener gets (1, B).
                FilterTypeInfo info = data.remove(position);
                notifyItemRemoved(position);
                if (listener != null) {
                    listener.onItemClick(position, info);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, FilterTypeInfo filterInfo);
    }
}
