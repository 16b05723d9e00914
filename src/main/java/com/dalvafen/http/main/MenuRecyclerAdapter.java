/*
 * Shows a flat list of entries in a RecyclerView, where each entry is either a section title or a
 * clickable row with title and subtitle. getItemViewType maps titles to type 1 and rows to 0, and
 * onCreateViewHolder and onBindViewHolder rely on that same mapping to pick and cast holders. A
 * click on a row is reported to the listener, and when selection is on, the highlighted position
 * moves and the whole list is redrawn.
 */
package com.dalvafen.http.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.juanhttp.R;
import com.dalvafen.juanhttp.databinding.HttpItemMenuBinding;
import com.dalvafen.juanhttp.databinding.HttpItemTitleBinding;

import java.util.ArrayList;
import java.util.List;

public class MenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MenuItem> items;
    private boolean selectable;
    /**
     * -1 means no row is highlighted, since adapter positions start at 0.
     */
    private int selectedPosition = -1;
    private ItemClickListener listener;

    public MenuRecyclerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isTitle() ? 1 : 0;
    }

    /**
     * Triggers no redraw and does not check the position against the list size or whether it
     * points at a title.
     */
    public void configureSelection(boolean selectable, int defaultSelectedPosition) {
        this.selectable = selectable;
        this.selectedPosition = defaultSelectedPosition;
    }

    /**
     * A null list leaves the current items untouched; otherwise the entries are copied into the
     * adapter's own list, so the caller may reuse or clear its list afterwards. No redraw is
     * triggered here.
     */
    public void setItems(List<MenuItem> data) {
        if (data != null) {
            items.clear();
            items.addAll(data);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuItem item = items.get(position);
        if (item.isTitle()) {
            ((TitleHolder) viewHolder).binding.titleView.setText(item.getTitle());
        } else {
            MenuHolder holder = (MenuHolder) viewHolder;
            holder.binding.titleView.setText(item.getTitle());
            holder.binding.subtitleView.setText(item.getSubtitle());
            // The highlighted row gets a fixed solid color, and every other row gets the drawable
            // back, because recycled holders would otherwise keep an old highlight.
            if (position == selectedPosition) {
                holder.binding.contentLayout.setBackgroundColor(0xFFFFFF00);
            } else {
                holder.binding.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.http_item_menu_background));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Type 0 is a normal row; any other type, here only 1 from getItemViewType, builds a title
        // holder.
        if (type == 0) {
            return new MenuHolder(HttpItemMenuBinding.inflate(LayoutInflater.from(context), viewGroup, false));
        } else {
            return new TitleHolder(HttpItemTitleBinding.inflate(LayoutInflater.from(context), viewGroup, false));
        }
    }

    public class MenuHolder extends RecyclerView.ViewHolder {
        private HttpItemMenuBinding binding;
        public MenuHolder(HttpItemMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleClick();
                }
            });
        }

        public void handleClick() {
            // During list changes getAdapterPosition can return RecyclerView.NO_POSITION (-1), so
            // the bounds check drops such clicks.
            int position = getAdapterPosition();
            if (position >= 0 && position < items.size()) {
                if (listener != null) {
                    listener.onItemClick(position, items.get(position));
                }
                // Redraws every row because both the previously highlighted row and the new one
                // need rebinding.
                if (selectable) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        private HttpItemTitleBinding binding;
        public TitleHolder(HttpItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class MenuItem {
        private boolean titleFlag;
        private String title;
        private String subtitle;

        public MenuItem(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        /**
         * The one-argument form makes a section title with a null subtitle, bound through
         * TitleHolder, which registers no click listener.
         */
        public MenuItem(String title) {
            this.title = title;
            this.titleFlag = true;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public boolean isTitle() {
            return titleFlag;
        }
    }

    public interface ItemClickListener {

        void onItemClick(int position, MenuItem item);
    }
}
