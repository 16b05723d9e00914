/*
 * Shows a list of device entries, each with a title, a subtitle and a "count/total" figure, and
 * forwards taps to an optional DemoItemClickListener. onCreateViewHolder inflates a row, and
 * ItemDemoHolder finds its views and wires the click. onBindViewHolder then fills those views from
 * the DemoDeviceItem at that position. Binding and the click handler both read the adapter's items
 * list, so they must stay in step with it.
 */
package com.app.jagles.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.jagles.R;

import java.util.List;

public class DemoDeviceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DemoDeviceItem> items;
    private DemoItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemDemoHolder itemHolder = (ItemDemoHolder) holder;
        DemoDeviceItem item = items.get(position);
        // Both branches set a color because rows are recycled. Setting only the selected color
        // would leave it on a row later bound to an unselected item.
        if (item.isSelected()){
            itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.a));
        } else {
            itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.b));
        }
        itemHolder.titleView.setText(item.getTitle());
        itemHolder.subtitleView.setText(item.getSubtitle());
        // Count and total are joined with a slash; with DemoDeviceItem's defaults this reads
        // "0/10".
        itemHolder.countView.setText(item.getCount() + "/" + item.getTotal());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take the parent's layout
        // params while RecyclerView attaches it itself.
        return new ItemDemoHolder(LayoutInflater.from(context).inflate(R.layout.b, parent, false));
    }
    public class ItemDemoHolder extends RecyclerView.ViewHolder{
        private LinearLayout container;
        private TextView titleView, countView, subtitleView;

        public ItemDemoHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.a);
            titleView = itemView.findViewById(R.id.d);
            countView = itemView.findViewById(R.id.c);
            subtitleView = itemView.findViewById(R.id.b);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION while a row is being removed or the
                    // list is being re-laid out. Such taps are dropped, so items.get is never
                    // called with -1.
                    int position = getAdapterPosition();
                    if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }
    }

    public interface DemoItemClickListener{
        void onItemClick(View view, DemoDeviceItem item, int position);
    }

    /**
     * Count defaults to 0, total to 10 and selected to false. The class exposes getters only.
     */
    public static class DemoDeviceItem{
        private int count = 0;
        private int total = 10;
        private String subtitle;
        private String title;
        private boolean selected = false;

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
