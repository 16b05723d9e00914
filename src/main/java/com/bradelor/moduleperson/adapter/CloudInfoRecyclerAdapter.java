/*
 * Lists cloud entries by name in rows that end in an arrow. A tapped row's CloudInfo and position
 * go to an optional CloudInfoClickListener. The holder mirrors the arrow for right-to-left locales
 * when it is created, and binding only sets the name text.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemLlBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CloudInfoRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so the row count is 0 rather than a failure before any data
     * arrives.
     */
    private List<CloudInfo> items = new ArrayList<>();
    private Context context;
    private CloudInfoClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CloudInfo item = items.get(position);
        CloudInfoHolder cloudInfoHolder = (CloudInfoHolder) holder;
        cloudInfoHolder.binding.nameText.setText(item.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the context field, and attaches nothing itself
        // so RecyclerView can add the row.
        return new CloudInfoHolder(PersonItemLlBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class CloudInfoHolder extends RecyclerView.ViewHolder {

        private PersonItemLlBinding binding;

        public CloudInfoHolder(PersonItemLlBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // In a right-to-left locale the arrow is turned 180 degrees to match the mirrored
            // layout. The null check lets row layouts without that view still work.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                View arrow = binding.getRoot().findViewById(R.id.X1);
                if (arrow != null) {
                    arrow.setRotation(180);
                }
            }
            this.binding.itemLayout.setOnClickListener(this::handleClick);
        }

        void handleClick(View v) {
            int position = getAdapterPosition();
            // The bounds check drops NO_POSITION (-1) and any position past the end of the list.
            if (position >= 0 && position < items.size() && listener != null) {
                listener.onItemClick(v, items.get(position), position);
            }
        }
    }

    public interface CloudInfoClickListener {
        void onItemClick(View view, CloudInfo channelInfo, int position);
    }

    public static class CloudInfo {
        private String name;

        public String getName() {
            return name;
        }
    }
}
