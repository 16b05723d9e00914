/*
 * Lists named weekday items that each carry a checked flag, with one icon for checked and another
 * for unchecked. Tapping an icon flips that item's flag in place, reports the change to the
 * optional listener, then redraws the row. The caller's list therefore always holds the current
 * selection.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemWeekdayLayoutBinding;

import java.util.List;

public class WeekdayRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so the caller can read the selection back from these same objects; null
     * counts as an empty list.
     */
    private List<WeekdayItem> items;
    private Context context;
    private OnItemClickListener listener;

    public WeekdayRecyclerAdapter(Context context, List<WeekdayItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WeekdayItem item = items.get(position);

        WeekdayViewHolder viewHolder = (WeekdayViewHolder)holder;

        // Both states set the icon, because a recycled holder would otherwise keep the previous
        // row's icon.
        if (item.isChecked()) {
            viewHolder.icon.setImageResource(R.mipmap.m2);
        } else {
            viewHolder.icon.setImageResource(R.mipmap.l2);
        }
        viewHolder.label.setText(item.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeekdayViewHolder(MainItemWeekdayLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    class WeekdayViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView label;

        public WeekdayViewHolder(MainItemWeekdayLayoutBinding binding) {
            super(binding.getRoot());

            icon = binding.weekdayIcon;
            label = binding.weekdayText;

            icon.setOnClickListener(this::onClick);
        }

        void onClick(View view){
            int clickPosition = getAdapterPosition();

            // getAdapterPosition gives -1 while the row is being removed or rebound, and the list
            // may have shrunk since binding; such clicks are ignored.
            if (clickPosition < 0 || clickPosition >= items.size()){
                return;
            }

            WeekdayItem item = items.get(clickPosition);

            if (item.isChecked()) {
                item.setChecked(false);
            } else {
                item.setChecked(true);
            }

            // The listener sees the flag after it was flipped: an item that was unchecked arrives
            // with isChecked() true.
            if (listener != null) {
                listener.onItemClick(view, clickPosition, item);
            }

            // Rebinding the row swaps the icon to match the new flag.
            notifyItemChanged(clickPosition);

        }

    }

    /**
     * Mutable row model; checked starts false and changes only through setChecked.
     */
    public static class WeekdayItem {
        private String name;

        private boolean checked;

        public WeekdayItem(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, WeekdayItem weekdayItem);
    }
}
