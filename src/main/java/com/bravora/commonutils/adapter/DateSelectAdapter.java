/*
 * Binds a list of DateItemInfo into RecyclerView rows, shading each row by its selected flag and
 * showing a fixed string resource instead of the time in row 0. A row click moves the selected
 * flag from the currently flagged item to the clicked one, refreshes both rows, then passes the
 * clicked item's date and position to an optional DateSelectListener.
 */
package com.bravora.commonutils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.R;
import com.bravora.commonutils.pojo.DateItemInfo;
import com.bravora.modulesrc.AppStrings;

import java.util.Date;
import java.util.List;

public class DateSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DateItemInfo> dateItems;

    private DateSelectListener listener;

    public interface DateSelectListener {
        void onDateSelected(Date date, int position);
    }

    /**
     * Starts at 0, so if no bound or flagged item is selected, a click treats item 0 as the
     * previous selection.
     */
    private int selectedPosition;

    public DateSelectAdapter(Context context, List<DateItemInfo> dateItems) {
        this.context = context;
        this.dateItems = dateItems;
    }

    public void setDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dateItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DateItemInfo itemInfo = dateItems.get(position);
        // A null entry gets no binding, so its recycled holder keeps the text, colour and click
        // listener from its last use.
        if (itemInfo != null) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            boolean isSelected = itemInfo.isSelected();
            dateViewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(
                    isSelected ? R.color.j : R.color.q));
            // Row 0 always shows the fixed string, whatever getTime returns for it.
            dateViewHolder.dateText.setText(position == 0 ? context.getResources().getString(AppStrings.Qb) : itemInfo.getTime());
            dateViewHolder.weekdayText.setText(itemInfo.getWeekday());

            // selectedPosition is learned while binding a selected item and refreshed from the
            // items' selected flags on each click.
            if (isSelected) {
                selectedPosition = position;
            }

            dateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flags are rescanned because clicks from other rows may have moved the
                    // selection since this row was bound; the first flagged item wins, and with
                    // none flagged the last known position is kept.
                    for (int i = 0; i < dateItems.size(); i++) {
                        DateItemInfo item = dateItems.get(i);
                        if (item != null && item.isSelected()) {
                            selectedPosition = i;
                            break;
                        }
                    }
                    if (selectedPosition == position) { // 选中了相同日期时不重复选中
                        return;
                    }

                    // The old item is cleared before the new one is flagged, so both rows rebind
                    // with the right shading; the listener runs only after both changes.
                    dateItems.get(selectedPosition).setSelected(false);
                    notifyItemChanged(selectedPosition);

                    selectedPosition = position;
                    DateItemInfo selectedItem = dateItems.get(selectedPosition);
                    selectedItem.setSelected(true);
                    notifyItemChanged(selectedPosition);

                    if (listener != null) {
                        listener.onDateSelected(selectedItem.getDate(), position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which is why the cast to DateViewHolder when binding
        // holds.
        return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.i, parent, false));
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        TextView dateText;
        TextView weekdayText;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.j1);
            dateText = itemView.findViewById(R.id.W0);
            weekdayText = itemView.findViewById(R.id.X0);
        }
    }

}
