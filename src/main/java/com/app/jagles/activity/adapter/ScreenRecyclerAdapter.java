/*
 * Lists screens by name and passes a tap on a row to an optional ScreenItemClickListener, together
 * with the tapped ScreenItem and its adapter position. ScreenHolder looks up its views once when
 * created, and each bind only refreshes the name text.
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

public class ScreenRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ScreenItem> items;
    private ScreenItemClickListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScreenHolder screenHolder = (ScreenHolder) holder;
        ScreenItem item = items.get(position);
        screenHolder.nameView.setText(item.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so RecyclerView applies the
        // parent's layout params and adds the row itself.
        return new ScreenHolder(LayoutInflater.from(context).inflate(R.layout.c, parent, false));
    }

    public class ScreenHolder extends RecyclerView.ViewHolder{
        public LinearLayout container;
        public TextView nameView;

        public ScreenHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.a);
            nameView = itemView.findViewById(R.id.e);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that arrive during layout changes report NO_POSITION and are ignored,
                    // which keeps items.get from being called with -1.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }
    }

    public static class ScreenItem {
        private String name;

        public String getName() {
            return name;
        }
    }
    public interface ScreenItemClickListener {
        void onItemClick(View view, ScreenItem item, int position);
    }
}
